/*
 * Shows a risk questionnaire loaded over HTTP and posts the chosen answers back. initViews reads
 * the user name, identity number and origin flag from the intent and, when networkAvailable is
 * set, calls loadQuestions, whose response goes to onQuestionsLoaded; that parses it with Gson
 * into riskList, and buildQuestionViews turns each entry into a numbered question with one
 * RadioButton per option, preselecting the stored answer. Tapping the submit layout joins
 * questionNos and answers into a JSON object for submitAnswers, whose response onSubmitResponse
 * stores in UserSession before ignoring further back presses and building a result dialog.
 */
package cn.com.garbeNo.open_account;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.content.Context;
import android.content.Intent;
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

public class RiskAssessmentActivity extends BaseActivity
{

	protected RelativeLayout headerLayout;
	protected ImageButton backButton;			//返回按钮
	protected ImageView titleBar;
	protected TextView titleText;
	protected TextView submitText;
	protected LinearLayout questionContainer;	//显示问题和答案的容器
	protected int screenWidth;					//手机屏幕宽度，用来调整RadioButton在小屏手机上的显示
	protected String userName;					//上个页面传入的用户姓名
	protected String idCard;					//上个页面传入的用户身份证号
	/**
	 * Read from the isFromOpen intent extra, defaulting to true when the extra is absent.
	 */
	protected boolean fromOpen;
	protected String[] questionNos;				//保存问题序号的数组
	protected RadioButton[] selectedButtons;//上次所选风险选项
	/**
	 * Replaced wholesale by onQuestionsLoaded; its order fixes the index order of questionNos,
	 * selectedButtons and the submitted answers.
	 */
	protected ArrayList<RiskList> riskList = new ArrayList<RiskList>();
	/**
	 * Holds only the options of the question currently being built, reassigned on each pass of
	 * buildQuestionViews.
	 */
	protected ArrayList<QItem> itemList = new ArrayList<QItem>();
    /**
     * Maps each raw qno to the chosen itemvalue, seeded with the preselected answers in
     * buildQuestionViews.
     */
    protected Map<String, String> answers = new HashMap<String, String>();
    /**
     * Cleared after a successful submission so onBackPressed ignores the back key from then on.
     */
    protected boolean backAllowed = true;

	protected void onViewClicked(View view){
		switch(view.getId()){
		case R.id.login_layout:
			String strAnswer = "";
			//说明：将answers中保存的问题序号qno和问题答案qanswer组装成json所需字符串形式：qnoandanswer
			if(questionNos == null){
				// questionNos stays null until buildQuestionViews has run, so tapping submit
				// before questions load sends nothing.
				break;
			}
			String[] qnoandanswer = new String[riskList.size()];
			// For questionNos {"1","2"} and answers {1=A, 2=B} this yields the entries "1":"A" and
			// "2":"B", which submitAnswers later wraps in braces as {"1":"A","2":"B"}.
			for(int i =0;i<questionNos.length;i++){
				//answers:keys为每个问题的问题序号，values为每个问题的提交答案
				qnoandanswer[i] = "\""+questionNos[i]+"\":\""+(String)answers.get(questionNos[i])+"\"";
			}
			// Joins the entries with commas, leaving none after the last one.
			for(int i=0;i<qnoandanswer.length;i++){
				if(i!=qnoandanswer.length-1){
					strAnswer += qnoandanswer[i]+",";
				}else{
					strAnswer += qnoandanswer[i];
				}
			}
			submitAnswers(strAnswer);
			break;
		case R.id.back_btn:
			finish();
			break;
		}
	}

