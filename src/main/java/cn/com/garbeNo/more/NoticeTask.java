package cn.com.garbeNo.more;


import org.androidannotations.api.BackgroundExecutor;
/**
 * 更多消息-后台任务
 *
 */
class NoticeTask extends BackgroundExecutor.Task {
	final MoreNoticeActivity_ activity;
	
	NoticeTask(MoreNoticeActivity_ activity, String id, int count, String unit) {
		super(id, count, unit);
		this.activity = activity;
	}

	@Override
	public void execute() {
		// Any Throwable from the base loadNotices is handed to the default uncaught exception handler
		// rather than propagating out of execute().
		try {
			MoreNoticeActivity_.callSuperLoadNotices(activity);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}

}
