/*
 * Holds one row's TextView together with the HelpAdapter passed at construction.
 */
package cn.com.garbeNo.adapter;

import android.widget.TextView;

public class NoteViewHolder {
    final HelpAdapter parent;
    TextView textView;

    public NoteViewHolder(HelpAdapter adapter) {
        super();
        this.parent = adapter;
    }
}
