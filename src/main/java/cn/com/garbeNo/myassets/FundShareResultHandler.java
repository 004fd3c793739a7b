/*
 * Sends an action chosen on a fund share row to its trade flow. Action 1 builds a purchase request
 * and runs it through risk-assessment checks, 2 opens redemption, 3 opens conversion and 4 opens
 * dividends. Purchase, redemption and conversion depend on flags of the owning
 * HoldingDetailActivity, and show a notice with the fund state when they are not allowed. Fund
 * data comes partly from the tapped ReturnList and partly from the static
 * HoldingDetailActivity.sevenDayYield, which must be set before an action arrives. The risk
 * dialogs pass control to listener classes that reach the activity through this handler's owner
 * field.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.bean.QueryFundShareBean.ReturnList;
import cn.com.garbeNo.bean.QueryNetvalue.FundInfo;
import cn.com.garbeNo.bean.QueryNetvalue.FundState;
import cn.com.garbeNo.bean.QueryNetvalue.TradeList;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.view.AlertMessageDialog;

class FundShareResultHandler implements cn.com.garbeNo.adapter.ShareActionCallback {
	final HoldingDetailActivity owner;

	FundShareResultHandler(HoldingDetailActivity activity)
	{
		super();
		owner = activity;
	}

    @Override
    public void onShareAction(ReturnList returnList, int actionId) {

        // Any actionId other than 1 to 4 matches no case, and nothing happens.
        switch (actionId) {
            case 1: //申购
                // A new FundInfo is stored on the owner for each purchase, because the dialog
                // listeners read owner.fundInfo later, after this method has returned.
                owner.fundInfo = new FundInfo();

                FundState fundstate = new FundState();
                TradeList tradeList = new TradeList();
                fundstate.fundname = returnList.fundname;
                fundstate.fundcode = returnList.fundcode;
                // Net value, fund type and business flag come from the static sevenDayYield. Name,
                // code and share type come from the tapped row.
                fundstate.pernetvalue = HoldingDetailActivity.sevenDayYield.pernetvalue;
                fundstate.fundtype = HoldingDetailActivity.sevenDayYield.fundtype;
                tradeList.businFlag = HoldingDetailActivity.sevenDayYield.businflag;
                tradeList.shareType = returnList.sharetype;
                tradeList.fundCode = returnList.fundcode;
                owner.fundInfo.fundState = fundstate;
                owner.fundInfo.tradeLimit = tradeList;

                // hasValuationState is checked first, and isSpecialBusiness only when it is false.
                // With both false, a notice says the fund cannot be traded in its current state.
                if (owner.hasValuationState) {
                    // The checks run in order: no assessment, then an expired assessment, then a
                    // fund risk above the account's. The first match shows a dialog, and the save
                    // screen opens directly only when none of them match.
                    if (!owner.isAccountFlagTrue()) {
                        new AlertMessageDialog(owner.activity, "您还未进行风险测评", "温馨提示", "立即测评", "取消", new RiskTestNowListener(this), null);
                    } else if (owner.isAccountFlagNotFalse()) {
                        new AlertMessageDialog(owner.activity, "您的风险测评已过期", "温馨提示", "立即测评", "取消", new RiskExpiredListener(this), null);
                    } else if (owner.isRiskLevelAboveLimit()) {
                        // Only the high-risk dialog is kept in owner.exitDialog, because both of
                        // its listeners close it through that field after they navigate.
                        owner.exitDialog = new AlertMessageDialog(owner.activity, "该基金风险等级高于您的账户风险等级", "温馨提示", "继续购买", "重新测评", new HighRiskBuyDismissListener(this),
                                                             new HighRiskRetestDismissListener(this));
                    } else {
                        // This branch passes false as the second and fourth openSave arguments.
                        // The isSpecialBusiness branch passes true for both.
                        ActivityNavigator.openSave(owner.activity, false, owner.fundInfo, false, owner.isSpecialBusiness, owner.hasValuationState);
                    }
                } else if (owner.isSpecialBusiness) {
                    if (!owner.isAccountFlagTrue()) {
                        // These dialogs use the Buy-named listeners, which open the same risk
                        // assessment screen as the listeners in the branch above.
                        new AlertMessageDialog(owner.activity, "您还未进行风险测评", "温馨提示", "立即测评", "取消", new RiskTestNowBuyListener(this), null);
                    } else if (owner.isAccountFlagNotFalse()) {
                        new AlertMessageDialog(owner.activity, "您的风险测评已过期", "温馨提示", "立即测评", "取消", new RiskExpiredBuyListener(this), null);
                    } else if (owner.isRiskLevelAboveLimit()) {
                        owner.exitDialog = new AlertMessageDialog(owner.activity, "该基金风险等级高于您的账户风险等级", "温馨提示", "继续购买", "重新测评", new HighRiskBuyConfirmListener(this),
                                                             new HighRiskRetestConfirmListener(this));

                    } else {
                        ActivityNavigator.openSave(owner.activity, true, owner.fundInfo, true, owner.isSpecialBusiness, owner.hasValuationState);
                    }
                } else {
                    // The notice puts sevenDayYield.fundstateName into the message and has a
                    // single confirm button; redemption and conversion use the same notice.
                    new AlertMessageDialog(owner.activity, "温馨提示", "当前基金状态为" + HoldingDetailActivity.sevenDayYield.fundstateName + ",不可进行交易",
                                                "确定");
                }
                break;
            case 2: //赎回
                // canWithdraw gates redemption and canConvert gates conversion. The dividend
                // action has no gate and always opens.
                if (owner.canWithdraw) {
                    ActivityNavigator.openSellOut(owner.activity, returnList);
                } else {
                    new AlertMessageDialog(owner.activity, "温馨提示", "当前基金状态为" + HoldingDetailActivity.sevenDayYield.fundstateName + ",不可进行交易",
                                                "确定");
                }
                break;
            case 3: //转换
                if (owner.canConvert) {
                    // Conversion receives the static sevenDayYield as well as the tapped row.
                    ActivityNavigator.openSubPurchase(owner.activity, returnList, HoldingDetailActivity.sevenDayYield);
                } else {
                    new AlertMessageDialog(owner.activity, "温馨提示", "当前基金状态为" + HoldingDetailActivity.sevenDayYield.fundstateName + ",不可进行交易",
                                                "确定");
                }
                break;
            case 4: //分红
				ActivityNavigator.openDividends(owner.activity, returnList);
                break;
        }

    }
}
