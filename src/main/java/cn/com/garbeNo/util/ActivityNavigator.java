/*
 * Gathers the app's screen transitions into static helpers: each method builds an explicit Intent
 * for one target activity, attaches what that screen needs under fixed string keys, and starts it
 * from the caller. The keys and boolean flags are a contract with the receiving activities, which
 * read them back by the same spelling, so renaming either side breaks the link without a compile
 * error. Many helpers share the detail screen MoreLambDetailActivityNew_ and differ only in flags
 * and text. Six of its agreement pages load a bundled asset, decode it as GB2312 and pass the
 * whole text as the "context" extra. Helpers that expect an answer call startActivityForResult
 * with request codes 96 to 99, which the caller's onActivityResult has to match.
 */
package cn.com.garbeNo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.garbeNo.bean.BonusBean.Bonus;
import cn.com.garbeNo.bean.FundValSelect;
import cn.com.garbeNo.bean.GetAnnouncementBean;
import cn.com.garbeNo.bean.HistoryTradeBean;
import cn.com.garbeNo.bean.QueryChinaPayAddBankBean;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.bean.QueryNetvalue;
import cn.com.garbeNo.bean.QueryQrnhsylBean;
import cn.com.garbeNo.bean.SaleBean;
import cn.com.garbeNo.bean.SaleBean.Body.FundSale;
import cn.com.garbeNo.bean.TargetFundsBean;
import cn.com.garbeNo.bean.ValuQueryBean;
import cn.com.garbeNo.dividends.DividendsActivity_;
import cn.com.garbeNo.dividends.DividendsModifyActivity_;
import cn.com.garbeNo.dividends.DividendsResultActivity_;
import cn.com.garbeNo.home.Home2Activity_;
import cn.com.garbeNo.login.LoginActivity_;
import cn.com.garbeNo.more.MoreActivity_;
import cn.com.garbeNo.more.MoreLambDetailActivityNew_;
import cn.com.garbeNo.more.MoreLockActivity_;
import cn.com.garbeNo.more.MoreLockPwdActivityStep1_;
import cn.com.garbeNo.myassets.MyAssetsActivity_;
import cn.com.garbeNo.myassets.MyAssetsDetailActivity_;
import cn.com.garbeNo.myassets.SellOutActivity_;
import cn.com.garbeNo.myassets.SellOutSureActivity_;
import cn.com.garbeNo.myassets.SellResultActivity_;
import cn.com.garbeNo.myassets.SellResultFailActivity_;
import cn.com.garbeNo.myassets.SellResultSuccessActivity_;
import cn.com.garbeNo.open_account.OpenAccounRiskActivity_;
import cn.com.garbeNo.open_account.OpenAccountActivity1_;
import cn.com.garbeNo.open_account.OpenAccountActivity2_;
import cn.com.garbeNo.open_account.OpenAccountAgreementActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterAddBankCardActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterInfoActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterModifyBankCardActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterMyBankCardActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterPwdManageActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterRiskActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterSettingActivity_;
import cn.com.garbeNo.personalcenter.PersonalCenterSettingDetailActivity_;
import cn.com.garbeNo.product.ProductActivityNew_;
import cn.com.garbeNo.product.ProductDetailActivityNew_;
import cn.com.garbeNo.save.SaveActivity_;
import cn.com.garbeNo.subPurchase.SubPurchaseActivity_;
import cn.com.garbeNo.subPurchase.SubPurchaseConfirmActvity_;
import cn.com.garbeNo.subPurchase.SubPurchaseResultActivity_;
import cn.com.garbeNo.tradequery.TradeQueryActivity_;
import cn.com.garbeNo.tradequery.TradeQueryDetailActivity_;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Holds only static methods and no fields, so any activity can call them without setup; each call
 * starts exactly one screen and keeps nothing afterwards.
 */
public class ActivityNavigator
{

