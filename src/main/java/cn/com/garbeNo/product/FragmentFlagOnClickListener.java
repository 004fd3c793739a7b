package cn.com.garbeNo.product;

import android.view.View;
import cn.com.garbeNo.util.ActivityNavigator;

/**
 * On click, opens the risk screen through ActivityNavigator.openRiskFromSave with flag true, then
 * closes the fragment's alertDialog, which must be non-null.
 */
class FragmentFlagOnClickListener implements View.OnClickListener {

	final ProductDetailActivity fragment;

	FragmentFlagOnClickListener(ProductDetailActivity f) {
		this.fragment = f;

	}

	@Override
	public void onClick(final View v) {
		ActivityNavigator.openRiskFromSave(fragment.activity, true);
		fragment.alertDialog.close();
	}

}
