/*
 * Receives the position of a list row whose action was clicked.
 */
package cn.com.garbeNo.adapter;

public interface FirstIndexCallback {

	void onIndexAction(int position);

}