	/**
	 * 定投必读
	 * 
	 * @param activity
	 */
	public static void openRegularInvestGuide(Activity activity)
	{
		// Unlike the asset-based helpers below, this agreement text lives in code, so changing the
		// wording means editing the string literal here.
		String context = "";
		Intent intent = new Intent();
		intent.setClass(activity, MoreLambDetailActivityNew_.class);
		// The detail screen serves many pages and picks its mode from whichever boolean flag is
		// set: isFromSave here, isFromOpen, isFromToCash or isFromLamb elsewhere. The key spelling
		// must match exactly what that screen reads.
		intent.putExtra("isFromSave", true);
		intent.putExtra("title", "定投必读");
		intent.putExtra("nextTitle", "示例理财机构基金网上交易直销定期投资申购协议");
		context = "第一章 总则\n" + "第一条 示例理财机构（以下简称“本公司”）为规范通过本公司网上交易方式进行的由本公司募集并管理"
				+ "的开放式基金（以下简称“基金”）定期投资行为，特订立《示例理财机构网上交易基金定期投资业务规则》（以下简称“本规则"
				+ "”）。在网上交易过程中涉及的投资者、指定银行、本公司及其他有关机构皆应遵守本规则。\n"
				+ "第二条 本规则依据《中华人民共和国证券投资基金法》、《证券投资基金运作管理办法》、《证券投资基金"
				+ "销售管理办法》及其他相关法律、法规，以及《示例理财机构基金网上交易业务规则》（以下简称“网"
				+ "上直销业务规则”）的规章要求制定。\n"
				+ "第三条 本规则中未提及或未明确规定的相关事宜应参照本公司《网上直销业务规则》和相关公告。\n"
				+ "第二章 释义\n"
				+ "第四条 网上交易基金定期投资业务（以下简称“定投业务”）包含以下四类业务：\n"
				+ "（1） 定期定额申购业务：投资者通过本公司网上交易系统提交申请，约定扣款时间、扣款金额、投资基金名称，委托本公司完成扣款及基"
				+ "金申购申请的一种基金投资方式。\n"
				+ "（2） 定期不定额申购业务：投资者通过本公司网上交易系统提交申请，约定扣款时间、投资基金名称，用指定的计算方法计算出投资金额、"
				+ "委托本公司完成扣款及基金申购申请的一种基金投资方式。\n"
				+ "（3）定期定额转换业务：投资者通过本公司网上直销提交申请，约定转换日期、转入基金名称、转入基金份额，委托本公司完成基金转换的一种"
				+ "基金投资方式。\n"
				+ "（4）定期不定额转换业务：投资者通过本公司网上直销系统提交申请，约定转换时间、投资基金名称，用指定的计算方法计算出转换金额、委托本"
				+ "公司完成基金转换的一种基金投资方式。\n" + "第三章 签定协议\n" + "第五条 投资者新增定投计划前，须签订本协议所列条款。\n" + "第四章 设置定投计划\n"
				+ "第六条 投资者通过本公司交易设置定投计划，该计划须包括但不限于以下事项：设置指定投资日、投资基金、每期投资金额、级差等。\n"
				+ "第七条 投资者开户当天可以设置定投计划，定投计划于设定后次日生效。如开户确认失败，则开户时设置的定投计划也同时终止。\n"
				+ "第八条 一个投资者可以同时申请开立多个定投计划。同个扣款日有多个定投投资计划的定投顺序由系统按随机原则处理。\n"
				+ "第九条 定投业务的投资限制：无特殊规定，参照基金网上交易业务指南和相关基金的《基金合同》及《招募说明书》。有"
				+ "特殊规则的均按照《关于调低旗下开放式基金定期定额投资申购金额下限的公告》中对最低投资限额执行，投资者每次设定的投资额必须"
				+ "大于或等于最低投资限额。\n" + "第五章 定投计划变更\n" + "第十条 定投计划的可变更事项包括：\n" + "（1）变更指定投资日。\n"
				+ "（2）变更指定投资金额或份额。\n"
				+ "第十一条定投计划的变更生效：投资者变更定投计划一般可在次日生效。其中变更指定投资日时，若进行变更的操作日既在原计"
				+ "划指定投资日之前，又在新计划指定投资日（变更后的指定投资日）之前，则本期即可按新计划的指定投资日执行；否则从下期起按新"
				+ "计划的指定投资日执行，本期仍按原计划指定投资日执行。\n" + "第六章 定投业务退出计划\u00a0\n"
				+ "第十二条定期定额计划，计划终止后立即生效。如当前工作日为定期定额扣款日，则不能终止该计划。\n"
				+ "第十三条 当投资者账户余额不足、账户状态不正常或网络故障、系统故障不可抗力导致计划实际投资日无法定投成功的情况下，"
				+ "该笔定投交易申请将不予顺延至执行，本次定投申请失效。本期定投失败不影响下期定投计划的执行，如连续三次定投不成功，系统将"
				+ "自动终止该定投计划。\n" + "第七章 注意事项\n" + "第十四条 投资者通过本公司办理交易账户撤销、基金账户销户等业务申请时，须先终止定投计划。\n"
				+ "第十五条 投资者设置定投计划后，若计划指定投资日为非工作日时，则实际投资日将顺延至下一个工作日。如果计划指定投资日为月末，"
				+ "且恰为非工作日，则实际投资日将顺延至下月第一个工作日（包括跨年度）。\n" + "第十六条 如果扣款银行卡发生挂失、损坏更换、销卡等异常情况，在网上交易定投申购的实际扣款日将有可能扣"
				+ "款失败。投资者在扣款银行卡发生上述异常情况时，须尽快终止网上交易定投申购计划，并进行扣款银行卡的变更手续，在扣款银行卡变更完成后，投资者可以使用新的"
				+ "扣款银行卡重新绑定以及重新办理网上交易定投申购计划。投资者未及时采取上述必要措施所产生的一切后果，由该投资者自行承担。\n"
				+ "第十七条 在实际投资日，系统按投资者预先设置的状态对有效的定投计划自动发起定投申请，投资者不能对该交易申请进行撤单。\n"
				+ "第七章 附则\u00a0\n" + "第十八条 本规则为网上交易业务规则之补充，与网上交易业务规则具有同等效力。\n"
				+ "第十九条 本公司有权根据实际情况的变更对本规则做出及时的修订。\n" + "第二十条 本规则的解释权归本公司所有。\n" + "\n"
				+ "基金网上交易直销定期定额申购业务风险须知\n" + "本人已仔细阅读，并同意遵守如下规定：\n"
				+ "1、委托人必须是指定扣款账户所有人，指定扣款账户可以支付委托人指定业务的款项。我公司仅根据委托人的交易申请向有关银行发出委托收付款指令，但并不保证委托收付款"
				+ "一定成功。委托人有义务及时查询交易申请的成交情况，因委托人未及时查询而造成的不利后果，由委托人自行承担。\n"
				+ "2、本公司将根据委托人的交易申请办理指定扣款账户收付款业务，如委托人通过基金网上交易直销方式提交交易申请，应详细阅读并遵从《示例理财机构基金网上交易直销定期定额"
				+ "申购协议》及网上交易委托代扣协议等文件的规定，并妥善保管其账户信息和密码，本公司仅对委托人的交易申请作表面真实性审查，任何根据使用委托人账户信息和密码提交的交易申请而进行的收付款，其后果"
				+ "将由委托人承担。\n"
				+ "3、指定扣款账户因存款余额不足等任何原因造成无法转账收付的，委托人的交易申请相应失败，其后果将由委托人自行承担。\n"
				+ "4、如委托人终止或变更使用指定扣款账号的，应当立即向本公司办理定期定额计划的终止或变更手续。在本协议终止或变更完成之前依据本协议进行的委托收付款均对委托人具有法律约束力。\n"
				+ "5、委托人需妥善保护指定扣款账号的安全，本公司仅根据本协议通过该账户办理委托收付款业务，任何第三方利用该账户进行盗用、转移资金或任何非法活动，或该账户发生诉讼、冻结或任何纠纷均由委托"
				+ "人负责而与本公司无关。\n"
				+ "6、委托人对转账款项金额有疑问时，须向本公司查询，除非本公司存在操作明显错误或重大过失，否则委托人不应对委托收付的效力提出质疑。\n"
				+ "7、鉴于本协议是基于本公司与相关银行的合作关系，因此一旦相关的合作关系终止，本协议将自动终止。\n"
				+ "8、本协议的生效并不以本公司和委托人本人签署作为必要条件，委托人一旦开通该项业务即视为已认真阅读本协议内容并充分知晓和理解，且同意、接受并遵照执行各约定事项。\n"
				+ "9、与本协议有关的任何争议均应友好协商解决，协商不成则缔约方确认同意提交深圳市仲裁委员会以仲裁形式解决。\n" + "\n" + "示例理财机构\n" + "\n"
				+ "2010年12月21日";
		// The whole agreement travels as one string extra, and Intent extras pass through the
		// system's size-limited binder buffer, so very long text counts against that limit.
		intent.putExtra("context", context);
		activity.startActivity(intent);
	}

