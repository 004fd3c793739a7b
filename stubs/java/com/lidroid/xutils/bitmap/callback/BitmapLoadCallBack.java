/*
 * Stand-in for the image loader of xUtils 2 (com.lidroid.xutils), which no registry serves: the
 * load-callback type the app declares a field of; the app calls none of its members.
 */
package com.lidroid.xutils.bitmap.callback;

import android.view.View;

public abstract class BitmapLoadCallBack<T extends View> {
}
