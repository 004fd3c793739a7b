/*
 * Plain holder for four TextViews, a LinearLayout and a Button of one row, package-private so
 * adapters here can fill and read them directly.
 */
package cn.com.garbeNo.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SummaryViewHolder {
    TextView firstText;
    LinearLayout container;
    TextView secondText;
    Button actionButton;
    TextView thirdText;
    TextView fourthText;

    public SummaryViewHolder() {
        super();
    }
}