	/**
	 * 关于我们
	 * 
	 * @param activity
	 */
	public static void openAboutUs(Activity activity)
	{

		// Only this helper sets isNotitle, on top of the isFromOpen flag that the agreement pages
		// also use.
		Intent intent = new Intent();
		intent.setClass(activity, MoreLambDetailActivityNew_.class);
		intent.putExtra("isFromOpen", true);
		intent.putExtra("isNotitle", true);
		intent.putExtra("title", "关于我们");
		intent.putExtra("nextTitle", "关于我们");

		String context = "";
		InputStream is = null;
		// available() on the asset stream is taken as the file length, a single read() fills a
		// buffer of that size, and the bytes are then decoded. An empty asset gives a zero-length
		// buffer and an empty string.
		try {
			// 获取InputStream
			is = activity.getAssets().open("aboutus.txt");
			// 获取文件的字节数
			int lenght = is.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			// 将文件中的数据读到byte数组中
			is.read(buffer);
			// Closing happens only on the success path, before the bytes are decoded.
			is.close();
			// The asset must be saved in GB2312; a file in another encoding, such as UTF-8, would
			// decode to garbled Chinese text.
			context = new String(buffer, "GB2312");

		} catch (IOException e) {
			// A missing or unreadable asset is rethrown unchecked, so the calling activity crashes
			// instead of opening an empty page; the "" default never reaches the Intent on this
			// path.
			throw new RuntimeException(e);
		}

		intent.putExtra("context", context);
		activity.startActivity(intent);
	}

	/**
	 * 帮助
	 * 
	 * @param activity
	 */
	public static void openHelp(Activity activity)
	{

		Intent intent = new Intent();
		intent.setClass(activity, MoreLambDetailActivityNew_.class);
		// Equivalent to openLambDetail(activity, 10, true, "使用帮助"): same target, same keys, with
		// the help number fixed at 10.
		intent.putExtra("helpsNum", 10);
		intent.putExtra("isFromLamb", true);
		intent.putExtra("title", "使用帮助");
		activity.startActivity(intent);
	}

