/*
 * Lists the user's bank trading accounts and handles closing one of them. initTitle starts
 * loadCardList, which fetches the list and passes the JSON to parseCardList. parseCardList refills
 * cards, builds a new adapter and attaches three row callbacks. Closing a card is a chain: the
 * select callback records selectedTradeAcco and calls showCloseConfirm, the confirm listener calls
 * closeAccount, and onCloseResult removes the row. dialog, confirmDialog, cards, selectedTradeAcco
 * and preUserFlag are shared with those listener classes.
 */
package cn.com.garbeNo.personalcenter;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.adapter.BankAccountAdapter;
import cn.com.garbeNo.bean.MyBankBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的银行卡界面
 */
public class MyBankCardActivity extends BaseActivity {
    protected ImageButton backButton;
    /**
     * 标题文字
     */
    protected TextView titleView;
    /**
     * 显示登录或用户名的文字
     */
    protected TextView actionView;
    protected ImageView logoView;
    protected RelativeLayout emptyLayout;
    protected RelativeLayout addCardLayout;
    protected ImageView arrowView;
    /**
     * 展示列表控件
     */
    protected ListView cardList;
    /**
     * 对话框
     */
    protected AlertMessageDialog dialog;
    /**
     * 确认注销银行卡对话框
     */
    protected AlertMessageDialog confirmDialog;
    /**
     * 银行卡列表适配器
     */
    protected BankAccountAdapter cardAdapter;
    /**
     * 银行卡列表数据
     */
    protected ArrayList<MyBankBean.TradeAccount> cards = new ArrayList<>();

    /**
     * 用来存储tradeacco
     */
    protected String selectedTradeAcco;
    /**
     * 为1时不支持在App中绑定银行卡
     */
    protected String preUserFlag;

