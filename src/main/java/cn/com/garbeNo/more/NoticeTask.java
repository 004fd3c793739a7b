package cn.com.garbeNo.more;

/**
 * 更多消息-后台任务
 *
 */
class NoticeTask extends a.a.a.b {
	final MoreNoticeActivity_ activity;
	
	NoticeTask(MoreNoticeActivity_ activity, String id, int count, String unit) {
		super(id, count, unit);
		this.activity = activity;
	}

	@Override
	public void a() {
		// Any Throwable from startMessage is handed to the default uncaught exception handler
		// rather than propagating out of a().
		try {
			activity.startMessage();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}

}
