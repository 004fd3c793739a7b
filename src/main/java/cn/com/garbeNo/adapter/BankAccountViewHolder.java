/*
 * Caches one bank account row's views, including its three action texts, plus the adapter that
 * built it. The adapter fills and reads these fields.
 */
package cn.com.garbeNo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class BankAccountViewHolder {
    final BankAccountAdapter adapter;
    TextView firstActionText;
    TextView secondActionText;
    TextView capitalModeText;
    TextView statusText;
    TextView accountTailText;
    ImageView logoImage;
    TextView bankNameText;
    TextView thirdActionText;

    public BankAccountViewHolder(BankAccountAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
