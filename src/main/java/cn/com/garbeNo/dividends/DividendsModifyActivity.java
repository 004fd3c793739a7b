/*
 * Lets the user pick cash dividend ("1") or dividend reinvestment ("0") for one fund holding and
 * sends the change to the server. bindData reads the ReturnList from the intent and preselects the
 * holding's current method. handleClick updates selectedMethod, cashText and the selection images
 * as the user taps, and on submit calls submitChange only if the choice differs from the current
 * method. submitChange sends the holding's fields with the new method and passes the response to
 * showResult, which parses it with Gson and either opens the result screen or shows a dialog.
 */
package cn.com.garbeNo.dividends;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.BonusBean;
import cn.com.garbeNo.bean.BonusBean.Bonus;
import cn.com.garbeNo.bean.QueryFundShareBean.ReturnList;
import cn.com.garbeNo.bean.StatusBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.google.gson.Gson;
import com.lantemex.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class DividendsModifyActivity extends BaseActivity {
	// 时间
	protected TextView tvDividendsTime;
	// 基金名称
	protected TextView tvDividendsFundName;
	// 基金方式
	protected TextView tvDividendsFundMethod;
	// 标题
	protected TextView tvTitle_title;
	// title容器
	protected RelativeLayout rlTitle_contianer;
	// Logo
	protected ImageView ivDividendsLogo;
	// 现金分红
	protected TextView tvDividendsCashLable;
	protected ImageView ivDividendsCash;
	// 红利再投资
	protected TextView tvDividendsBonusLable;
	protected ImageView ivDividendsBonus;
	// 取消，修改
	protected Button btDividendsModifyCancel;
	protected Button btDividendsModifySubmit;
	// 返回
	protected ImageButton ibTitle_back;

	// 传递过来序列化的对象
	protected ReturnList returnList;
	// 选中的代码
	protected String selectedMethod = "1";

	// 当前的分红方式（type_old）与选中的分红方式（type_new）
	protected String selectedMethodText;
	/**
	 * Label of the currently chosen method; it goes to the result screen next to
	 * selectedMethodText, the label the holding had when the screen opened.
	 */
	protected String cashText = "现金分红";

	protected void handleClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.btDividendsModifyCancel:// 取消
			finish();
			break;
		case R.id.btDividendsModifySubmit:// 提交
			// Submits only when the choice differs from melonmethod; for example melonmethod "0"
			// and a tap on cash gives "1" and submits. A null melonmethod never equals
			// selectedMethod, so it always submits.
			if (!selectedMethod.equals(returnList.melonmethod)) {
				submitChange();
			} else if (selectedMethod.equals("0")) {// 红利再投资
				new AlertMessageDialog(activity, "温馨提示", "该基金目前已是红利再投资，无需修改",
						"确定");
			} else if (selectedMethod.equals("1")) {
				new AlertMessageDialog(activity, "温馨提示", "该基金目前已是现金分红，无需修改",
						"确定");
			}
			break;
		// The cash label and its icon share one case, so tapping either selects cash the same way.
		case R.id.tvDividendsCashLable:// 现金
		case R.id.ivDividendsCash:
			// 选择现金的样式
			selectedMethod = "1";
			ivDividendsCash.setBackgroundResource(R.drawable.sel_down);
			ivDividendsBonus.setBackgroundResource(R.drawable.un_sel_down);
			cashText = "现金分红";
			break;
		case R.id.tvDividendsBonusLable:// 红利再投资
		case R.id.ivDividendsBonus:
			selectedMethod = "0";
			ivDividendsBonus.setBackgroundResource(R.drawable.sel_down);
			ivDividendsCash.setBackgroundResource(R.drawable.un_sel_down);
			cashText = "红利再投资";
			// 选择红利再投资的样式
			break;
		}
	}

	/**
	 * Parses the same JSON twice: first as StatusBean to read resp_code, then, only for code "0",
	 * as BonusBean to get the bonus records. Empty or unparsable input shows the server-error
	 * dialog and returns.
	 */
	protected void showResult(String json) {
		StatusBean statusBean = null;
		if (TextUtils.isEmpty(json)) {
			Logger.logDebug("DividendsModifyActivity", "json数据为空");
			AlertMessageDialog.showServerError(this);
			return;
		}
		try {
			statusBean = new Gson().fromJson(json, StatusBean.class);
		} catch (Exception e) {
			AlertMessageDialog.showServerError(this);
			Logger.logDebug("DividendsModifyActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}

		if (statusBean == null || statusBean.status == null) {// 服务器异常
			AlertMessageDialog.showServerError(this);
		} else if ("0".equals(statusBean.status.resp_code)) {// 服务器调用成功
			BonusBean bonusBeen = null;
			try {
				bonusBeen = new Gson().fromJson(json,
						BonusBean.class);
			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("DividendsModifyActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}

			if (bonusBeen == null || bonusBeen.body == null
					|| bonusBeen.body.bonus == null) {
				showServerErrorDialog();
			} else if (bonusBeen.body.bonus.isEmpty()) {
				showToast("暂无数据");
			} else {
				// Only the first bonus record is used; it is passed on with the server message,
				// old and new method labels and the holding.
				Bonus bonus = bonusBeen.body.bonus.get(0);
				ActivityNavigator.openDividendsResult(activity, true,
						statusBean.status.resp_msg, bonus, selectedMethodText,
						cashText, returnList);
			}
		} else if ("101005".equals(statusBean.status.resp_code)) {
			// For "101005" the server message is shown as is, the same as the final else branch.
			new AlertMessageDialog(activity, "温馨提示",
					statusBean.status.resp_msg, "确定");
		} else if ("100002".equals(statusBean.status.resp_code)) {// 退出登录
			new AlertMessageDialog(this, "温馨提示",
					statusBean.status.resp_msg, "确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The clicked view's tag is read as the dialog, which is closed before
							// the login screen is started.
							AlertMessageDialog dialog = (AlertMessageDialog) v.getTag();
							dialog.close();
							UserSession
									.startLoginActivityOverTime(activity, false, true);
						}
					});
		} else {// 失败
			new AlertMessageDialog(activity, "温馨提示", statusBean.status.resp_msg,
					"确定");
		}
	}

	protected void bindData() {
		tvTitle_title.setText("修改分红方式");
		tvDividendsTime.setText(UserSession.getTitledName());

		// returnList has to be set here, before any click, because handleClick and submitChange
		// both read its fields.
		returnList = (ReturnList) getIntent().getSerializableExtra(
				"returnList");
		tvDividendsFundName.setText(returnList.fundname);
		if ("0".equals(returnList.melonmethod)) {
			selectedMethodText = "红利再投资";
		} else {
			selectedMethodText = "现金分红";
		}
		tvDividendsFundMethod.setText(selectedMethodText);

		// melonmethod may be null here; any value other than
		// "0" becomes "1".
		selectedMethod = returnList.melonmethod;
		if ("0".equals(selectedMethod)) {
			selectedMethod = "0";
			ivDividendsBonus.setBackgroundResource(R.drawable.sel_down);
			ivDividendsCash.setBackgroundResource(R.drawable.un_sel_down);
			selectedMethodText = "红利再投资";
		} else {
			selectedMethod = "1";
			ivDividendsCash.setBackgroundResource(R.drawable.sel_down);
			ivDividendsBonus.setBackgroundResource(R.drawable.un_sel_down);
			cashText = "现金分红";
		}
	}

	protected void submitChange() {
		showProgressDialog();

		try {
			// fundcode, sharetype, fundacco and tradeacco come from returnList; melonmethod
			// carries the newly chosen code.
			Map<String, String> params = new HashMap<String, String>();
			params.put("fundcode", returnList.fundcode);
			params.put("sharetype", returnList.sharetype);
			params.put("fundacco", returnList.fundacco);
			params.put("tradeacco", returnList.tradeacco);
			params.put("melonmethod", selectedMethod);

			// url is built from the same arguments as the request parameters and is used only in
			// the log line below.
			String url = CommonUtils.buildRequestUrl(
					"https://fund-service.example/app/bonus.ac",
					params,
					CommonUtils.getAppVersion(this),
					getDeviceUuid(),
					UserSession.getSessionKey());
			String json = FormHttpClient.requestString("https://fund-service.example/app/bonus.ac",
					CommonUtils.buildRequestParams(
							"https://fund-service.example/app/bonus.ac",
							params,
							CommonUtils.getAppVersion(this),
							getDeviceUuid(),
							UserSession.getSessionKey()));
			Logger.logInfo("DividendsModifyActivity", "2.20修改分红方式 " + url);
			Logger.logInfo("DividendsModifyActivity", "2.20修改分红方式json = " + json);
			// showResult runs before dismissProgressDialog. Any exception from the request or
			// parsing lands in the catch, which calls showResult(null) so the server-error dialog
			// appears.
			showResult(json);
			dismissProgressDialog();
		} catch (Exception e) {
			AppUtils.logThrowable(e);
			showResult(null);
			dismissProgressDialog();
		}
	}
}
