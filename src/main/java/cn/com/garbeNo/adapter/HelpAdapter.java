package cn.com.garbeNo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.garbeNo.R;

import java.util.ArrayList;

/**
 * List adapter over the help questions: one text row per question. The list is kept by reference,
 * not copied.
 */
public class HelpAdapter extends BaseAdapter {
    private ArrayList<String> items;
    private LayoutInflater inflater;

    public HelpAdapter(Activity activity, ArrayList<String> items) {
        super();
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return ((long)position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        NoteViewHolder holder;
        // A new row is inflated and its text view looked up once; recycled rows reuse the holder
        // stored in their tag.
        if(convertView == null) {
            holder = new NoteViewHolder(this);
            convertView = this.inflater.inflate(R.layout.item_more_lamb, null);
            holder.textView = (TextView)convertView.findViewById(R.id.help_item_text);
            convertView.setTag(holder);
        }
        else {
            holder = (NoteViewHolder)convertView.getTag();
        }

        holder.textView.setText(this.items.get(position));
        return convertView;
    }
}
