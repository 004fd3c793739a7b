/*
 * Collects a name, a phone number or email, and a feedback text, checks them, posts them to the
 * suggestion endpoint and reports the server's answer in a dialog. handleClick routes taps by view
 * id. On a submit tap, a chain of checks shows a dialog for the first one that fails, and only
 * when all pass does submitFeedback send the form and pass the reply to handleResponse. onResume
 * fills the name and contact fields from UserSession and then calls initView, which adds the text
 * watcher that keeps contentState and the remaining-count label current. Every dialog the page
 * opens goes through the one dialog field.
 */
package cn.com.garbeNo.more;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.SendMessageBean;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.PhoneValidator;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity {
	
	protected ImageButton backButton;								//头部更多按钮
	protected TextView titleView;									//头部标题
	protected TextView userNameView;								//用户昵称文本
	protected ImageView avatarView;									//用户头像
	protected RelativeLayout headerLayout;							//头部区域
	protected TextView versionView;									//含电话号码的文本（点击拨号）
	protected LinearLayout contentLayout;							//Body布局
	protected ImageView extraIcon;									//名称输入框的取消按钮
	protected ImageView loginIcon;									//登陆按钮
	protected RelativeLayout loginLayout;							//未登录时显示的名称输入区域
	protected EditText nameInput;									//名称输入框
	protected EditText telephoneInput;								//联系方式（手机）输入框
	protected ImageView clearTelIcon;								//联系方式的取消图标
	protected EditText contentInput;								//反馈意见输入框
	protected TextView wordCountView;								//剩余可输入文字数量
	protected ScrollView scrollView;								//RootView布局
	protected Button submitButton;									//反馈信息的提交按钮
	
	/**
	 * Each button callback closes whatever dialog this field holds at the moment of the tap, so a
	 * newer dialog replaces the one older callbacks would close.
	 */
	protected AlertMessageDialog dialog;				//对话框
	private View rootView;												//content view
	/**
	 * Set only by the watcher added in initView: under 10 characters gives "less", over 250 gives
	 * "more", anything else gives "ok". It keeps its starting "less" until the feedback text first
	 * changes.
	 */
	protected String contentState = "less";								//意见反馈文字输入状态,less,more,ok
	
	/**
	 * Taps on ids not listed here fall through and do nothing.
	 */
	protected void handleClick(View v){
		switch(v.getId()){
		case R.id.login_layout:
			// The header label shows the login prompt text when nobody is signed in, so that case
			// opens the login page; any other text offers a logout confirmation instead.
			if("登录".equals(userNameView.getText())){
				UserSession.startLoginActivity(this, true);
			}else{
				//弹出与登陆按钮相同的，注销提示对话框
				dialog = new AlertMessageDialog(this,"是否需要安全退出？",new View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						dialog.close();		
						
						UserSession.logout(FeedbackActivity.this);						
					}
				} ,null);
			}
			break;
		case R.id.feedback_button:
			// The checks run in this order and stop at the first failure: name (required only when
			// nobody is logged in), contact present, contact format, non-blank content, then
			// content length.
			if(TextUtils.isEmpty(nameInput.getText().toString()) && !UserSession.isLoggedIn()){
				dialog = new AlertMessageDialog(this, "温馨提示", "请留下您的姓名！", "确定", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.close();
					}
				});				
			}else if(TextUtils.isEmpty(telephoneInput.getText().toString())){
				dialog = new AlertMessageDialog(this, "温馨提示", "请留下您的手机号码或Email！", "确定", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.close();
					}
				});
			}else if(!PhoneValidator.isMobileNumber(telephoneInput.getText().toString()) && !PhoneValidator.isEmail(telephoneInput.getText().toString())){
				// Shown only when the contact is neither a mobile number nor an email address;
				// either form passes.
				dialog = new AlertMessageDialog(this, "温馨提示", "请留下您正确的手机号码或Email！", "确定", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.close();
					}
				});
			}else if(TextUtils.isEmpty(contentInput.getText().toString().trim())){
				// This emptiness test trims the text, so 12 spaces count as empty here, even
				// though their length of 12 would have set contentState to ok.
				dialog = new AlertMessageDialog(this, "温馨提示", "请留下您的宝贵意见！", "确定", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.close();
					}
				});
			}else if("less".equals(contentState)){
				// The two length checks use the state from the last text change instead of
				// measuring again; 9 characters give this dialog, while 10 pass.
				dialog = new AlertMessageDialog(this, "温馨提示", "您的反馈需要多于10个汉字！", "确定", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.close();						
					}
				});
			}else if("more".equals(contentState)){
				dialog = new AlertMessageDialog(this, "温馨提示", "您的反馈字数过多，请重试！", "确定", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.close();						
					}
				});
			}else{
				// Reached only when every check above has passed.
				submitFeedback();	
			}
			break;
		case R.id.imagebutton_clear_name:
			nameInput.setText("");
			break;
		case R.id.imagebutton_clear_phone:
			telephoneInput.setText("");
			break;	
		case R.id.back_btn:
			finish();
			break;
		case R.id.hotlineLayout:
			//拨号
			String phone = versionView.getText().toString().split(":")[1];
			// The number passed on is the piece between the first and second colon of the label
			// text, e.g. "Hotline:123" gives "123".
			CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), phone,this);
			break;
		}
	}	
	
	/**
	 * Losing focus is ignored; when the feedback box gains focus, the page scrolls down through
	 * scrollToInput.
	 */
	protected void handleFocus(View v,boolean hasFocus){
		if(!hasFocus)
			return;
		switch(v.getId()){
		case R.id.feedback_edittext_message:
			scrollToInput();
			break;
		}
	}	
	
	
	/**
	 * 处理当前页面的网络回调数据
	 * @param responseJson  服务器返回的json数据 
	 */
	protected void handleResponse(String responseJson) {
		// When this shared check fails, the method does nothing further.
		boolean success = CommonUtils.checkResponseSuccess(this, responseJson);
				
		if (success) {
			// 解析服务器反馈数据
			SendMessageBean bean = null;
			try {
				Gson gson = new Gson();
				bean = gson.fromJson(responseJson, SendMessageBean.class);
			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("MoreMessageActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			// A reply that parses but has no status block gets the same error dialog as a parse
			// failure.
			if (bean == null || bean.status == null) {
				// 服务器反馈数据为空
				showServerErrorDialog();
				return;
			}
			String resp_code = bean.status.resp_code;
			String resp_msg = bean.status.resp_msg;
			
			// 验证提交是否成功
			if ("0".equals(resp_code)) {
				// Code "0" means the feedback was accepted. This dialog and the one for any other
				// code both close and then finish the page.
				dialog = new AlertMessageDialog(this, "温馨提示", "您的意见我们已收到，感谢您的反馈！", "确定",new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.close();
						finish();
					}
				});				
			}else {
				// For any other code, the server's resp_msg text becomes the dialog body
				// unchanged.
				dialog = new AlertMessageDialog(this, "温馨提示", resp_msg, "确定",new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.close();
						finish();
					}
				});
			}
		}
	}
	
	/**
	 * 初始化页面部分控件，以及方法的回调
	 */
	protected void initView(){
		// The content root is observed so that every later global layout pass reaches the listener
		// below.
		rootView = findViewById(android.R.id.content);
		
		// 设置文本域字数提示
		wordCountView.setText(250 - contentInput.getText().length() + "");
		
		// 监听整个界面的布局变化
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Each layout pass re-applies the scroll while the feedback box holds focus.
				if (contentInput.hasFocus()) {
					scrollToInput();
				}
			}
		});
		
		titleView.setText("意见反馈");
		
		//判断是否登陆显示头像
		if (UserSession.isLoggedIn()){
			// Signed-in users get no name row; matching this, the submit check asks for a name
			// only when nobody is logged in.
			loginIcon.setVisibility(View.GONE);
			loginLayout.setVisibility(View.GONE);
		}else {
			loginIcon.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.VISIBLE);
		}
		
		//反馈意见文本框输入监听
		contentInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The label shows 250 minus the length, e.g. 30 characters show 220 and 252
				// characters show -2.
				int remain = 250 - s.length();
				wordCountView.setText(remain + "");
				// Exactly 10 and exactly 250 characters both count as ok; 9 is less and 251 is
				// more.
				if(s.length() > 250){
					contentState = "more";
				}else if(s.length() < 10){
					contentState = "less";
				}else{
					contentState = "ok";
				}
			}
		});
	}
	
	
	/**
	 * 文本输入的滚动操作
	 */
	protected void scrollToInput() {
		// Scrolls to a fixed offset of 100dp converted to pixels for the current screen, not to
		// the input's own position.
		scrollView.smoothScrollTo(0, CommonUtils.dpToPx(activity, 100.0F));			
	}
	
	
	/**
	 * 提交用户反馈到服务器
	 */
	protected void submitFeedback(){//提交下反馈
		// The progress dialog opens before the request, whose reply this method waits for, and is
		// dismissed after either the normal path or a caught exception.
		showProgressDialog();
		String reqUrl = null;	//请求URL地址
		Map<String, String> params = null; //请求参数
		
		try {
			params = new HashMap<String, String>();
			params.put("name", nameInput.getText().toString());
			params.put("telephone", telephoneInput.getText().toString());
			params.put("content", contentInput.getText().toString());
			
			// reqUrl is used only for the log line below; the request itself sends the separately
			// built parameter set.
			reqUrl = CommonUtils.buildRequestUrl("https://app.fund.example/api/suggestion.ac", params
					, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
			
			// The same three fields, app version, device id and session key go into the form body,
			// and the returned text goes straight to handleResponse.
			String json = FormHttpClient.requestString("https://app.fund.example/api/suggestion.ac", CommonUtils.buildRequestParams("https://app.fund.example/api/suggestion.ac", params, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
			
			Logger.logInfo("MoreMessageActivity", "提交用户反馈信息URL：" + reqUrl);
			Logger.logInfo("MoreMessageActivity", "json = " + json);
			
			handleResponse(json);	//数据处理
			
		} catch (Exception e) {
			// Any exception from building, sending or handling the reply ends here with the server
			// error dialog.
			AppUtils.logThrowable(e);
			showServerErrorDialog();	//取消所有对话框
		}
		dismissProgressDialog();
	}
	
	@Override
	protected void onResume(){
		//处理登陆显示问题
		CommonUtils.updateLoginView(userNameView, avatarView);		
		// Name and contact are refilled from the session on every resume, replacing anything typed
		// into them.
		nameInput.setText(UserSession.getCustomerAppellation());
		telephoneInput.setText(UserSession.getMobilePhone());
		// Runs after the fields are filled, and also resets the remaining-count label from the
		// current feedback text.
		initView();
		
		super.onResume();
	}
	
	

}
