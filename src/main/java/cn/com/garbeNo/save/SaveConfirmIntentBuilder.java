/*
 * Holds an explicit Intent aimed at SaveConfirmActivity_ for the given context; getIntent returns
 * that same instance each time, so edits to it persist.
 */
package cn.com.garbeNo.save;

import android.content.Context;
import android.content.Intent;

public class SaveConfirmIntentBuilder {
    private Context context;
    private final Intent intent;

    public SaveConfirmIntentBuilder(Context context) {
        this.context = context;
        this.intent = new Intent(context, SaveConfirmActivity_.class);
    }

    public Intent getIntent() {
        return this.intent;
    }
}
