/*
 * Settings screen that turns the gesture password on or off and lets the user change it. Switching
 * it off only rewrites flags in a per-user preferences file. Switching it on, or changing it,
 * first asks for the login password in a dialog, and verifyPwd sends that password to the server
 * through loginWithPwd. A successful reply stores the returned user agent, starts a ten-minute
 * lock timer, saves the status bar height and opens the first gesture step. onResume reloads the
 * flags and calls initView, while the small listener classes reach back through verifyDialog,
 * pwdEditText and logoutDialog.
 */
package cn.com.garbeNo.more;

import com.lantemex.AppUtils;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.LockCountDownTimer;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.LoginBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GuePwdLoginActivity extends BaseActivity {
    protected Button gueSwitchButton;
    protected RelativeLayout gesturePanel;
    protected LinearLayout contentLayout;
    protected boolean gueOpen;
    protected ImageView panelIconLeft, panelIconRight;
    /**
     * Per-user settings file named after the id number plus GUE_PWD. It is reopened in onResume
     * and initView because the id can change after a login.
     */
    protected SharedPreferences prefs2;
    /**
     * True when the gesture setup flow left IS_BACK set, which makes initView show the success
     * tip.
     */
    protected boolean isBack;
    protected boolean gueSet;
    protected EditText pwdEditText;
    /**
     * Shared by both password dialogs; the cancel listeners and verifyPwd act on whichever dialog
     * was built last.
     */
    protected Dialog verifyDialog;
    protected AlertMessageDialog tipDialog;
    protected ImageButton backButton;
    protected TextView headerTitle;
    protected TextView accountText;
    protected ImageView avatarView;
    protected RelativeLayout gesturePwdLayout;
    protected TextView phoneText;
    protected AlertMessageDialog logoutDialog;
    protected TextView gestureTitle;

    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.gue_switch_btn:
                if (gueOpen) {
                    gueSwitchButton.setBackgroundResource(R.drawable.btn_gue_off);
                    gesturePanel.setVisibility(View.GONE);
                    panelIconLeft.setVisibility(View.GONE);
                    panelIconRight.setVisibility(View.GONE);
                    gueOpen = false;
                    // Turning off clears the open and set flags, and resets the stored password
                    // entry in the same file to the no-password marker.
                    prefs2.edit().putBoolean("IS_OPEN_GUE_PWD", false)
                            .commit();
                    prefs2.edit().putBoolean("IS_SET_GUE_PWD", false)
                            .commit();
                    prefs2.edit()
                            .putString(
                                    UserSession.getIdNumber() + "GUE_PWD",
                                    "NO HAVE PWD").commit();
                } else {
                    // Turning on requires the login password; the dialog's confirm button and its
                    // Done action both end in verifyPwd.
                    verifyDialog = new Dialog(this, R.style.dialog);
                    verifyDialog.setContentView(R.layout.dialog_verify_pwd);
                    verifyDialog.setCancelable(true);
                    verifyDialog.show();

                    TextView accountTextView = (TextView) verifyDialog
                            .findViewById(R.id.verify_account_text);
                    TextView phoneTextView = (TextView) verifyDialog
                            .findViewById(R.id.verify_phone_text);
                    phoneTextView.setVisibility(View.INVISIBLE);
                    TextView confirmButton = (TextView) verifyDialog
                            .findViewById(R.id.verify_confirm_btn);
                    TextView cancelButton = (TextView) verifyDialog
                            .findViewById(R.id.verify_cancel_btn);
                    pwdEditText = (EditText) verifyDialog
                            .findViewById(R.id.verify_pwd_editText);
                    // Focus is taken before toggleKeyboard so that isFocused() is true and the
                    // keyboard is shown rather than hidden.
                    pwdEditText.setFocusable(true);
                    pwdEditText.requestFocus();
                    toggleKeyboard(pwdEditText.isFocused());
                    pwdEditText
                            .setOnEditorActionListener(new VerifyPwdEditorListener(this));

                    String accountString = "账户：" + UserSession.getTitledName() + " ";
                    String idNumber = UserSession.getToken();
                    // Tokens longer than 8 characters are masked, e.g. 1234567890123456 becomes
                    // 1234 **** **** 3456; shorter or null tokens are left out entirely.
                    if (idNumber != null && idNumber.length() > 8) {
                        idNumber = idNumber.substring(0, 4) + " **** **** "
                                + idNumber.substring(idNumber.length() - 4);
                        accountString += idNumber;
                    }
                    accountTextView.setText(accountString);

                    confirmButton.setOnClickListener(new VerifyPwdClickListener(this));
                    cancelButton
                            .setOnClickListener(new DismissVerifyDialogListener(this));
                }
                break;
            // Changing the password uses the same dialog and the same verifyPwd path, but needs a
            // signed-in user; otherwise the login screen opens.
            case R.id.modify_gue_pwd_layout:
                if (UserSession.isLoggedIn()) {
                    verifyDialog = new Dialog(this, R.style.dialog);
                    verifyDialog.setContentView(R.layout.dialog_verify_pwd);
                    verifyDialog.setCancelable(true);
                    verifyDialog.show();

                    TextView accountTextView = (TextView) verifyDialog
                            .findViewById(R.id.verify_account_text);
                    TextView phoneTextView = (TextView) verifyDialog
                            .findViewById(R.id.verify_phone_text);
                    phoneTextView.setVisibility(View.INVISIBLE);
                    TextView confirmButton = (TextView) verifyDialog
                            .findViewById(R.id.verify_confirm_btn);
                    TextView cancelButton = (TextView) verifyDialog
                            .findViewById(R.id.verify_cancel_btn);
                    pwdEditText = (EditText) verifyDialog
                            .findViewById(R.id.verify_pwd_editText);
                    pwdEditText.setFocusable(true);
                    pwdEditText.requestFocus();
                    toggleKeyboard(pwdEditText.isFocused());
                    pwdEditText
                            .setOnEditorActionListener(new UnlockPwdEditorListener(this));

                    String accountString = "账户：" + UserSession.getTitledName() + " ";
                    String idNumber = UserSession.getToken();
                    if (idNumber != null && idNumber.length() > 8) {
                        idNumber = idNumber.substring(0, 4) + " **** **** "
                                + idNumber.substring(idNumber.length() - 4);
                        accountString += idNumber;
                    }
                    accountTextView.setText(accountString);

                    confirmButton.setOnClickListener(new UnlockPwdClickListener(this));
                    cancelButton
                            .setOnClickListener(new DismissUnlockDialogListener(this));
                } else {
                    UserSession.startLoginActivity(this, true);
                }
                break;
            case R.id.hotlineLayout:
                // The number is the part after the first colon, e.g. Tel:12345 gives 12345, so the
                // label must contain a colon.
                String phoneNumber = phoneText.getText().toString().split(":")[1];
                CallDialogHelper.showCallConfirm(new AlertMessageDialog(this),
                        phoneNumber, this);
                break;
            case R.id.login_layout:
                // The account label shows the login prompt text when nobody is signed in, so this
                // branch either starts login or asks whether to log out.
                if ("登录".equals(accountText.getText())) {
                    UserSession.startLoginActivity(this, true);
                } else {
                    logoutDialog = new AlertMessageDialog(this, "是否需要安全退出？",
                            new LogoutConfirmListener(this), null);
                }
                break;
        }
    }

    /**
     * The top of the visible display frame is taken as the status bar height and saved in the
     * shared data file. The gesture screens read StatusBarHeight from there to size their drawing
     * area.
     */
    private void saveStatusBarAndExit() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        // Null when this screen never opened a password dialog.
        if (verifyDialog != null)
            verifyDialog.dismiss();
        SharedPreferences prefs1 = getSharedPreferences("data", 0);
        SharedPreferences.Editor editor1 = prefs1.edit();
        editor1.putInt("StatusBarHeight", statusBarHeight);
        editor1.commit();
        // The height must be committed before the next screen opens, because that screen's
        // initView reads it.
        ActivityNavigator.openMoreLockPwdStep1(this);
        finish();
    }


    /**
     * Posts ShowKeyboardRunnable after 100 ms, so pwdEditText is read only when the runnable runs
     * and the just-shown dialog has time to appear.
     */
    protected void toggleKeyboard(boolean isFocused) {
        new Handler().postDelayed(new ShowKeyboardRunnable(this, isFocused), 100);
    }

    /**
     * Runs the login request and its handling in one call. It shows progress, posts the form and
     * hands the reply to handleLoginResponse. On any exception it logs the error and shows the
     * server error dialog. Progress is dismissed on both paths.
     */
    protected void loginWithPwd(String pwd) {
        showProgressDialog();
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("merchant_id", "YOUR_MERCHANT_ID");
            params.put("channel", "1");
            params.put("user_type", "p");
            params.put("sessionkey", "");
            params.put("version", CommonUtils.getAppVersion(this));
            params.put("uuid", getDeviceUuid());
            params.put("platform", "Android");
            params.put("identityno", UserSession.getToken());
            params.put("password", pwd);
            // 接口描述：2-- app再次登录，1--第一次登录，默认传1
            params.put("isLogin", UserSession.isLoggedIn() ? "2" : "1");
            params.put("fundacco", UserSession.getFundAccount());
            params.put("request_date", "");
            params.put("client_IP", "");
            params.put("mac_address", CommonUtils.getMacAddress2(activity));
            params.put("app_name", "jijinguanjia");
            String url = "https://ehome.fund.example/app/login.ac";
            Logger.logInfo("MoreLockActivity", "登录请求URL：" + url);
            String json = FormHttpClient.requestString(url, params);
            // the response carries the session key, so only its length is logged
            Logger.logInfo("MoreLockActivity", "json length = " + (json == null ? 0 : json.length()));
            handleLoginResponse(json);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
            showServerErrorDialog();
        }
        dismissProgressDialog();
    }

    /**
     * Does nothing when checkResponseSuccess rejects the reply. A reply that passes but fails to
     * parse, or that lacks a session key in its first user agent, shows the server error dialog.
     */
    protected void handleLoginResponse(String json) {
        if (CommonUtils.checkResponseSuccess(this, json)) {
            LoginBean loginBean = null;
            try {
                Gson gson = new Gson();
                loginBean = gson.fromJson(json, LoginBean.class);
            } catch (Exception e1) {
                // 异常处理，Gson解析数据时发生异常
                showServerErrorDialog();
                Logger.logDebug("MoreLockActivity", "Gson解析数据时发生异常");
                e1.printStackTrace();
                return;
            }
            // Each link is checked in turn: the body, a non-empty user_agent list, its first entry
            // and that entry's session key.
            if (loginBean != null && loginBean.body != null && loginBean.body.user_agent != null
                    && !loginBean.body.user_agent.isEmpty() && loginBean.body.user_agent.get(0) != null
                    &&!TextUtils.isEmpty((loginBean.body.user_agent.get(0)).sessionkey)) {
                Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
                // 1000 * 60 * 10 = 600000 ms, that is ten minutes, ticking every 1000 ms.
                lockTimer = new LockCountDownTimer(this, 1000 * 60 * 10, 1000);
                lockTimer.start();
                Logger.logInfo("MoreLockActivity", loginBean.toString());
                // The session must hold the new user agent before the next screen opens.
                UserSession.setUserAgent(loginBean.body.user_agent.get(0));
                saveStatusBarAndExit();
            } else {
                showServerErrorDialog();
            }
        }
    }

    /**
     * Sets the title and the panel from the stored flags. The panel shows when the password is on,
     * and also after a return from setup.
     */
    protected void initView() {
        headerTitle.setText("手势密码");
        prefs2 = getSharedPreferences(
                UserSession.getIdNumber() + "GUE_PWD",
                MODE_PRIVATE);
        gueOpen = prefs2.getBoolean("IS_OPEN_GUE_PWD", false);
        gesturePwdLayout.setVisibility(View.VISIBLE);
        if (gueOpen)
            showGuePwdPanel();
        gueSet = prefs2.getBoolean("IS_SET_GUE_PWD", false);
        if (gueSet) {
            gestureTitle.setText("修改手势密码");
            // isBack comes from onResume, so the success tip shows only on the first resume after
            // setup.
            if (isBack) {
                tipDialog = new AlertMessageDialog(this, "温馨提示", "手势密码设置成功!", "确定");
                showGuePwdPanel();
            }
        } else {
            gestureTitle.setText("设置手势密码");
        }
    }

    /**
     * An empty or blank entry only shows a toast and keeps the dialog open; otherwise the dialog
     * closes before the login request starts.
     */
    protected void verifyPwd() {
        String pwd = pwdEditText.getText().toString().trim();
        if (TextUtils.isEmpty(pwd))
            Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
        else {
            verifyDialog.dismiss();
            loginWithPwd(pwd);
        }
    }

    protected void showGuePwdPanel() {
        gueSwitchButton
                .setBackgroundResource(R.drawable.btn_gue_on);
        gesturePanel.setVisibility(View.VISIBLE);
        panelIconLeft.setVisibility(View.VISIBLE);
        panelIconRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        CommonUtils.updateLoginView(accountText, avatarView);
        // Reread on every resume because a login elsewhere can change the id number, and with it
        // the file name.
        prefs2 = getSharedPreferences(UserSession.getIdNumber() + "GUE_PWD", MODE_PRIVATE);
        gueSet = prefs2.getBoolean("IS_SET_GUE_PWD", false);
        isBack = prefs2.getBoolean("IS_BACK", false);
        gueOpen = prefs2.getBoolean("IS_OPEN_GUE_PWD", false);
        // IS_BACK is cleared once read, but the field stays true for this initView, so the tip
        // appears once.
        if (gueSet && isBack)
            prefs2.edit().putBoolean("IS_BACK", false).commit();
        // initView runs before super.onResume and rereads the same flags.
        initView();
        super.onResume();
    }
}
