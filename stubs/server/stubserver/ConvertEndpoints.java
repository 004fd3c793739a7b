/*
 * Conversion paths of the stand-in back end (see FundServer): targetFunds.ac (the funds a holding
 * may be converted into) and, through sale.ac (SaleEndpoints), a conversion (saleway 2). Shares
 * leave a fund in the states 正常 and 停止申购 and go into another fund of the same share type that
 * takes purchases (申购); they must be worth the target fund's least purchase. A conversion moves
 * the shares at once at the two funds' latest net values (1 for money-market and short-term funds)
 * into the customer's holding of the target fund on the same trade account, with their part of the
 * cost, and records a pending order (business "036" 基金转换).
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ConvertEndpoints {

	/** Fund states whose shares may be converted out: 正常, 停止申购. */
	static final List<String> CONVERTIBLE = Arrays.asList("0", "5");
	/** A fund's risk level 1 to 5 by name. */
	static final String[] RISK_NAMES = { "低风险", "中低风险", "中风险", "中高风险", "高风险" };

	static void register(FundServer server) {
		server.on("targetFunds.ac", ConvertEndpoints::targetFunds);
	}

	/**
	 * The funds the customer's holding of the request's fundcode on its tradeacco may be converted
	 * into, as TargetFundsBean.Body: minvalue is the least shares of a conversion into each,
	 * maxvalue the shares held.
	 */
	static Object targetFunds(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		Holding holding = holding(request, state, customer);
		State.Fund source = state.fund(holding.fundcode);
		List<Map<String, Object>> targets = new ArrayList<Map<String, Object>>();
		for (State.Fund fund : state.funds) {
			if (isTarget(source, fund)) {
				Map<String, Object> target = new LinkedHashMap<String, Object>();
				target.put("businflag", "036");
				target.put("fundcode", fund.code);
				target.put("fundname", fund.name);
				target.put("fundrisklevel", fund.riskLevel);
				target.put("fundrisklevelName", RISK_NAMES[Integer.parseInt(fund.riskLevel) - 1]);
				target.put("maxvalue", AssetEndpoints.money(holding.share));
				target.put("minvalue", least(source, fund).toPlainString());
				target.put("sharetype", fund.shareType);
				target.put("sharetypeName", ProductEndpoints.shareTypeName(fund));
				targets.add(target);
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("target_fund", targets);
		body.put("total_records", String.valueOf(targets.size()));
		return body;
	}

	/**
	 * sale.ac for a conversion (saleway 2): applysum shares of the customer's holding of fundcode on
	 * tradeacco into targetFundCode, with the trade password, as SaleBean.Body.
	 */
	static Object convert(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		if (!customer.tradePassword.equals(request.get("password"))) {
			throw new FundServer.Refusal("1", "交易密码错误");
		}
		Holding holding = holding(request, state, customer);
		State.Fund source = state.fund(holding.fundcode);
		State.Fund target = state.fund(request.get("targetFundCode"));
		if (target == null || !isTarget(source, target) || !target.shareType.equals(request.get("targetShareType"))) {
			throw new FundServer.Refusal("1", "该基金不能转入" + (target == null ? "" : target.name));
		}
		BigDecimal shares;
		try {
			shares = new BigDecimal(request.get("applysum"));
		} catch (NumberFormatException e) {
			throw new FundServer.Refusal("1", "转换份额有误");
		}
		if (shares.compareTo(holding.share) > 0) {
			throw new FundServer.Refusal("1", "单笔转换份额不得大于可用份额" + AssetEndpoints.money(holding.share) + "份");
		}
		BigDecimal least = least(source, target);
		if (shares.signum() <= 0 || shares.compareTo(least) < 0) {
			throw new FundServer.Refusal("1", "转换份额不能少于" + least.toPlainString() + "份");
		}
		BigDecimal kept = holding.share.subtract(shares);
		if (kept.signum() > 0 && kept.compareTo(new BigDecimal(source.minShare)) < 0) {
			throw new FundServer.Refusal("1", "保留份额不能少于" + source.minShare + "份");
		}
		LocalDateTime now = LocalDateTime.now();
		Order order = order(state, customer, holding, source, target, shares, now);
		move(state, holding, target, shares, order);
		Map<String, Object> sale = new LinkedHashMap<String, Object>();
		sale.put("applyserial", order.applyserial);
		sale.put("applytime", order.applytime);
		sale.put("currentWorkdate", order.currentworkdate);
		return FundServer.oneRecord("totalRecords", "fund_sale", sale);
	}

	/** Whether the source fund's shares may go into the fund. */
	static boolean isTarget(State.Fund source, State.Fund fund) {
		return !fund.code.equals(source.code) && fund.shareType.equals(source.shareType) && SaveEndpoints.BUYABLE.contains(fund.state)
				&& "022".equals(fund.businFlag());
	}

	/** The least shares of the source fund worth the target fund's least purchase, to the cent above. */
	static BigDecimal least(State.Fund source, State.Fund target) {
		return new BigDecimal(target.minPurchase).divide(nav(source), 2, RoundingMode.UP);
	}

	static BigDecimal nav(State.Fund fund) {
		return fund.isMoneyLike() ? BigDecimal.ONE : new BigDecimal(ProductEndpoints.decimals(fund.latest().nav, 4));
	}

	/** The customer's direct holding of the request's fundcode on its tradeacco. */
	private static Holding holding(FundServer.Request request, State state, State.Customer customer) {
		Holding holding = state.holding(customer.idno, request.get("tradeacco"), request.get("fundcode"));
		if (holding == null || !holding.agency.isEmpty() || holding.share.signum() <= 0) {
			throw new FundServer.Refusal("1", "没有可转换份额");
		}
		State.Fund fund = state.fund(holding.fundcode);
		if (!CONVERTIBLE.contains(fund.state)) {
			throw new FundServer.Refusal("1", "当前基金状态为" + fund.stateName() + "，不可转换");
		}
		return holding;
	}

	/** The pending conversion order, added to State.orders. */
	private static Order order(State state, State.Customer customer, Holding holding, State.Fund source,
			State.Fund target, BigDecimal shares, LocalDateTime now) {
		State.Card card = state.card(customer.idno, holding.tradeacco);
		Order order = Order.of(state, customer.idno, source, card, now);
		order.applysum = "0";
		order.applyshare = AssetEndpoints.money(shares);
		order.applyDate = now.format(SaveEndpoints.DAY);
		order.applytime = now.format(SaveEndpoints.TIME);
		order.acceptTime = order.applytime;
		order.currentworkdate = SaveEndpoints.applicationDay(now).format(SaveEndpoints.DAY);
		order.tradeType = "036";
		order.tradetypeName = "基金转换";
		order.confirmstat = "0";
		order.confirmstatName = "未处理";
		order.kkstat = "";
		order.kkstatName = "";
		order.cxcz = "1";
		order.targetfundcode = target.code;
		order.targetfundname = target.name;
		order.targetsharetype = target.shareType;
		order.targetsharetypeName = ProductEndpoints.shareTypeName(target);
		state.orders.add(order);
		return order;
	}

	/**
	 * Moves the shares out of the holding with their part of its cost, kept on the order, and buys
	 * the target fund's shares with what they are worth; a holding left empty stays, as after a
	 * redemption, so that a withdrawal gives its shares back.
	 */
	private static void move(State state, Holding holding, State.Fund target, BigDecimal shares, Order order) {
		State.Fund source = state.fund(holding.fundcode);
		BigDecimal cost = holding.cost.multiply(shares).divide(holding.share, 2, RoundingMode.HALF_UP);
		holding.share = holding.share.subtract(shares);
		holding.cost = holding.cost.subtract(cost);
		order.cost = cost;
		Holding into = state.holding(holding.idno, holding.tradeacco, target.code);
		if (into == null) {
			into = new Holding();
			into.idno = holding.idno;
			into.tradeacco = holding.tradeacco;
			into.fundcode = target.code;
			into.melonmethod = target.isMoneyLike() ? "0" : "1";
			into.since = LocalDate.parse(order.currentworkdate).format(DateTimeFormatter.BASIC_ISO_DATE);
			state.holdings.add(into);
		}
		into.share = into.share.add(shares.multiply(nav(source)).divide(nav(target), 2, RoundingMode.DOWN));
		into.cost = into.cost.add(cost);
	}
}
