/*
 * Binds announcements to ListView rows. Each row shows the creation time and title, and its icon
 * and text colour mark whether the announcement was read. getView inflates a row only when no
 * recycled view is offered. It caches the looked-up child views in an AnnouncementViewHolder
 * stored as the view's tag, then rebinds every field on each call.
 */
package cn.com.garbeNo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.GetAnnouncementBean;

import java.util.ArrayList;

public class AnnouncementAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so edits to the caller's list reach the rows once the adapter
     * is told the data changed.
     */
    private ArrayList<GetAnnouncementBean.Announcement> announcements;
    private Context context;
    private LayoutInflater inflater;

    public AnnouncementAdapter(Context context, ArrayList<GetAnnouncementBean.Announcement> announcements) {
        super();
        this.announcements = announcements;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.announcements.size();
    }

    public Object getItem(int position) {
        return this.announcements.get(position);
    }

    public long getItemId(int position) {
        // Ids are plain positions, so they stay stable only while items are not inserted or
        // removed.
        return ((long)position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GetAnnouncementBean.Announcement announcement = this.announcements.get(position);
        AnnouncementViewHolder holder;
        // A null convertView means there is no row to reuse: the layout is inflated and its
        // children looked up once. A recycled row reuses the holder from its tag instead.
        if(convertView == null) {
            holder = new AnnouncementViewHolder();
            convertView = this.inflater.inflate(R.layout.item_more_notice, null);
            holder.dateText = (TextView)convertView.findViewById(R.id.notice_item_date);
            holder.titleText = (TextView)convertView.findViewById(R.id.notice_item_title);
            holder.statusIcon = (ImageView)convertView.findViewById(R.id.notice_item_icon);
            convertView.setTag(holder);
        }
        else {
            holder = (AnnouncementViewHolder)convertView.getTag();
        }

        holder.dateText.setText(announcement.createtime);
        holder.titleText.setText(announcement.title);
        // Both branches set the icon and both text colours, so a recycled row never keeps the read
        // or unread look of the announcement it showed before.
        if(announcement.isReaded) {
            holder.statusIcon.setBackgroundResource(R.drawable.icon_letter);
            holder.dateText.setTextColor(this.context.getResources().getColor(R.color.gray_readed));
            holder.titleText.setTextColor(this.context.getResources().getColor(R.color.gray_readed));
        }
        else {
            holder.statusIcon.setBackgroundResource(R.drawable.icon_mail);
            holder.dateText.setTextColor(this.context.getResources().getColor(R.color.black_dark));
            holder.titleText.setTextColor(this.context.getResources().getColor(R.color.black_dark));
        }

        return convertView;
    }
}