	/**
	 * 电子协议
	 * 
	 * @param activity
	 */
	public static void openElectronicTradeAgreement(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, MoreLambDetailActivityNew_.class);
		intent.putExtra("isFromOpen", true);
		intent.putExtra("title", "协议详情");
		// Each agreement helper pairs its asset file with its own nextTitle, while title stays
		// "协议详情" for opentip1, opentip2 and opentip3.
		intent.putExtra("nextTitle", "示例理财电子交易协议");
		String context = "";
		InputStream is = null;
		// Reads opentip1.txt with the same available/read/GB2312 steps as openAboutUs, and fails
		// the same way when the asset cannot be opened.
		try {
			// 获取InputStream
			is = activity.getAssets().open("opentip1.txt");
			// 获取文件的字节数
			int lenght = is.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			// 将文件中的数据读到byte数组中
			is.read(buffer);
			is.close();
			context = new String(buffer, "GB2312");// 转码
		} catch (IOException e) {

			throw new RuntimeException(e);
		}
		// The extra key is "context" for every text page, so the detail screen finds the text in
		// one place whichever helper sent it.
		intent.putExtra("context", context);
		activity.startActivity(intent);
	}

	/**
	 * 转账汇款业务规则
	 * 
	 * @param activity
	 */
	public static void openDirectTransferRules(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, MoreLambDetailActivityNew_.class);
		// Uses the isFromOpen mode, like openElectronicTradeAgreement, and differs only in
		// nextTitle and the asset opentip2.txt.
		intent.putExtra("isFromOpen", true);
		intent.putExtra("title", "协议详情");
		intent.putExtra("nextTitle", "示例理财网上直销转账汇款业务规则");
		String context = "";
		InputStream is = null;
		// Same read-and-decode sequence as above, applied to opentip2.txt.
		try {
			// 获取InputStream
			is = activity.getAssets().open("opentip2.txt");
			// 获取文件的字节数
			int lenght = is.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			// 将文件中的数据读到byte数组中
			is.read(buffer);
			is.close();
			context = new String(buffer, "GB2312");// 转码
		} catch (IOException e) {

			throw new RuntimeException(e);
		}
		intent.putExtra("context", context);
		activity.startActivity(intent);
	}

	/**
	 * 投资人权益须知
	 * 
	 * @param activity
	 */
	public static void openInvestorRightsNotice(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, MoreLambDetailActivityNew_.class);
		// Third isFromOpen page, differing only in nextTitle and the asset opentip3.txt.
		intent.putExtra("isFromOpen", true);
		intent.putExtra("title", "协议详情");
		intent.putExtra("nextTitle", "证券投资基金投资人权益须知");
		String context = "";
		InputStream is = null;
		// Same read-and-decode sequence, applied to opentip3.txt.
		try {
			// 获取InputStream
			is = activity.getAssets().open("opentip3.txt");
			// 获取文件的字节数
			int lenght = is.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			// 将文件中的数据读到byte数组中
			is.read(buffer);
			is.close();
			context = new String(buffer, "GB2312");// 转码
		} catch (IOException e) {

			throw new RuntimeException(e);
		}
		intent.putExtra("context", context);
		activity.startActivity(intent);
	}

	/**
	 * 赎回T0协议
	 * 
	 * @param activity
	 */
	public static void openT0RedemptionAgreement(Activity activity)
	{

		Intent intent = new Intent();
		intent.setClass(activity, MoreLambDetailActivityNew_.class);
		// isFromToCash is shared with openBusinessRules. The two pages differ only by title,
		// nextTitle and the asset they load: agreement.txt here, rule.txt there.
		intent.putExtra("isFromToCash", true);
		intent.putExtra("title", "协议");
		intent.putExtra("nextTitle", "示例理财网上直销货币基金T+0赎回业务协议");
		String context = "";
		InputStream is = null;
		// Same asset read as the other text pages; agreement.txt must also be GB2312.
		try {
			// 获取InputStream
			is = activity.getAssets().open("agreement.txt");
			// 获取文件的字节数
			int lenght = is.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			// 将文件中的数据读到byte数组中
			is.read(buffer);
			is.close();
			context = new String(buffer, "GB2312");
		} catch (IOException e) {

			throw new RuntimeException(e);
		}
		intent.putExtra("context", context);
		activity.startActivity(intent);
	}

	/**
	 * 业务规则
	 * 
	 * @param activity
	 */
	public static void openBusinessRules(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, MoreLambDetailActivityNew_.class);
		// Same isFromToCash mode as the T+0 agreement, with rule.txt as the text source.
		intent.putExtra("isFromToCash", true);
		intent.putExtra("title", "业务规则");
		intent.putExtra("nextTitle", "示例理财网上直销货币基金T+0赎回业务规则");
		String context = "";
		InputStream is = null;
		// Same asset read; a missing rule.txt throws a RuntimeException just like the other pages.
		try {
			// 获取InputStream
			is = activity.getAssets().open("rule.txt");
			// 获取文件的字节数
			int lenght = is.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			// 将文件中的数据读到byte数组中
			is.read(buffer);
			is.close();
			context = new String(buffer, "GB2312");
		} catch (IOException e) {

			throw new RuntimeException(e);
		}
		intent.putExtra("context", context);
		activity.startActivity(intent);
	}

	/**
	 * 启动主页
	 * 
	 * @param activity
	 */
	public static void startHome(Activity activity)
	{
		// No beanlist extra is set, unlike openHomeWithAnnouncements, so on this path the home
		// screen gets null when it asks for that list.
		Intent intent = new Intent(activity, Home2Activity_.class);
		activity.startActivity(intent);
	}

	/**
	 * 打开详情页
	 * 
	 * @param activity
	 * @param helpNum
	 * @param isFromLamb
	 */
	public static void openLambDetail(Activity activity, int helpNum, boolean isFromLamb, String title)
	{
		// General form of openHelp: the caller chooses the help number, the isFromLamb flag and
		// the title, and no "context" text is passed.
		Intent intent = new Intent();
		intent.setClass(activity, MoreLambDetailActivityNew_.class);
		intent.putExtra("helpsNum", helpNum);
		intent.putExtra("isFromLamb", isFromLamb);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

	/**
	 * 打开产品详情页
	 * 
	 * @param activity
	 * @param fundTypeList
	 * @param type
	 */
	public static void openProductDetail(Activity activity, FundValSelect.FundTypeList fundTypeList, String type)
	{
		Intent intent = new Intent(activity, ProductDetailActivityNew_.class);
		// The bean must implement Parcelable or Serializable for a putExtra overload to accept it;
		// type is forwarded as a plain string.
		intent.putExtra("fundTypeList", fundTypeList);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	/**
	 * 查询交易详情
	 * 
	 * @param activity
	 * @param bean
	 */
	public static void openTradeQueryDetail(Activity activity, HistoryTradeBean.ReturnList bean)
	{
		Intent intent = new Intent();
		intent.setClass(activity, TradeQueryDetailActivity_.class);
		// The key is "returnLists", plural, unlike the "returnList" key the fund-share helpers
		// use, so the detail screen must read that exact name.
		intent.putExtra("returnLists", bean);
		// Request code 99 is also used by the valuation detail, the account-opening risk test,
		// three of the risk screens and two login helpers. A caller that launches more than one of
		// these must tell the results apart by something other than the code.
		activity.startActivityForResult(intent, 99);
	}

	/**
	 * 开户第二步
	 * 
	 * @param activity
	 * @param openTradeAcco
	 */
	public static void openAccountStep2(Activity activity, QueryChinaPayAddBankBean.MerOpentradeacco openTradeAcco,
			String sex, String moblie)
	{
		Intent intent = new Intent();
		intent.setClass(activity, OpenAccountActivity2_.class);
		// The bank details travel under "chinaPayDetail", and the mobile number under the key
		// spelled "moblie"; the second step reads these names as written.
		intent.putExtra("chinaPayDetail", openTradeAcco);
		intent.putExtra("sex", sex);
		intent.putExtra("moblie", moblie);
		activity.startActivity(intent);
	}

	/**
	 * 分红页面
	 * 
	 * @param activity
	 * @param returnListShare
	 */
	public static void openDividends(Activity activity, QueryFundShareBean.ReturnList returnListShare)
	{
		Intent intent = new Intent(activity, DividendsActivity_.class);
		// The same fund-share bean type and "returnList" key are used by the dividends,
		// dividend-modify, sell-out, sell-confirm and purchase screens, so one bean can be handed
		// along that flow.
		intent.putExtra("returnList", returnListShare);
		activity.startActivity(intent);
	}

	/**
	 * 打开申购页面
	 */
	public static void openSubPurchase(Activity activity, QueryFundShareBean.ReturnList returnList,
			QueryQrnhsylBean.QiriNianhuaShouyi qiriNianhuaShouyi)
	{
		Intent intent = new Intent(activity, SubPurchaseActivity_.class);
		intent.putExtra("returnList", returnList);
		// Passes the selected fund together with its yield bean; either may be null, and the
		// purchase screen then finds no value under that key.
		intent.putExtra("qiriNianhuaShouyi", qiriNianhuaShouyi);
		activity.startActivity(intent);
	}

	/**
	 * 打开申购确认页面
	 */
	public static void openSubPurchaseConfirm(Activity activity, QueryFundShareBean.ReturnList returnList,
			TargetFundsBean.TargetFund targetFundBean, String applySum)
	{
		Intent intent = new Intent(activity, SubPurchaseConfirmActvity_.class);
		intent.putExtra("returnList", returnList);
		// Keys here are "targetFund" and "applysum" in lower case. openSubPurchaseResult reuses
		// the same three keys, so the result screen can read them the way the confirm screen does.
		intent.putExtra("targetFund", targetFundBean);
		// The amount stays a String exactly as the caller formatted it; nothing here parses or
		// checks it.
		intent.putExtra("applysum", applySum);
		activity.startActivity(intent);
	}

	/**
	 * 卖出成功
	 * 
	 * @param activity
	 * @param saleBean
	 */
	public static void openSellSuccess(Activity activity, SaleBean saleBean, String fundName, String acco,
			Double lastSum)
	{
		Intent intent = new Intent(activity, SellResultSuccessActivity_.class);
		intent.putExtra("salebean", saleBean);
		intent.putExtra("fundname", fundName);
		// lastSum is a boxed Double, so Java picks the Serializable overload without unboxing. A
		// null value is stored rather than throwing a NullPointerException.
		intent.putExtra("lastsum", lastSum);
		intent.putExtra("acco", acco);
		activity.startActivity(intent);
	}

	/**
	 * 打开估值查询详情页面
	 * 
	 * @param activity
	 * @param valuBean
	 */
	public static void openValuationSettingDetail(Activity activity, ValuQueryBean.ValuBean valuBean)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterSettingDetailActivity_.class);
		intent.putExtra("valuBean", valuBean);
		// Uses request code 99, the same code as openTradeQueryDetail; see that note.
		activity.startActivityForResult(intent, 99);
	}

	/**
	 * 卖出失败
	 */
	public static void openSellFail(Activity activity, String msg)
	{
		Intent intent = new Intent(activity, SellResultFailActivity_.class);
		// Only the failure message is passed, so the failure screen has no bean to show.
		intent.putExtra("msg", msg);
		activity.startActivity(intent);
	}

	/**
	 * 卖出结果：date (yyyyMMdd) 之后的交易日
	 */
	public static void openSellResult(Activity activity, String date)
	{
		Intent intent = new Intent(activity, SellResultActivity_.class);
		// The date string is forwarded unchanged; nothing here checks that it really is yyyyMMdd,
		// so the caller is responsible for the format.
		intent.putExtra("date", date);
		activity.startActivity(intent);
	}

	/**
	 * 打开银行账户修改页面
	 * 
	 * @param activity
	 * @param bankacco
	 * @param bankname
	 * @param identitytype
	 * @param identityno
	 * @param bankserial
	 * @param capitalmode
	 * @param tradeacco
	 */
	public static void openModifyBankCard(Activity activity, String bankacco, String bankname, String identitytype,
			String identityno, String bankserial, String capitalmode, String tradeacco)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterModifyBankCardActivity_.class);
		// Each of the seven strings goes under a key equal to its parameter name, so the order of
		// the arguments matters only at the call site.
		intent.putExtra("bankacco", bankacco);
		intent.putExtra("bankname", bankname);
		intent.putExtra("identitytype", identitytype);
		intent.putExtra("identityno", identityno);
		intent.putExtra("bankserial", bankserial);
		intent.putExtra("capitalmode", capitalmode);
		intent.putExtra("tradeacco", tradeacco);
		// Request code 98 is shared with openRiskFromSave and openLoginFromMyAssets.
		activity.startActivityForResult(intent, 98);
	}

	/**
	 * 打开风险测评
	 */
	public static void openOpenAccountRisk(Activity activity, String username, String idcard, boolean isFromOpen)
	{
		Intent intent = new Intent();
		intent.setClass(activity, OpenAccounRiskActivity_.class);
		// The keys are camelCase ("userName", "idCard") while the parameters are lower case; the
		// risk screen reads the keys, not the parameter names.
		intent.putExtra("userName", username);
		intent.putExtra("idCard", idcard);
		intent.putExtra("isFromOpen", isFromOpen);
		activity.startActivityForResult(intent, 99);
	}

	/**
	 * 跳转到主页方法
	 */
	public static void openHomeWithAnnouncements(Activity activity, ArrayList<GetAnnouncementBean.Announcement> beanlist)
	{
		Intent intent = new Intent(activity, Home2Activity_.class);
		// putParcelableArrayListExtra requires the Announcement type to be Parcelable, which the
		// generic bound of that method enforces at compile time.
		intent.putParcelableArrayListExtra("beanlist", beanlist);
		activity.startActivity(intent);
	}

	/**
	 * 从定投页面打开风险测评
	 */
	public static void openRiskFromSave(Activity activity, boolean isManualSave)
	{
		Intent intent = new Intent();
		// Four helpers open PersonalCenterRiskActivity_ for a result, each with its own flag:
		// isFromSave, isFromAssets, isFromSubPurchase or isFromPersonalCenterInfo.
		// openRiskAssessment opens it with no flag and expects no result.
		intent.setClass(activity, PersonalCenterRiskActivity_.class);
		// The caller's isManualSave value is stored under the key isFromSave, so passing false
		// still sends the key, with the value false.
		intent.putExtra("isFromSave", isManualSave);
		// Code 98 here, whereas the other risk entry points use 99.
		activity.startActivityForResult(intent, 98);
	}

	/**
	 * 进入定期定投方法
	 */
	public static void openSave(Activity activity, boolean isManualSaveIn, QueryNetvalue.FundInfo fundInfo,
			boolean isFromProduct, boolean isCanBuy, boolean isCanAutoBuy)
	{
		Intent intent = new Intent(activity, SaveActivity_.class);
		// All five values always travel together; fundInfo may be null, and the other four
		// booleans are always present.
		intent.putExtra("isManualSaveIn", isManualSaveIn);
		intent.putExtra("fundInfo", fundInfo);
		intent.putExtra("isFromProduct", isFromProduct);
		intent.putExtra("isCanBuy", isCanBuy);
		intent.putExtra("isCanAutoBuy", isCanAutoBuy);
		activity.startActivity(intent);

	}

	/**
	 * 分红结果页面
	 * 
	 * @param activity
	 */
	public static void openDividendsResult(Activity activity, boolean flag, String msg, Bonus bonus, String type_old,
			String type_new, QueryFundShareBean.ReturnList returnList)
	{
		Intent intent = new Intent(activity, DividendsResultActivity_.class);
		// The flag parameter is stored as "isSuccess", the same key openSubPurchaseResult uses for
		// its outcome.
		intent.putExtra("isSuccess", flag);
		intent.putExtra("msg", msg);
		intent.putExtra("bonus", bonus);
		intent.putExtra("type_old", type_old);
		intent.putExtra("type_new", type_new);
		intent.putExtra("returnList", returnList);
		activity.startActivity(intent);
	}

	/**
	 * 打开申购结果界面
	 */
	public static void openSubPurchaseResult(Activity activity, boolean flag, String msg, FundSale body,
			QueryFundShareBean.ReturnList returnList, TargetFundsBean.TargetFund targetFundBean, String applySum)
	{
		Intent intent = new Intent(activity, SubPurchaseResultActivity_.class);
		intent.putExtra("isSuccess", flag);
		intent.putExtra("msg", msg);
		// The sale body goes under "fundSale"; the other keys mirror openSubPurchaseConfirm, so
		// the result screen receives the same fund, target and amount that were confirmed.
		intent.putExtra("fundSale", body);
		intent.putExtra("returnList", returnList);
		intent.putExtra("targetFund", targetFundBean);
		intent.putExtra("applysum", applySum);
		activity.startActivity(intent);
	}

	/**
	 * 打开公告详情页
	 */
	public static void openAnnouncementDetail(Context context, GetAnnouncementBean.Announcement bean)
	{
		// The builder returns an Intent already aimed at MoreLambDetailActivityNew_. Only "notice"
		// is added, none of the mode flags, and the method takes any Context rather than an
		// Activity.
		Intent intent = MoreLambDetailActivityNew_.builder(context).get();
		intent.putExtra("notice", bean);
		context.startActivity(intent);
	}

	/**
	 * 进入个人中心
	 */
	public static void openPersonalCenter(Activity activity)
	{
		Intent intent = new Intent(activity, PersonalCenterActivity_.class);
		activity.startActivity(intent);
	}

	/**
	 * 进入我的资产详情
	 */
	public static void openMyAssetsDetail(Activity activity, ArrayList<QueryFundShareBean.ReturnList> returnList)
	{
		Intent intent = new Intent();
		intent.setClass(activity, MyAssetsDetailActivity_.class);
		// ArrayList has no dedicated putExtra overload, so the list goes in through the
		// Serializable one and its elements are written by Java serialization.
		intent.putExtra("returnList", returnList);
		activity.startActivity(intent);

	}

	/**
	 * 进入分红修改页面
	 */
	public static void openDividendsModify(Activity activity, QueryFundShareBean.ReturnList returnListShare)
	{
		Intent intent = new Intent(activity, DividendsModifyActivity_.class);
		// Same key and bean type as openDividends; only the target activity differs.
		intent.putExtra("returnList", returnListShare);
		activity.startActivity(intent);

	}

	/**
	 * 打开风险测评页面
	 */
	public static void openRiskFromAssets(Activity activity, boolean isFromAssets)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterRiskActivity_.class);
		// isFromAssets is set to whatever the caller passes, so false still adds the key.
		intent.putExtra("isFromAssets", isFromAssets);
		activity.startActivityForResult(intent, 99);

	}

	/**
	 * 打开产品列表
	 */
	public static void openProductList(Activity activity)
	{
		Intent intent = new Intent(activity, ProductActivityNew_.class);
		activity.startActivity(intent);
	}

	/**
	 * 跳转到卖出页面
	 */
	public static void openSellOut(Activity activity, QueryFundShareBean.ReturnList bean)
	{
		Intent intent = new Intent(activity, SellOutActivity_.class);
		// The key is "returnList", matching openSellOutConfirm, so the sell screen can forward the
		// same bean to the confirm step.
		intent.putExtra("returnList", bean);
		activity.startActivity(intent);
	}

	/**
	 * 打开风险测评页面
	 */
	public static void openRiskFromSubPurchase(Activity activity, boolean isFromSubPurchase)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterRiskActivity_.class);
		// Same target and request code as openRiskFromAssets; the flag key is the only difference.
		intent.putExtra("isFromSubPurchase", isFromSubPurchase);
		activity.startActivityForResult(intent, 99);

	}

	/**
	 * 打开查询交易
	 */
	public static void openTradeQuery(Activity activity)
	{
		Intent intent = new Intent(activity, TradeQueryActivity_.class);
		activity.startActivity(intent);

	}

	/**
	 * 跳转到卖出确认页面
	 */
	public static void openSellOutConfirm(Activity activity, QueryFundShareBean.ReturnList returnList)
	{
		Intent intent = new Intent(activity, SellOutSureActivity_.class);
		intent.putExtra("returnList", returnList);
		activity.startActivity(intent);
	}

	/**
	 * 打开我的资产
	 */
	public static void openMyAssets(Activity activity)
	{
		Intent intent = new Intent(activity, MyAssetsActivity_.class);
		activity.startActivity(intent);

	}

	/**
	 * 打开更多
	 */
	public static void openMore(Activity activity)
	{
		Intent intent = new Intent(activity, MoreActivity_.class);
		activity.startActivity(intent);

	}

	/**
	 * 进入登陆页面
	 */
	public static void openLoginFromMoreLock(Activity activity)
	{
		Intent i = new Intent();
		// The flag is set before setClass, which is harmless because extras and the target class
		// are independent parts of the Intent.
		i.putExtra("isFromMoreLock", true);
		i.setClass(activity, LoginActivity_.class);
		// The login entry points differ by flag and request code. MoreLock and ProductDetail use
		// 99, MyAssets uses 98, TradeQuery uses 97 and PersonalCenter 96. The caller's
		// onActivityResult must check the matching code.
		activity.startActivityForResult(i, 99);
	}

	/**
	 * 进入登陆页面
	 */
	public static void openLoginFromPersonalCenter(Activity activity)
	{
		Intent i = new Intent();
		i.setClass(activity, LoginActivity_.class);
		i.putExtra("isFromPersonalCenter", true);
		// Code 96 is used only by this helper.
		activity.startActivityForResult(i, 96);
	}

	/**
	 * 进入登陆页面
	 */
	public static void openLoginFromMyAssets(Activity activity)
	{
		Intent i = new Intent();
		i.setClass(activity, LoginActivity_.class);
		i.putExtra("isFromMyAssets", true);
		// Code 98 is shared with openModifyBankCard and openRiskFromSave.
		activity.startActivityForResult(i, 98);
	}

	/**
	 * 进入登陆页面
	 */
	public static void openLoginFromTradeQuery(Activity activity)
	{
		Intent i = new Intent();
		i.setClass(activity, LoginActivity_.class);
		i.putExtra("isFromTradeQuery", true);
		// Code 97 is shared with openAddBankCard.
		activity.startActivityForResult(i, 97);
	}

	/**
	 * 打开密码设置第1步
	 */
	public static void openMoreLockPwdStep1(Activity activity)
	{
		Intent intent = new Intent();
		// No extras are set; openLoginPwdSetup opens the same screen with the isFromLoginPwd flag
		// instead.
		intent.setClass(activity, MoreLockPwdActivityStep1_.class);
		activity.startActivity(intent);
	}

	/**
	 * 打开锁定页面,关闭当前页面
	 */
	public static void openMoreLockAndFinish(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, MoreLockActivity_.class);
		activity.startActivity(intent);
		// finish() is called after startActivity, so the current screen leaves the back stack and
		// pressing back from the lock screen does not return to it.
		activity.finish();
	}

	/**
	 * 打开锁定页面
	 */
	public static void openMoreLock(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, MoreLockActivity_.class);
		activity.startActivity(intent);
	}

	/**
	 * 第1步打开登陆密码设置
	 */
	public static void openLoginPwdSetup(Activity activity)
	{
		Intent intent;
		intent = new Intent();
		// The isFromLoginPwd flag is the only thing that separates this from openMoreLockPwdStep1,
		// since both target the same step-one screen.
		intent.putExtra("isFromLoginPwd", true);
		intent.setClass(activity, MoreLockPwdActivityStep1_.class);
		activity.startActivity(intent);
	}

	/**
	 * 打开开户第一步 Activity
	 *
	 * @param activity
	 */
	public static void openOpenAccountStep1(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, OpenAccountActivity1_.class);
		activity.startActivity(intent);

	}

	/**
	 * 打开个人中心设置页
	 */
	public static void openPersonalCenterSettings(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterSettingActivity_.class);
		activity.startActivity(intent);
	}

	/**
	 * 打开我的银行卡
	 */
	public static void openMyBankCards(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterMyBankCardActivity_.class);
		activity.startActivity(intent);
	}

	/**
	 * 添加银行卡
	 */
	public static void openAddBankCard(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterAddBankCardActivity_.class);
		// Request code 97, the same as the trade-query login.
		activity.startActivityForResult(intent, 97);
	}

	/**
	 * 打开风险测评
	 */
	public static void openRiskAssessment(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterRiskActivity_.class);
		// A plain start with no flag and no request code, so no result ever comes back to the
		// caller.
		activity.startActivity(intent);
	}

	/**
	 * 从个人信息打开风险测评
	 *
	 * @param activity
	 */
	public static void openRiskFromPersonalInfo(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterRiskActivity_.class);
		intent.putExtra("isFromPersonalCenterInfo", true);
		// Code 99 with the isFromPersonalCenterInfo flag; the info screen must handle code 99 to
		// see the outcome.
		activity.startActivityForResult(intent, 99);
	}

	/**
	 * 打开密码管理
	 */
	public static void openPasswordManage(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterPwdManageActivity_.class);
		activity.startActivity(intent);
	}

	/**
	 * 打开个人信息页面
	 */
	public static void openPersonalInfo(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, PersonalCenterInfoActivity_.class);
		activity.startActivity(intent);

	}

	/**
	 * 进入登陆页面
	 */
	public static void openLoginFromProductDetail(Activity activity)
	{
		Intent i = new Intent();
		i.setClass(activity, LoginActivity_.class);
		// Same flag and request code as openLoginForProductDetail, so the login screen cannot tell
		// which of the two helpers was called.
		i.putExtra("isFromProductDetail", true);
		activity.startActivityForResult(i, 99);

	}

	/**
	 * 进入登陆页面
	 */
	public static void openLoginForProductDetail(Activity activity)
	{
		Intent i = new Intent();
		i.setClass(activity, LoginActivity_.class);
		// Builds the same Intent as openLoginFromProductDetail.
		i.putExtra("isFromProductDetail", true);
		activity.startActivityForResult(i, 99);
	}

	/**
	 * 协议页面
	 */
	public static void openAccountAgreement(Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, OpenAccountAgreementActivity_.class);
		activity.startActivity(intent);
	}

	/**
	 * 进入登陆页面
	 */
	public static void openLogin(Activity activity)
	{
		Intent i = new Intent();
		i.setClass(activity, LoginActivity_.class);
		// No flag and no request code, so the login screen is shown without telling it where it
		// came from, and the caller gets no result.
		activity.startActivity(i);
	}

}