    /**
     * 注销银行卡，position为列表中的索引
     */
    protected void closeAccount(int position) {
        // The server request uses selectedTradeAcco, not position, so the select callback must set
        // it first; position only picks the row to remove afterwards.
        showProgressDialog();
        try {

            String reqUrl = "https://ehome.fund.example/app/service/closeTradeacco.ac";
            Map<String, String> map = new HashMap<>();
            map.put("tradeacco", selectedTradeAcco);
            // This URL form is built only for the log line; the request itself posts the
            // parameters.
            String url = CommonUtils.buildRequestUrl(reqUrl, map, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
            String resultJson = FormHttpClient.requestString(reqUrl, CommonUtils.buildRequestParams(reqUrl, map, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
            Logger.logInfo("PersonalCenterMyBankCardActivity", "注销银行卡：" + url);
            Logger.logInfo("PersonalCenterMyBankCardActivity", "注销银行卡json：" + resultJson);
            // Not reached if the request throws; the exception is only logged and the list stays
            // unchanged.
            onCloseResult(resultJson,position);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }

        // Runs on both the success and exception paths.
        dismissProgressDialog();
    }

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
                if ("登录".equals(actionView.getText())) {
                    UserSession.startLoginActivity(this, true);
                    break;
                }

                // Stored so MyBankCardExitConfirmListener closes this prompt before logging out.
                dialog = new AlertMessageDialog(this, "是否需要安全退出？", new MyBankCardExitConfirmListener(this), null);
                break;
            }
            case R.id.card_parent_add_account: {
                // preUserFlag stays null until a non-empty list has been parsed, so a missing flag
                // is treated as "0", which allows adding a card.
                if (TextUtils.isEmpty(preUserFlag)){
                    preUserFlag = "0";
                }
                // Any value other than 1 opens the add-card screen; non-numeric text throws
                // NumberFormatException.
                if (Integer.parseInt(preUserFlag)==1){
                    new AlertMessageDialog(activity, "温馨提示", "示例基金管家App暂不支持首张银行卡绑定操作，还请您移步示例官网(www.fund.example)完成首张银行卡绑定操作。", "确定");
                }else {
                    ActivityNavigator.openAddBankCard(this);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 注销银行卡响应结果
     */
    protected void onCloseResult(String resultJson, int position) {
        if (!CommonUtils.checkResponseSuccess(this, resultJson)) {
            return;
        }
        // Removes by index, e.g. cards A, B, C with position 1 leaves A, C. The index was fixed
        // when the confirm prompt was created.
        cards.remove(position);
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * 显示是否要注销提示
     */
    protected void showCloseConfirm(final int position) {
        // The position is stored in the confirm listener; confirmDialog is kept so both buttons
        // can close it.
        confirmDialog = new AlertMessageDialog(this, "是否要注销此卡",
                "温馨提示", "确定", "取消",
                new MyBankCardCloseConfirmListener(this, position),
                new MyBankCardCloseCancelListener(this));
    }

    /**
     * 解析银行卡列表响应结果
     */
    protected void parseCardList(String resultJson) {
        if (!CommonUtils.checkResponseSuccess(this, resultJson)) {
            return;
        }

        MyBankBean data;
        try {
            // A parse failure shows the server-error dialog and leaves the current list as it is.
            data = new Gson().fromJson(resultJson, MyBankBean.class);
        } catch (Exception e) {
            showServerErrorDialog();
            Logger.logDebug("PersonalCenterMyBankCardActivity", "Gson解析数据时发生异常");
            e.printStackTrace();
            return;
        }

        // The list is read only from the first trade_acco entry, so a non-empty trade_acco must
        // have a non-null list there.
        if (data == null || data.body == null || data.body.trade_acco == null
                || (!data.body.trade_acco.isEmpty() && data.body.trade_acco.get(0).tradeaccolist == null)) {
            showServerErrorDialog();
            return;
        }

        // An empty trade_acco and an empty first list are treated alike.
        if (data.body.trade_acco.isEmpty() || data.body.trade_acco.get(0).tradeaccolist.isEmpty()) {
            // An empty result shows a toast and clears the previously shown cards.
            showToast("暂无数据");
            cards.clear();
            // The adapter exists only after an earlier non-empty parse, hence the null check.
            if (cardAdapter != null) {
                cardAdapter.notifyDataSetChanged();
            }
            return;
        }

        // 加载银行卡列表
        cards.clear();
        cards.addAll(data.body.trade_acco.get(0).tradeaccolist);
        // The flag is taken from the first card only.
        preUserFlag =  data.body.trade_acco.get(0).tradeaccolist.get(0).preuserflag;

        // A new adapter is built on every successful load, so the three callbacks below must be
        // attached again each time.
        cardAdapter = new BankAccountAdapter(this, cards);
        cardList.setAdapter(cardAdapter);
        cardAdapter.setAction1Listener(new MyBankAdapterItemListener(this));
        cardAdapter.setAction2Listener(new MyBankCardSelectListener(this));
        cardAdapter.setAction3Listener(new MyBankCardActionListener(this));
    }

    /**
     * 初始化Title
     */
    protected void initTitle() {
        titleView.setText("我的银行卡");
        actionView.setText(UserSession.getTitledName());

        // 加载银行卡列表
        loadCardList();
    }

    /**
     * 加载银行卡列表
     */
    protected void loadCardList() {
        showProgressDialog();

        // 开始提交请求，获取银行卡列表数据
        try {
            String reqUrl = "https://ehome.fund.example/app/service/queryTradeacco.ac";
            // This URL form is only logged; the request posts params to reqUrl.
            String url = CommonUtils.buildRequestUrl(reqUrl, null, CommonUtils.getAppVersion(this),
                    getDeviceUuid(), UserSession.getSessionKey());
            Map<String, String> params = CommonUtils
                    .buildRequestParams(reqUrl, null, CommonUtils.getAppVersion(this),
                            getDeviceUuid(), UserSession.getSessionKey());
            Logger.logInfo("PersonalCenterMyBankCardActivity", "2.10获取用户多交易帐号：" + url);
            String resultJson = FormHttpClient.requestString(reqUrl, params);
            Logger.logInfo("PersonalCenterMyBankCardActivity", "2.10获取用户多交易帐号json：" + resultJson);

            parseCardList(resultJson);
        } catch (Exception e) {
            // On failure parseCardList is skipped, so the list keeps its earlier contents.
            AppUtils.logThrowable(e);
        }

        // Runs on both the success and exception paths.
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Reloads after a card was added (97) or signed for mobile debit (98) with RESULT_OK;
            // any other code or result leaves the list as it is.
            case 97:
            case 98: {
                if (resultCode == Activity.RESULT_OK) {
                    loadCardList();
                }
                break;

            }
        }
    }
}
