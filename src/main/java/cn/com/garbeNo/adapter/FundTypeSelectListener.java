/*
 * Receives the fund type item of a clicked row or subscribe button.
 */
package cn.com.garbeNo.adapter;

import cn.com.garbeNo.bean.FundValSelect.FundTypeList;

public interface FundTypeSelectListener {

	void onTypeSelected(FundTypeList item);
}
