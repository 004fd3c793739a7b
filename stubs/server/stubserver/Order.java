/*
 * An order of the stand-in back end (see FundServer): a customer's application to buy a fund, as
 * purchase.ac records it, to redeem shares (RedeemEndpoints) or to convert shares into another
 * fund (ConvertEndpoints). Its fields carry the names of the app's trade history row
 * (bean/HistoryTradeBean.ReturnList), which the trade query and the assets read.
 */
package stubserver;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class Order {
	/** The owner's identity number. */
	public String idno;
	/** The application's serial number. */
	public String applyserial;
	public String fundcode;
	public String fundname;
	public String sharetype;
	public String sharetypeName;
	/** The card paid from: its trade account, number and bank. */
	public String tradeacco;
	public String bankacco;
	public String bankname;
	public String capitalmode;
	/**
	 * The amount in yuan, and the shares (none for a purchase; 0 yuan for a redemption or a
	 * conversion; 0 and 0 for a dividend-mode change).
	 */
	public String applysum;
	public String applyshare;
	/** yyyy-MM-dd; yyyy-MM-dd HH:mm:ss. */
	public String applyDate;
	public String applytime;
	public String acceptTime;
	/** The work day (yyyy-MM-dd) the application counts for. */
	public String currentworkdate;
	/** The business: "022" 申购, "020" 认购, "024" 赎回, "036" 基金转换. */
	public String tradeType;
	public String tradetypeName;
	/** "0" 未处理 (pending) until the fund company confirms it. */
	public String confirmstat;
	public String confirmstatName;
	/** The payment: "2" 扣款成功, "0" 未支付 (left to the ChinaPay plugin); empty for a conversion. */
	public String kkstat;
	public String kkstatName;
	/** "1" while the order may be withdrawn. */
	public String cxcz;
	/** The fund a conversion goes into, and its share type. */
	public String targetfundcode;
	public String targetfundname;
	public String targetsharetype;
	public String targetsharetypeName;
	/**
	 * A dividend-mode change (bonus.ac, business "029" 修改分红方式): the new mode ("0" 红利再投资,
	 * "1" 现金分红) and its name. A withdrawn order (tradeWithdraw.ac) reads confirmstat "4" 已撤单,
	 * and a withdrawn debited purchase kkstat "3" 已退款.
	 */
	public String melonmethod;
	public String melonmethodName;
	/** Yuan of cost the shares of a redemption or a conversion took off the holding; not answered. */
	public transient BigDecimal cost;

	/** A new order of the customer for the fund, paid from or paid to the card, numbered after the others of today. */
	static Order of(State state, String idno, State.Fund fund, State.Card card, LocalDateTime now) {
		Order order = new Order();
		order.idno = idno;
		order.applyserial = now.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", state.orders.size() + 1);
		order.fundcode = fund.code;
		order.fundname = fund.name;
		order.sharetype = fund.shareType;
		order.sharetypeName = ProductEndpoints.shareTypeName(fund);
		order.tradeacco = card.tradeAccount;
		order.bankacco = card.bankAccount;
		order.bankname = state.bank(card.bankCode).name;
		order.capitalmode = card.capitalMode;
		return order;
	}
}
