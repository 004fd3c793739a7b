/*
 * Handles a tap on the announcement bar: hides the bar, marks the shown announcement read in prefs
 * and in memory, lets loadAnnouncements advance to the next unread entry, then opens the detail
 * screen for the tapped one.
 */
package cn.com.garbeNo.home;

import android.view.View;

import cn.com.garbeNo.bean.GetAnnouncementBean;
import cn.com.garbeNo.util.ActivityNavigator;

import java.util.ArrayList;

class AnnouncementClickListener implements View.OnClickListener {
	final HomeBaseActivity activity;
	private final int position;

	AnnouncementClickListener(HomeBaseActivity activity, int pos) {
		super();
		this.activity = activity;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		
		activity.announcementBar.setVisibility(View.GONE);  //内容消失
		// loadAnnouncements reads this same announcementId key back, so the entry is skipped on
		// later loads.
		activity.prefsEditor.putBoolean(activity.currentAnnouncement.announcementId, true).commit();
		activity.currentAnnouncement.isReaded = true;   //这条公告设置为已读
		activity.loadAnnouncements();   //下一条未读公告
		ArrayList<GetAnnouncementBean.Announcement> list = 	activity.announcements;
		// position is the index this listener was bound with, looked up in the list
		// loadAnnouncements has just reloaded.
		GetAnnouncementBean.Announcement readedAnnouncement = list.get(position);  //传bean到announcementDetail
		ActivityNavigator.openAnnouncementDetail(activity.activity, readedAnnouncement);
	}
}
