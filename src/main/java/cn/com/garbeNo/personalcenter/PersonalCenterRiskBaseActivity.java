/*
 * Runs a risk questionnaire. fetchQuestions downloads the questions, parseQuestions stores them,
 * and showQuestions builds one radio group per question with any stored answer preselected.
 * RiskOptionCheckListener keeps radioButtons and optionResult current as the user picks. The
 * login_layout click joins the answers into a JSON object body, which submitAnswers posts.
 * parseSubmitResult saves the new risk level in UserSession and shows a dialog; its
 * RiskResultConfirmListener sets the result from the four isFrom flags read in initView.
 */
package cn.com.garbeNo.personalcenter;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.RiskInfo;
import cn.com.garbeNo.bean.RiskInfo.QItem;
import cn.com.garbeNo.bean.RiskInfo.RiskList;
import cn.com.garbeNo.bean.RiskResultInfoBean;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class  PersonalCenterRiskBaseActivity extends BaseActivity {
	protected boolean isFromPersonalCenterInfo = false;
	protected boolean isFromSave;
	protected boolean isFromAssets;
	protected boolean isFromSubPurchase;
	protected int screenWidth;

	protected ArrayList<RiskList> riskList = new ArrayList<RiskList>();// 风险测评题目
	/**
	 * Question numbers by display index, filled in showQuestions. It stays null until questions
	 * are shown, and handleClick uses that as its no-data check.
	 */
	protected String[] questionNos;
	protected LinearLayout questionContainer;
	/**
	 * Reused as scratch space in showQuestions; afterwards it holds the last question's options.
	 */
	protected ArrayList<QItem> qItem = new ArrayList<QItem>();
	/**
	 * Answer code per question number, for example "3" mapped to "002". It is seeded from
	 * preselected answers and updated by RiskOptionCheckListener.
	 */
	protected Map<String, String> optionResult = new HashMap<String, String>();
	/**
	 * The currently checked button for each question index, or null while none is chosen.
	 */
	protected RadioButton[] radioButtons;
	protected RelativeLayout headerLayout;
	protected TextView titleText;
	protected TextView rightText;
	protected ImageButton backButton;
	protected ImageView headerBackground;

	protected void handleClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.login_layout:
			if (questionNos == null) {
				showToast("暂无数据");
				break;
			}
			// subOption and questionNos have the same length because showQuestions sizes both from
			// riskList. A question with no answer yields the text null, since a missing map entry
			// concatenates as "null".
			String[] subOption = new String[riskList.size()];
			for (int i = 0; i < questionNos.length; i++) {
				subOption[i] = "\"" + questionNos[i] + "\":\""
						+ optionResult.get(questionNos[i]) + "\"";
			}

			String subOptionResult = "";
			// Joins the pairs with commas, none after the last. Example: questions 1 and 2
			// answered 001 and 003 give "1":"001","2":"003", which submitAnswers wraps in braces.
			for (int i = 0; i < subOption.length; i++) {
				if (i != subOption.length - 1) {
					subOptionResult += subOption[i] + ",";
				} else {
					subOptionResult += subOption[i];
				}
			}
			submitAnswers(subOptionResult);

			break;
		default:
			break;
		}
	}

	protected void parseQuestions(String result) {
		if (CommonUtils.checkResponseSuccess(this, result)) {
			RiskInfo riskInfo;
			try {
				riskInfo = new Gson().fromJson(result,
						RiskInfo.class);
			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("PersonalCenterRiskActivity",
						"Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (riskInfo != null && riskInfo.body != null && riskInfo.body.risklist != null) {
				// An empty list shows a toast and leaves the earlier questions in place; a
				// non-empty one replaces riskList before the views are built.
				if (riskInfo.body.risklist.isEmpty()) {
					showToast("暂无数据");
				} else {
					riskList = riskInfo.body.risklist;
					showQuestions();
				}
			} else {
				showServerErrorDialog();
			}
		}
	}

	
	/**
	 * Blocks while posting the answers with the session's identity number, identity type and
	 * customer name. Unlike the other requests, a failure still reaches parseSubmitResult, with
	 * null.
	 */
	protected void submitAnswers(String subOptionResult) {
		showProgressDialog();
		try {
			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("qnoandanswer", "{" + subOptionResult + "}");
			requestParams.put("identityNo", UserSession.getIdNumber());
			requestParams.put("identityType", UserSession.getIdType());
			requestParams.put("custname", UserSession.getCustomerAppellation());

			String url = CommonUtils.buildRequestUrl(
					"https://service.example/fund/modifyRiskinfo.ac", requestParams,
					CommonUtils.getAppVersion(this), getDeviceUuid(),
					UserSession.getSessionKey());
			String rawResult = FormHttpClient.requestString(
					"https://service.example/fund/modifyRiskinfo.ac",
					CommonUtils.buildRequestParams(
							"https://service.example/fund/modifyRiskinfo.ac", requestParams,
							CommonUtils.getAppVersion(this), getDeviceUuid(),
							UserSession.getSessionKey()));
			Logger.logInfo("PersonalCenterRiskActivity", "2.7 提交风险评测题目及答案："
					+ url);
			Logger.logInfo("PersonalCenterRiskActivity",
					"2.7 提交风险评测题目及答案json：" + rawResult);
			parseSubmitResult(rawResult);
		} catch (Exception ex) {
			AppUtils.logThrowable(ex);
			parseSubmitResult(null);
		}
		dismissProgressDialog();
	}

	protected void parseSubmitResult(String result) {
		if (CommonUtils.checkResponseSuccess(this, result)) {
			RiskResultInfoBean riskInfoBean;
			try {
				riskInfoBean = new Gson().fromJson(result,
						RiskResultInfoBean.class);
			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("PersonalCenterRiskActivity",
						"Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (riskInfoBean != null && riskInfoBean.body != null&& riskInfoBean.body.riskinfo != null) {
				// Only the first riskinfo entry is used. Its riskability goes into the session,
				// the expiry and flag values are set to "false" and "true", and its
				// riskabilityName is shown in the dialog.
				if (riskInfoBean.body.riskinfo.isEmpty()) {
					showToast("暂无数据");
				} else {
					UserSession.setRiskAbility(riskInfoBean.body.riskinfo
							.get(0).riskability);
					UserSession.setRiskExpired("false");
					UserSession.setRiskFlag("true");
					new AlertMessageDialog(activity, "温馨提示", "修改风险问卷成功,您的风险偏好："
							+ riskInfoBean.body.riskinfo.get(0).riskabilityName,
							"确定", new RiskResultConfirmListener(this,
									riskInfoBean));
				
				}
			} else {
				showServerErrorDialog();
			}
		}
	}

	
	

	protected void initView() {
		titleText.setText("风险测评");
		rightText.setText("  完成");
		
		headerBackground.setBackgroundColor(getResources().getColor(R.color.orange_color));
		// Each flag defaults to false when the caller passes no extra; RiskResultConfirmListener
		// reads them to decide what result to return.
		isFromPersonalCenterInfo = getIntent().getBooleanExtra(
				"isFromPersonalCenterInfo", false);
		isFromSave = getIntent().getBooleanExtra("isFromSave", false);
		isFromAssets = getIntent().getBooleanExtra("isFromAssets", false);
		isFromSubPurchase = getIntent().getBooleanExtra("isFromSubPurchase",
				false);
		// Width in pixels of the default display; showQuestions compares it against exact values
		// to choose radio padding.
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(
				Context.WINDOW_SERVICE);
		// 屏幕宽度
		screenWidth = wm.getDefaultDisplay().getWidth();
		fetchQuestions();
	}

	/**
	 * Same blocking fetch pattern as the other requests, with no parameters; the URL is built only
	 * for logging.
	 */
	protected void fetchQuestions() {
		showProgressDialog();
		try {
			String url = CommonUtils
					.buildRequestUrl("https://service.example/fund/getRriskinfo.ac", null,
							CommonUtils.getAppVersion(this), getDeviceUuid(),
							UserSession.getSessionKey());
			String rawResult = FormHttpClient
					.requestString("https://service.example/fund/getRriskinfo.ac",
							CommonUtils.buildRequestParams(
									"https://service.example/fund/getRriskinfo.ac", null,
									CommonUtils.getAppVersion(this),
									getDeviceUuid(), UserSession
											.getSessionKey()));
			Logger.logInfo("PersonalCenterRiskActivity", "2.6 获取风险评测题目及答案："
					+ url);
			Logger.logInfo("PersonalCenterRiskActivity",
					"2.6 获取风险评测题目及答案json：" + rawResult);
			parseQuestions(rawResult);
		} catch (Exception ex) {
			AppUtils.logThrowable(ex);
		}
		dismissProgressDialog();
	}

	/**
	 * Expects a non-empty riskList. Each question's qno must parse as an integer and its qanswer
	 * must be non-null, because Integer.parseInt and equals are called on them.
	 */
	protected void showQuestions() {
		questionNos = new String[riskList.size()];
		radioButtons = new RadioButton[riskList.size()];
		for (int i = 0; i < riskList.size(); i++) {
			View view = View.inflate(this, R.layout.personal_center_risk_item,
					null);
			RadioGroup radioGroup = (RadioGroup) view
					.findViewById(R.id.question_options_rgp);
			TextView textView = (TextView) view
					.findViewById(R.id.question_text);
			String option = riskList.get(i).qanswer;
			// 题号不足两位时补零
			String index = Integer.parseInt(riskList.get(i).qno) < 10 ? "0" + Integer.parseInt(riskList.get(i).qno)
					: "" + Integer.parseInt(riskList.get(i).qno);
			// Example: qno "7" shows as 07, and qno "12" shows as 12.
			textView.setText(index + "、 " + riskList.get(i).qtitle);
			qItem = riskList.get(i).qitem;
			questionNos[i] = riskList.get(i).qno;

			for (int j = 0; j < qItem.size(); j++) {
				RadioButton radioButton = new RadioButton(this);
				// Only the exact widths 320, 480 and 720 get top gravity and their own padding;
				// any other width, such as 1080, falls to the last branch.
				if (screenWidth == 320) {
					radioButton.setPadding(20, -3, 0, 5);
					radioButton.setGravity(Gravity.TOP);
				} else if (screenWidth == 480) {
					radioButton.setPadding(20, -5, 0, 5);
					radioButton.setGravity(Gravity.TOP);
				} else if (screenWidth == 720) {
					radioButton.setPadding(50, -5, 0, 10);
					radioButton.setGravity(Gravity.TOP);
				} else {
					radioButton.setPadding(50, 0, 0, 0);
				}

				radioButton.setButtonDrawable(R.drawable.base_risk_group_bg);
				radioButton.setTextSize(16);
				radioButton.setText(qItem.get(j).itemtitle);
				// An option matching the stored answer starts checked and is recorded in
				// radioButtons and optionResult, so an untouched question still submits its
				// earlier answer.
				if (option.equals(qItem.get(j).itemvalue)) {
					radioButton.setChecked(true);
					radioButtons[i] = radioButton;
					optionResult.put(riskList.get(i).qno, qItem.get(j).itemvalue);
				}
				radioGroup.addView(radioButton, LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
			}

			// Attached only after every button is added and pre-checked, so the preselection never
			// reaches RiskOptionCheckListener.
			radioGroup.setOnCheckedChangeListener(new RiskOptionCheckListener(this, i));
			questionContainer.addView(view);
		}
	}

	
}
