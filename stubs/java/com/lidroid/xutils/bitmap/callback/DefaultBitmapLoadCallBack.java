/*
 * Stand-in for the image loader of xUtils 2 (com.lidroid.xutils), which no registry serves: the
 * default load callback the app extends; the app calls none of its members.
 */
package com.lidroid.xutils.bitmap.callback;

import android.view.View;

public class DefaultBitmapLoadCallBack<T extends View> extends BitmapLoadCallBack<T> {
}
