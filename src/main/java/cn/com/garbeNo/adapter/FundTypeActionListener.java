/*
 * Receives the fund type item behind a clicked row area.
 */
package cn.com.garbeNo.adapter;

import cn.com.garbeNo.bean.FundValSelect.FundTypeList;

public interface FundTypeActionListener {

	void onTypeAction(FundTypeList item);
}
