/*
 * Caches one share row's five texts, four action buttons and selection icon, plus the adapter that
 * built it; read back from the view tag.
 */
package cn.com.garbeNo.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ShareViewHolder {
    final ShareListAdapter adapter;
    TextView bankNameText;
    Button action2Button;
    Button action3Button;
    ImageView selectedIcon;
    TextView marketValueText;
    TextView holdShareText;
    Button action4Button;
    Button action1Button;
    TextView dividendText;
    TextView availableShareText;

    public ShareViewHolder(ShareListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
