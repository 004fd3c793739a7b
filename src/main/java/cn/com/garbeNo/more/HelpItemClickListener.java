/*
 * Opens the help detail screen for a tapped help-list row, passing the row position, a flag
 * marking the request as coming from this list, and a fixed title.
 */
package cn.com.garbeNo.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HelpItemClickListener implements AdapterView.OnItemClickListener {
	final MoreHelpActivity host;
	HelpItemClickListener(MoreHelpActivity host) {
		this.host = host;
	}

	/**
	 * 点击每项跳转到详情界面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(host.activity, MoreLambDetailActivityNew_.class);
		// Position 0 is the first entry of MoreHelpActivity.questions, because initView adds the
		// questions to the list in array order.
		intent.putExtra("helpsNum", position);
		intent.putExtra("isFromLamb", true);
		intent.putExtra("title", "使用帮助");
		host.startActivity(intent);
	}

}