	protected void onQuestionsLoaded(String json){
        // Parsing happens only when checkResponseSuccess accepts the response; otherwise nothing
        // further is done here.
        if(CommonUtils.checkResponseSuccess(this, json)){
            RiskInfo bean = null;
            try {
                bean = new Gson().fromJson(json, RiskInfo.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("PersonalCenterRiskActivity", "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
			// A null bean, body or risklist shows the server error dialog, while an empty list
			// only shows a toast and leaves the screen with no questions.
			if (bean == null||bean.body == null||bean.body.risklist == null) {
				showServerErrorDialog();
			} else {
				if (bean.body.risklist.isEmpty()) {
					showToast("暂无数据");
				} else {
					// The new list must be in place before buildQuestionViews reads it.
					riskList = bean.body.risklist;
					buildQuestionViews();
				}
			}
		}
	}

	protected void submitAnswers(String json){
		// The request returns its result directly between showing and dismissing the progress
		// dialog; any exception is logged and the dialog is still dismissed.
		showProgressDialog();
		try{
			final Map<String, String> postBody = new HashMap<String, String>();
			// The joined entries become a JSON object only here, by adding the outer braces.
			postBody.put("qnoandanswer", "{"+json+"}");
			postBody.put("identityNo", idCard);
			postBody.put("identityType", "0");
			postBody.put("custname", userName);
			String url = "https://api.fund.example/service/modifyRiskinfo.ac";
			// Combines the form fields with app version, device UUID and session key into the
			// parameters sent to url.
			Map<String, String> params = CommonUtils.buildRequestParams(url, postBody, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
			String responseData = FormHttpClient.requestString(url, params);
			Logger.logInfo("PersonalCenterRiskActivity", "2.7 提交风险评测题目及答案json："+responseData);
			onSubmitResponse(responseData);
		}catch (Exception exception){
			AppUtils.logThrowable(exception);
		}
		dismissProgressDialog();
	}

	protected void onSubmitResponse(String json){
        if(CommonUtils.checkResponseSuccess(this, json)){
            RiskResultInfoBean bean = null;
            try {
                bean = new Gson().fromJson(json, RiskResultInfoBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("PersonalCenterRiskActivity", "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
			if (bean == null||bean.body == null||bean.body.riskinfo == null) {
				showServerErrorDialog();
			} else {
				// Only the first riskinfo entry is used below, for both the stored risk ability
				// and the displayed name.
				if (bean.body.riskinfo.isEmpty()) {
					showToast("暂无数据");
				} else {
					// 保存风险评测结果
					UserSession.setRiskAbility(bean.body.riskinfo.get(0).riskability);
					// Together with the risk ability stored just above, marks the session's risk
					// result as not expired.
					UserSession.setRiskExpired("false");
					// From here on onBackPressed does nothing, so the back key can no longer leave
					// this screen.
					backAllowed = false;
					new AlertMessageDialog(this, "温馨提示", "您的风险偏好："+bean.body.riskinfo.get(0).riskabilityName, "确定",
								new RiskResultConfirmClickListener(this, bean));
				}
			}
		}
	}

	protected void initViews(){
		titleText.setText("风险测评");
		submitText.setText("  提交");
		titleBar.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
		// 获取上个页面传入的用户姓名和身份证号
		Intent intent = getIntent();
		userName = intent.getStringExtra("userName");
		idCard = intent.getStringExtra("idCard");
		// A missing userName or idCard extra leaves that field null, and it is sent as-is in the
		// submission.
		fromOpen = intent.getBooleanExtra("isFromOpen", true);
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		// Raw width in pixels of the default display; buildQuestionViews compares it with 320 and
		// 480 to pick RadioButton padding.
		screenWidth = wm.getDefaultDisplay().getWidth();
		// Without network the container stays empty and questionNos stays null, so submit does
		// nothing.
		if(networkAvailable){
			loadQuestions();
		}
	}

	protected void loadQuestions(){
		showProgressDialog();
		try{
			String url = "https://api.fund.example/service/getRriskinfo.ac";
			// fullURL is built only for the log line below; the request itself posts the
			// parameters to the bare url.
			String fullURL = CommonUtils.buildRequestUrl(url, null, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
			String responseData = FormHttpClient.requestString(url, CommonUtils.buildRequestParams(url, null, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
			Logger.logInfo("PersonalCenterRiskActivity", "2.6  获取风险评测题目及答案："+fullURL);
			Logger.logInfo("PersonalCenterRiskActivity", "2.6  获取风险评测题目及答案json："+responseData);
			onQuestionsLoaded(responseData);
		}catch (Exception exception){
			AppUtils.logThrowable(exception);
		}
		dismissProgressDialog();
	}

	protected void buildQuestionViews(){
		// Both arrays are sized to riskList and indexed by question position i.
		questionNos = new String[riskList.size()];
		selectedButtons = new RadioButton[riskList.size()];
		for (int i = 0; i < riskList.size(); i++) {
			View v = View.inflate(this, R.layout.tab_risk_question, null);
			// 问题选项的 RadioGroup
			RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.rg_risk_answer);
			// 风险评测问题
			TextView riskQuestion = (TextView) v.findViewById(R.id.tv_risk_question);
			//用来存储后台数据中问题答案
			String qanswer = riskList.get(i).qanswer;
			//问题序号
			String qno = "";
			// qno must parse as an integer; values below 10 gain a leading zero for display, so
			// "3" shows as 03 and "12" as 12, while questionNos keeps the raw string.
			if (Integer.parseInt(riskList.get(i).qno)<10) {
				qno = "0"+Integer.parseInt(riskList.get(i).qno);
			} else {
				qno = ""+Integer.parseInt(riskList.get(i).qno);
			}
			riskQuestion.setText(qno+"、 "+riskList.get(i).qtitle);
			itemList = riskList.get(i).qitem;
			// The raw qno stored here is the same key used in answers, so the two line up at
			// submit time.
			questionNos[i] = riskList.get(i).qno;	// 将题目序号放到数组中，用来提交测评结果
			for (int j = 0; j < itemList.size(); j++) {
				RadioButton button = new RadioButton(this);
				// Widths of exactly 320 or 480 pixels get left padding 20, a negative top padding
				// and top gravity; any other width gets left padding 50 only.
				if (screenWidth == 320) {
					button.setPadding(20, -3, 0, 5);
					button.setGravity(Gravity.TOP);
				} else if (screenWidth == 480) {
					button.setPadding(20, -5, 0, 5);
					button.setGravity(Gravity.TOP);
				} else if (screenWidth == 480) {
					button.setPadding(50, -5, 0, 10);
					button.setGravity(Gravity.TOP);
				} else {
					button.setPadding(50, 0, 0, 0);
				}
				button.setButtonDrawable(R.drawable.radiobutton_template);
				button.setTextSize(16);
				// 测评答案
				button.setText(itemList.get(j).itemtitle);
				// qanswer must be non-null; the matching option is checked, kept in
				// selectedButtons and recorded in answers, so an unchanged earlier answer is still
				// submitted. If no option matches, selectedButtons[i] stays null and nothing is
				// stored for that question.
				if (qanswer.equals(itemList.get(j).itemvalue)) {
					button.setChecked(true);
					selectedButtons[i] = button;
					answers.put(riskList.get(i).qno, itemList.get(j).itemvalue);
				}
				radioGroup.addView(button, LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
			}
			// Each group gets its own listener carrying its question index i.
			radioGroup.setOnCheckedChangeListener(new RiskAnswerCheckedListener(this, i));
			// Questions are appended in riskList order, matching the index order of questionNos.
			questionContainer.addView(v);
		}
	}

    @Override
    public void onBackPressed() {
        // Defers to the parent only until a successful submission has cleared backAllowed.
        if (backAllowed) {
            super.onBackPressed();
        }
    }
}
