package cn.com.garbeNo.more;


import org.androidannotations.api.BackgroundExecutor;
/**
 * 更多页面-下载更新线程
 *
 */
class MoreActivityUrlTask extends BackgroundExecutor.Task {
	final MoreActivity_ activity;
	private final String url;
	
	MoreActivityUrlTask(MoreActivity_ activity, String id, int count, String unit, String url) {
		super(id, count, unit);
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void execute() {
		try {
			// Any Throwable from the download is handed to the default uncaught exception handler
			// rather than propagating out of execute().
			MoreActivity_.callSuperDownloadUpdate(activity, url);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}

}
