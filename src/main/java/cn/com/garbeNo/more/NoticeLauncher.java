/*
 * Builds one Intent for MoreNoticeActivity_ at construction and starts it from the stored context
 * each time launch is called, so one launcher can be launched repeatedly.
 */
package cn.com.garbeNo.more;

import android.content.Context;
import android.content.Intent;

/**
 * 更多消息页面启动器
 *
 */
public class NoticeLauncher {
    private final Intent intent;
    private Context context;

    /**
     * 构造实例
     */
    public NoticeLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, MoreNoticeActivity_.class);
    }
    /**
     * 页面跳转笼统化处理
     */
    public void launch() {
        context.startActivity(intent);
    }
}
