/*
 * Redemption paths of the stand-in back end (see FundServer): sale.ac for a redemption (SaleEndpoints
 * hands it here), which sells shares of a holding the customer bought directly, on one of his cards'
 * trade accounts and the holding's fund account. The trade password must be right and the shares at
 * most the holding's; what stays must be none or at least the fund's minShare. The shares leave the
 * holding at once, its cost falling in proportion, and the redemption becomes an order (trade type
 * 024 赎回) pending confirmation, which counts for the work day it was made on
 * (SaveEndpoints.applicationDay). A redemption goes to the card (saleway 0) or to the cash treasure
 * (1); a money-market or short-term fund's shares may also be redeemed in real time (3, T+0), which
 * can't be withdrawn. The trade dates after it come from getTradeDate.ac (SaveEndpoints).
 * Shares of a card of capital mode 3 are refused, as verifyCapitalmode.ac refuses them.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RedeemEndpoints {

	/** Fund states that take redemptions (正常, 停止申购, 权益登记, 红利发放), as queryQrnhsyl.ac tells. */
	static final List<String> REDEEMABLE = Arrays.asList("0", "5", "7", "8");

	static void register(FundServer server) {
	}

	/** sale.ac for a redemption, as SaleBean.Body. */
	static Object redeem(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		if (!customer.tradePassword.equals(request.get("password"))) {
			throw new FundServer.Refusal("1", "交易密码错误");
		}
		State.Fund fund = ProductEndpoints.fund(request, state);
		State.Card card = state.card(customer.idno, request.get("tradeacco"));
		Holding holding = state.holding(customer.idno, request.get("tradeacco"), fund.code);
		if (card == null || holding == null || !holding.fundAccount(customer).equals(request.get("fundacco"))) {
			throw new FundServer.Refusal("1", "该账户没有可赎回的份额");
		}
		if ("3".equals(card.capitalMode)) {
			throw new FundServer.Refusal("1", AssetEndpoints.NOT_ON_PHONE);
		}
		if (!REDEEMABLE.contains(fund.state)) {
			throw new FundServer.Refusal("1", "当前基金状态为" + fund.stateName() + "，不可赎回");
		}
		String way = request.get("saleway");
		if (!Arrays.asList("0", "1", "3").contains(way)) {
			throw new FundServer.Refusal("1", "赎回方式有误");
		}
		if ("3".equals(way) && !fund.isMoneyLike()) {
			throw new FundServer.Refusal("1", "该基金不支持实时赎回");
		}
		BigDecimal shares;
		try {
			shares = new BigDecimal(request.get("applysum"));
		} catch (NumberFormatException e) {
			throw new FundServer.Refusal("1", "赎回份额有误");
		}
		if (shares.compareTo(new BigDecimal("0.01")) < 0) {
			throw new FundServer.Refusal("1", "最低赎回份额为0.01份");
		}
		if (shares.compareTo(holding.share) > 0) {
			throw new FundServer.Refusal("1", "赎回份额超过可用份额" + AssetEndpoints.money(holding.share) + "份");
		}
		BigDecimal left = holding.share.subtract(shares);
		if (left.signum() > 0 && left.compareTo(new BigDecimal(fund.minShare)) < 0) {
			throw new FundServer.Refusal("1", "赎回后保留份额不能少于" + fund.minShare + "份");
		}
		BigDecimal cost = holding.cost;
		holding.cost = holding.cost.multiply(left).divide(holding.share, 2, RoundingMode.HALF_UP);
		holding.share = left;

		LocalDateTime now = LocalDateTime.now();
		Order order = Order.of(state, customer.idno, fund, card, now);
		order.applysum = "0";
		order.applyshare = shares.toPlainString();
		order.applyDate = now.format(SaveEndpoints.DAY);
		order.applytime = now.format(SaveEndpoints.TIME);
		order.acceptTime = order.applytime;
		order.currentworkdate = SaveEndpoints.applicationDay(now).format(SaveEndpoints.DAY);
		order.tradeType = "024";
		order.tradetypeName = "赎回";
		order.confirmstat = "0";
		order.confirmstatName = "未处理";
		order.kkstat = "";
		order.kkstatName = "";
		order.cxcz = "3".equals(way) ? "0" : "1";
		order.cost = cost.subtract(holding.cost);
		state.orders.add(order);

		Map<String, Object> sale = new LinkedHashMap<String, Object>();
		sale.put("applyserial", order.applyserial);
		sale.put("applytime", order.applytime);
		sale.put("currentWorkdate", order.currentworkdate);
		return FundServer.oneRecord("totalRecords", "fund_sale", sale);
	}
}
