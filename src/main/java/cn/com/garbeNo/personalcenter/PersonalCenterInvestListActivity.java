/*
 * Shows the signed-in user's regular investment plans in a list and lets a chosen plan be changed
 * after a trade password prompt. loadInvestList fetches the list with a blocking request and hands
 * it to parseInvestList. parseInvestList fills investList and rebuilds the adapter with four item
 * listeners. A plan held in selectedItem, plus a change type, then passes through
 * showPasswordDialog, confirmPassword and submitChange, and a successful change reloads the list.
 * Coming back from request 99 with RESULT_OK also reloads it.
 */
package cn.com.garbeNo.personalcenter;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.adapter.RegularInvestmentAdapter;
import cn.com.garbeNo.bean.ValuQueryBean;
import cn.com.garbeNo.bean.ValuQueryBean.ValuBean;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PersonalCenterInvestListActivity extends BaseActivity {
	protected AlertMessageDialog exitDialog;
	protected RelativeLayout headerLayout;
	protected TextView titleText;
	protected TextView userNameText;
	protected ImageButton backButton;
	protected ImageView rightIcon;
	protected ListView listView;
	protected RegularInvestmentAdapter adapter;
	protected Dialog passwordDialog;
	protected EditText passwordInput;
	/**
	 * Plan picked in the list. submitChange reads every request field except state and password
	 * from it, so it must be set before a change is confirmed.
	 */
	protected ValuBean selectedItem;
	/**
	 * A single list instance shared with the adapter; parseInvestList refills it in place rather
	 * than replacing it.
	 */
	protected ArrayList<ValuBean> investList = new ArrayList<ValuBean>();

	protected void handleClick(View view) {
		switch (view.getId()) {
		case R.id.login_layout:
			// Compares against the literal label text. While the name view still shows it, login
			// is started; otherwise a confirm dialog is built with ConfirmClickListener on its
			// confirm action.
			if ("登录".equals(userNameText.getText())) {
				UserSession.startLoginActivity(this, true);
			} else {
				exitDialog = new AlertMessageDialog(this,
						"是否需要安全退出？", new ConfirmClickListener(this), null);
			}

			break;
		case R.id.back_btn:
			finish();
			break;
		}
	}

	
	

	/**
	 * Posts the plan change as a blocking request while the progress dialog shows. Any exception
	 * is only logged, and the dialog is dismissed either way. A successful response reloads the
	 * list through handleChangeResult.
	 */
	protected void submitChange(String inputPw, String changeType) {
		showProgressDialog();
		try {
			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("tradeacco", selectedItem.tradeacco);
			requestParams.put("xyh", selectedItem.xyh);
			requestParams.put("state", changeType);
			requestParams.put("cycleunit", selectedItem.cycleunit);
			requestParams.put("jyzq", selectedItem.jyzq);
			requestParams.put("jyrq", selectedItem.jyrq);
			requestParams.put("zzrq", selectedItem.zzrq);
			requestParams.put("applysum", selectedItem.applysum);
			// TextUtils.isEmpty covers null as well as empty, so a missing count is sent as "0".
			if (!TextUtils.isEmpty(selectedItem.maxsuccessnum)) {
				requestParams.put("maxsuccessnum", selectedItem.maxsuccessnum);
			} else {
				requestParams.put("maxsuccessnum", "0");
			}

			requestParams.put("tradepassword", inputPw);
			// 日志中的请求地址不带交易密码
			Map<String, String> logParams = new HashMap<String, String>(requestParams);
			logParams.remove("tradepassword");
			// The URL is built only for the log line below; the request itself uses
			// buildRequestParams with the full map, password included.
			String url = CommonUtils.buildRequestUrl(
					"https://service.example/fund/tradeChange.ac", logParams,
					CommonUtils.getAppVersion(this), getDeviceUuid(),
					UserSession.getSessionKey());
			String rawResult = FormHttpClient.requestString(
					"https://service.example/fund/tradeChange.ac",
					CommonUtils.buildRequestParams(
							"https://service.example/fund/tradeChange.ac",
							requestParams, CommonUtils.getAppVersion(this),
							getDeviceUuid(), UserSession.getSessionKey()));
			Logger.logInfo("PersonalCenterSettingActivity", "变更定投申购协议："
					+ url);
			Logger.logInfo("PersonalCenterSettingActivity",
					"变更定投申购协议json：" + rawResult);
			handleChangeResult(rawResult);
		} catch (Exception ex) {
			AppUtils.logThrowable(ex);
		}
		dismissProgressDialog();
	}

	protected void parseInvestList(String result) {
		// A Gson error shows the server error dialog and stops; a null result, body or list also
		// shows that dialog.
		if (CommonUtils.checkResponseSuccess(this, result)) {
			ValuQueryBean investListInfo;
			try {
				investListInfo = new Gson().fromJson(result,
						ValuQueryBean.class);
			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("PersonalCenterSettingActivity",
						"Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (investListInfo != null && investListInfo.body != null
					&& investListInfo.body.valuBean != null) {
				// On an empty list the old rows are cleared. adapter is still null if no non-empty
				// list has been shown yet, hence the check.
				if (investListInfo.body.valuBean.isEmpty()) {
					showToast("暂无数据");
					investList.clear();
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				  }
				
				} else {
					investList.clear();
					investList.addAll(investListInfo.body.valuBean);
					// A new adapter is created on every non-empty load, and the pause, resume,
					// terminate and modify listeners are attached to it again.
					adapter = new RegularInvestmentAdapter(this, investList);
					listView.setAdapter(adapter);
					adapter.setPauseListener(new ProductItemSelectListener(this));
					adapter.setResumeListener(new PlanPSelectListener(this));
					adapter.setTerminateListener(new PlanASelectListener(this));
					adapter.setModifyListener(new PlanHSelectListener(this));

				}
			} else {
				showServerErrorDialog();
			}
		}
	}

	/**
	 * changeType is captured by both the keyboard action listener and the confirm button, so
	 * either path calls back with the same type.
	 */
	protected void showPasswordDialog(final String changeType) {
		passwordDialog = new Dialog(this, R.style.ActionSheetThemeDialog);
		passwordDialog.setContentView(R.layout.home_change_layout);
		// 设置Dialog可取消
		passwordDialog.setCancelable(true);
		passwordDialog.show();
		// This local titleText shadows the header field; here it names the dialog's title view.
		TextView cancelText, comfirmText, titleText;
		titleText = (TextView) passwordDialog
				.findViewById(R.id.push_value_tv_bellshow);
		TextView warningText = (TextView) passwordDialog
				.findViewById(R.id.push_value_tv_get_item);
		comfirmText = (TextView) passwordDialog
				.findViewById(R.id.push_value_tv_hava_read);
		cancelText = (TextView) passwordDialog
				.findViewById(R.id.push_value_tv_connect_us);
		passwordInput = (EditText) passwordDialog
				.findViewById(R.id.et_hava_value);
		passwordInput
				.setOnEditorActionListener(new ValueEditorActionListener(this,
						changeType));

		titleText.setText("温馨提示");
		warningText.setText("请输入基金交易密码");
		passwordInput.setHint("密码");
		comfirmText.setOnClickListener(new ValueClickListener(this, changeType));
		cancelText.setOnClickListener(new CancelDialogClickListener(this));
	}

	/**
	 * Trims the input. Empty input only shows a toast and leaves the dialog open; otherwise the
	 * dialog is closed before the blocking submit.
	 */
	protected void confirmPassword(String changeType) {
		String inputPw = passwordInput.getText().toString().trim();
		if (!TextUtils.isEmpty(inputPw)) {
			passwordDialog.dismiss();
			submitChange(inputPw, changeType);
		} else {
			showToast("请输入基金交易密码");

		}
	}

	/**
	 * Only a response that passes checkResponseSuccess triggers a reload; nothing else is done
	 * here otherwise.
	 */
	protected void handleChangeResult(String result) {
		if (CommonUtils.checkResponseSuccess(this, result)) {
			loadInvestList();

		}
	}

	protected void initView() {
		titleText.setText("我的定投");
		userNameText.setText(UserSession.getTitledName());
		loadInvestList();
	}

	/**
	 * Same blocking pattern as submitChange, but with no extra parameters; the URL is used only
	 * for logging.
	 */
	protected void loadInvestList() {
		showProgressDialog();
		try {
			String url = CommonUtils.buildRequestUrl(
					"https://service.example/fund/valuquery.ac", null,
					CommonUtils.getAppVersion(this), getDeviceUuid(),
					UserSession.getSessionKey());
			String rawResult = FormHttpClient.requestString(
					"https://service.example/fund/valuquery.ac", CommonUtils.buildRequestParams(
							"https://service.example/fund/valuquery.ac", null,
							CommonUtils.getAppVersion(this), getDeviceUuid(),
							UserSession.getSessionKey()));
			Logger.logInfo("PersonalCenterSettingActivity", "2.27A查询定投列表："
					+ url);
			Logger.logInfo("PersonalCenterSettingActivity",
					"2.27A查询定投列表json：" + rawResult);
			parseInvestList(rawResult);
		} catch (Exception ex) {
			AppUtils.logThrowable(ex);
		}
		dismissProgressDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 99 with RESULT_OK refreshes the list; every result is still passed on
		// to super.
		switch (requestCode) {
		case 99:
			if (resultCode == Activity.RESULT_OK) {
				loadInvestList();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
