/*
 * Caches the title, date and status icon of one announcement row, so rebinding skips view lookups.
 */
package cn.com.garbeNo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AnnouncementViewHolder {
    TextView titleText;
    TextView dateText;
    ImageView statusIcon;

    public AnnouncementViewHolder() {
        super();
    }
}
