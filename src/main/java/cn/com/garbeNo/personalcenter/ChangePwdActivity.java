/*
 * Screen for changing the trading password. onViewClick routes taps by view id to closing, login
 * or logout, calling the number held in accountLabel, or submitting the form. A submit checks the
 * three inputs in a fixed order and stops at the first failure with a prompt dialog.
 * modifyPassword then posts the old and new password and hands the JSON reply to onModifyResult.
 * The dialog field is shared with ChangePwdExitConfirmListener, which closes it before logging
 * out, and a successful change ends with ChangePwdSuccessListener finishing the screen.
 */
package cn.com.garbeNo.personalcenter;

import com.lantemex.AppUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码管理界面
 */
public class ChangePwdActivity extends BaseActivity {
    protected ImageButton backButton;
    /**
     * 标题文字
     */
    protected TextView titleView;
    /**
     * 显示登录或用户名的文字
     */
    protected TextView rightText;
    protected ImageView logoView;
    protected LinearLayout formLayout;
    protected RelativeLayout headerLayout;
    /**
     * 含电话号码的文字，格式为“标签:号码”
     */
    protected TextView accountLabel;
    /**
     * 原密码输入框
     */
    protected EditText oldPwdEdit;
    /**
     * 新密码输入框
     */
    protected EditText newPwdEdit;
    /**
     * 新密码确认输入框
     */
    protected EditText confirmPwdEdit;
    protected Button submitButton;
    /**
     * 对话框
     */
    protected AlertMessageDialog dialog;

    /**
     * 点击事件分发处理
     */
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                finish();
                break;
            }
            case R.id.login_layout: {
                // The literal comparison decides the branch: the "登录" label means nobody is signed
                // in, so the login screen opens; any other text asks whether to sign out.
                if ("登录".equals(rightText.getText())) {
                    UserSession.startLoginActivity(this, true);
                    break;
                }

                // Kept in the field so ChangePwdExitConfirmListener can close this exact dialog
                // before logging out.
                dialog = new AlertMessageDialog(this, "是否需要安全退出？", new ChangePwdExitConfirmListener(this), null);
                break;
            }
            case R.id.hotlineLayout: {
                // The label must contain a colon, or indexing [1] throws. The number is the second
                // colon-separated piece, e.g. "标签:12345" gives "12345"; with further colons only
                // the piece up to the next one is used.
                String phoneNumber = accountLabel.getText().toString().split(":")[1];
                CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), phoneNumber, this);
                break;
            }
            case R.id.btn_submit: {
                // Checks run in order: old password, new password, length, characters,
                // confirmation, match. Only the first failing one is reported.
                if (TextUtils.isEmpty(oldPwdEdit.getText().toString())) {
                    new AlertMessageDialog(activity, "温馨提示", "请输入原交易密码", "确定");
                    return;
                }
                if (TextUtils.isEmpty(newPwdEdit.getText().toString())) {
                    new AlertMessageDialog(activity, "温馨提示", "请输入新交易密码", "确定");
                    return;
                }

                // A new password shorter than 6 or longer than 8 characters is rejected here.
                if (newPwdEdit.getText().toString().length() < 6 || newPwdEdit.getText().toString().length() > 8) {
                    new AlertMessageDialog(this, "温馨提示", "交易密码必须为6-8位", "确定");
                    return;
                }

                // Each character must be an ASCII letter or digit. For example "abc12_" is
                // rejected at '_', and full-width digits are rejected too.
                char[] chars = newPwdEdit.getText().toString().toCharArray();
                for (char c : chars) {
                    if (!(('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z') || ('0' <= c && c <= '9'))) {
                        new AlertMessageDialog(this, "温馨提示", "交易密码只能是数字和字母", "确定");
                        return;
                    }
                }
                if (TextUtils.isEmpty(confirmPwdEdit.getText().toString())) {
                    new AlertMessageDialog(activity, "温馨提示", "请确认新交易密码", "确定");
                    return;
                }

                // Exact, case-sensitive comparison: "Abc123" against "abc123" fails here.
                if (!confirmPwdEdit.getText().toString().equals(newPwdEdit.getText().toString())) {
                    new AlertMessageDialog(activity, "温馨提示", "两次密码不一致，请重新输入", "确定");
                    return;
                }


                // Only reached when every check passed, so both new-password fields hold the same
                // valid value.
                modifyPassword();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 修改密码响应结果
     */
    protected void onModifyResult(String resultJson) {
        // On a failed or missing response, checkResponseSuccess handles it and the screen stays
        // open.
        if (!CommonUtils.checkResponseSuccess(this, resultJson)) {
            return;
        }

        // The success listener finishes the activity once the user confirms this prompt.
        new AlertMessageDialog(activity, "温馨提示", "密码修改成功，请牢记。",
                "确定", new ChangePwdSuccessListener(this));
    }

    /**
     * 初始化Title
     */
    protected void initTitle() {
        titleView.setText("密码管理");
        // The header is hidden, so the back and login views inside it are not shown on this
        // screen.
        headerLayout.setVisibility(View.GONE);
    }

    /**
     * 修改密码
     */
    protected void modifyPassword() {
        // Shown before the request and dismissed at the end, after the result has been handled.
        showProgressDialog();

        try {
            Map<String, String> params = new HashMap<>();
            params.put("oldpwd", oldPwdEdit.getText().toString());
            // The confirmation field is sent as the new password; after the match check it equals
            // newPwdEdit.
            params.put("newpwd", confirmPwdEdit.getText().toString());
            // The fixed pwdtype value selects the kind of password being changed, sent with every
            // request.
            params.put("pwdtype", "t");
            String url = "https://ehome.fund.example/app/service/modifyPwd.ac";
            String resultJson = FormHttpClient.requestString(url, CommonUtils
                    .buildRequestParams(url, params, CommonUtils.getAppVersion(this),
                            getDeviceUuid(), UserSession.getSessionKey()));
            // 请求参数含密码，日志中只记录接口地址
            Logger.logInfo("PersonalCenterPwdManageActivity", "2.8 修改密码：" + url);
            Logger.logInfo("PersonalCenterPwdManageActivity", "2.8 修改密码json：" + resultJson);

            onModifyResult(resultJson);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
            // Any exception is logged and reported as a null result, so the same result path
            // decides what the user sees.
            onModifyResult(null);
        }
        // Placed after try/catch so it runs on both the success and exception paths.
        dismissProgressDialog();
    }
}
