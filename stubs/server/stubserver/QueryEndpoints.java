/*
 * Paths of the stand-in back end (see FundServer) for the trade query and the dividends:
 * tradeWithdraw.ac (withdraws a pending order with the trade password and gives back what it took)
 * and bonus.ac (changes the dividend mode of a holding, recorded as an order of business "029").
 * The trade history itself is AssetEndpoints' queryHistoryTrade.ac. Both work on State.orders and
 * State.holdings.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

class QueryEndpoints {

	static void register(FundServer server) {
		server.on("tradeWithdraw.ac", QueryEndpoints::withdraw);
		server.on("bonus.ac", QueryEndpoints::bonus);
	}

	/**
	 * Withdraws the customer's order of applyserial on tradeacco when the trade password is right
	 * and the order is still pending and withdrawable, and gives back what it took: a purchase
	 * ("020", "022") debited from the card the shares it bought (at the net value AssetEndpoints.buy
	 * used) and the money, which the card may spend again today; a redemption ("024") its shares and
	 * the cost they took off the holding; a conversion ("036", with a target fund) the shares it
	 * moved, at the two funds' latest net values, and their cost; a dividend-mode change ("029") the
	 * mode before it. The answer's status tells it.
	 */
	static Object withdraw(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		Order order = null;
		for (Order o : state.orders(customer.idno)) {
			if (o.applyserial.equals(request.get("applyserial")) && o.tradeacco.equals(request.get("tradeacco"))) {
				order = o;
			}
		}
		if (order == null) {
			throw new FundServer.Refusal("1", "交易申请不存在");
		}
		if (!customer.tradePassword.equals(request.get("tradepassword"))) {
			throw new FundServer.Refusal("1", "交易密码错误");
		}
		if (!"1".equals(order.cxcz) || !"0".equals(order.confirmstat)) {
			throw new FundServer.Refusal("1", "该交易申请已不能撤单");
		}
		String type = order.tradeType;
		if ("020".equals(type) || "022".equals(type)) {
			if ("2".equals(order.kkstat)) {
				Holding holding = state.holding(order.idno, order.tradeacco, order.fundcode);
				BigDecimal amount = new BigDecimal(order.applysum);
				take(holding, amount.divide(nav(state.fund(order.fundcode)), 2, RoundingMode.DOWN), amount);
				if (holding.share.signum() == 0 && holding.cost.signum() == 0) {
					state.holdings.remove(holding);
				}
				order.kkstat = "3";
				order.kkstatName = "已退款";
			}
		} else if ("024".equals(type)) {
			give(state, order, order.fundcode, new BigDecimal(order.applyshare), order.cost);
		} else if ("036".equals(type) && order.targetfundcode != null) {
			BigDecimal share = new BigDecimal(order.applyshare);
			BigDecimal value = share.multiply(nav(state.fund(order.fundcode)));
			take(state.holding(order.idno, order.tradeacco, order.targetfundcode),
					value.divide(nav(state.fund(order.targetfundcode)), 2, RoundingMode.DOWN), order.cost);
			give(state, order, order.fundcode, share, order.cost);
		} else if ("029".equals(type)) {
			state.holding(order.idno, order.tradeacco, order.fundcode).melonmethod = "0".equals(order.melonmethod) ? "1" : "0";
		} else {
			throw new FundServer.Refusal("1", "该交易申请不能撤单");
		}
		order.cxcz = "0";
		order.confirmstat = "4";
		order.confirmstatName = "已撤单";
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("applyserial", order.applyserial);
		return body;
	}

	/** Takes the shares and their cost out of the holding, refused when the shares are no longer there. */
	private static void take(Holding holding, BigDecimal share, BigDecimal cost) {
		if (holding == null || holding.share.compareTo(share) < 0) {
			throw new FundServer.Refusal("1", "该申请的份额已卖出，不能撤单");
		}
		holding.share = holding.share.subtract(share);
		holding.cost = holding.cost.subtract(cost);
	}

	/** Gives the shares and their cost back to the customer's holding of the fund on the order's trade account. */
	private static void give(State state, Order order, String fundcode, BigDecimal share, BigDecimal cost) {
		Holding holding = state.holding(order.idno, order.tradeacco, fundcode);
		if (holding == null) {
			throw new FundServer.Refusal("1", "持仓不存在");
		}
		holding.share = holding.share.add(share);
		holding.cost = holding.cost.add(cost);
	}

	/** A share's price: the latest unit net value, 1 for money-market and short-term funds. */
	private static BigDecimal nav(State.Fund fund) {
		return fund.isMoneyLike() ? BigDecimal.ONE : new BigDecimal(ProductEndpoints.decimals(fund.latest().nav, 4));
	}

	/**
	 * Changes the dividend mode of the customer's holding of fundcode on tradeacco to melonmethod
	 * ("0" 红利再投资, "1" 现金分红) at once, and records the change as a pending order that may be
	 * withdrawn (BonusBean.Body). Business refusals answer 101005: a holding with no shares, a
	 * money-market or short-term fund (its income is always reinvested), a mode it has already,
	 * shares bought through a selling agency.
	 */
	static Object bonus(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		State.Fund fund = ProductEndpoints.fund(request, state);
		Holding holding = state.holding(customer.idno, request.get("tradeacco"), fund.code);
		String mode = request.get("melonmethod");
		if (holding == null) {
			throw new FundServer.Refusal("1", "持仓不存在");
		}
		if (!"0".equals(mode) && !"1".equals(mode)) {
			throw new FundServer.Refusal("1", "分红方式有误");
		}
		if (holding.share.signum() <= 0) {
			throw new FundServer.Refusal("101005", "当前无可用份额，不可修改分红方式");
		}
		if (fund.isMoneyLike()) {
			throw new FundServer.Refusal("101005", "该基金只支持红利再投资，不可修改分红方式");
		}
		if (mode.equals(holding.melonmethod)) {
			throw new FundServer.Refusal("101005", "该基金目前已是" + modeName(mode) + "，无需修改");
		}
		State.Card card = state.card(customer.idno, holding.tradeacco);
		if (card == null) {
			throw new FundServer.Refusal("101005", "代销机构的份额请到代销机构修改分红方式");
		}
		LocalDateTime now = LocalDateTime.now();
		Order order = Order.of(state, customer.idno, fund, card, now);
		order.applysum = "0";
		order.applyshare = "0";
		order.applyDate = now.format(SaveEndpoints.DAY);
		order.applytime = now.format(SaveEndpoints.TIME);
		order.acceptTime = order.applytime;
		order.currentworkdate = SaveEndpoints.applicationDay(now).format(SaveEndpoints.DAY);
		order.tradeType = "029";
		order.tradetypeName = "修改分红方式";
		order.confirmstat = "0";
		order.confirmstatName = "未处理";
		order.kkstat = "";
		order.kkstatName = "";
		order.cxcz = "1";
		order.melonmethod = mode;
		order.melonmethodName = modeName(mode);
		state.orders.add(order);
		holding.melonmethod = mode;
		Map<String, Object> bonus = new LinkedHashMap<String, Object>();
		bonus.put("workdate", order.currentworkdate);
		bonus.put("applytime", order.applytime);
		bonus.put("applyserial", order.applyserial);
		return FundServer.oneRecord("total_records", "bonus", bonus);
	}

	private static String modeName(String mode) {
		return "0".equals(mode) ? "红利再投资" : "现金分红";
	}
}
