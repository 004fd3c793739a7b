/*
 * Receives the position of the list row whose action was clicked.
 */
package cn.com.garbeNo.adapter;

public interface ThirdIndexCallback {

	void onIndexAction(int position);

}
