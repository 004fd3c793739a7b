/*
 * Stores the application context in a static field when the app starts, so code without a Context
 * can reach it. getAppContext returns null until onCreate runs.
 */
package cn.com.garbeNo;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

	public class BaseApplication extends Application {
		
		private static Context appContext = null;
		
		@Override
		public void onCreate() {
			
			MobclickAgent.setDebugMode( true );
			
			appContext = this.getApplicationContext();
			
			super.onCreate();
		}
		
		public static Context getAppContext() {
			return appContext;
		}
	}
