package cn.com.garbeNo.more;


import org.androidannotations.api.BackgroundExecutor;
/**
 * 更多页面-检查最新版本任务
 *
 */
class MoreActivityDefaultTask extends BackgroundExecutor.Task {
	final MoreActivity_ activity;
	
	MoreActivityDefaultTask(MoreActivity_ activity, String id, int count, String unit) {
		super(id, count, unit);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			// Any Throwable from the version check is handed to the default uncaught exception
			// handler rather than propagating out of execute().
			MoreActivity_.callSuperCheckUpdate(activity);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}

}
