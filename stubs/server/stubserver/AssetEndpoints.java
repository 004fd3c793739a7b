/*
 * Paths of the stand-in back end (see FundServer) for the customer's assets: queryFundShare.ac (the
 * holdings of one query type: all, direct, consignment, or the cash treasure, i.e. the direct
 * holdings of money-market funds), queryProfitanalysis.ac (a fund's income in total and between two
 * dates), queryHistoryTrade.ac (the customer's orders, of one fund or of all, newest first, paged)
 * and verifyCapitalmode.ac (whether a share's capital mode allows a redemption or a conversion).
 * All are computed from State.holdings, the funds' net values and State.orders; buy(...) turns a
 * purchase into shares.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AssetEndpoints {

	static final DateTimeFormatter DATE = DateTimeFormatter.BASIC_ISO_DATE;

	/** The answer's list of each query type, 1 to 4, as QueryFundShareBean.FundShare names it. */
	static final String[] LISTS = { "totalShareList", "direchtShareList", "consignmentShareList", "baoCashShareList" };
	/** Why shares of a card paying through the ChinaPay plugin are not redeemed here; sale.ac refuses them alike. */
	static final String NOT_ON_PHONE = "银联手机支付的份额暂不能在手机上赎回，请通过网上交易办理";

	static void register(FundServer server) {
		server.on("queryFundShare.ac", AssetEndpoints::fundShare);
		server.on("queryProfitanalysis.ac", AssetEndpoints::profit);
		server.on("queryHistoryTrade.ac", AssetEndpoints::historyTrade);
		server.on("verifyCapitalmode.ac", AssetEndpoints::verifyCapitalMode);
	}

	/**
	 * The customer's holdings of queryType 1 (all), 2 (direct), 3 (consignment) or 4 (cash
	 * treasure) with their market value in all, as QueryFundShareBean.Body; a holding whose shares
	 * are all sold stays listed with none.
	 */
	static Object fundShare(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		int type = Arrays.asList("1", "2", "3", "4").indexOf(request.get("queryType")) + 1;
		if (type == 0) {
			throw new FundServer.Refusal("1", "查询类型有误");
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		BigDecimal capital = BigDecimal.ZERO;
		String latest = "";
		for (Holding holding : state.holdings(customer.idno)) {
			State.Fund fund = state.fund(holding.fundcode);
			if (ofType(holding, fund, type)) {
				capital = capital.add(holding.marketValue(fund));
				latest = fund.latest().date.compareTo(latest) > 0 ? fund.latest().date : latest;
				rows.add(row(state, customer, holding, fund));
			}
		}
		BigDecimal unconfirmed = BigDecimal.ZERO;
		for (Order order : state.orders(customer.idno)) {
			if ("0".equals(order.confirmstat) && type != 3 && (type != 4 || state.fund(order.fundcode).type.equals("4"))) {
				unconfirmed = unconfirmed.add(new BigDecimal(order.applysum));
			}
		}
		Map<String, Object> list = new LinkedHashMap<String, Object>();
		list.put("code", "0");
		list.put("message", "");
		list.put("totalcapital", money(capital));
		list.put("unconfirmcapital", money(unconfirmed));
		list.put("latestDate", latest);
		list.put("returnlist", rows);
		Map<String, Object> share = new LinkedHashMap<String, Object>();
		share.put(LISTS[type - 1], Arrays.asList(list));
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("fund_share", Arrays.asList(share));
		body.put("total_records", String.valueOf(rows.size()));
		return body;
	}

	private static boolean ofType(Holding holding, State.Fund fund, int type) {
		boolean direct = holding.agency.isEmpty();
		switch (type) {
		case 2:
			return direct;
		case 3:
			return !direct;
		case 4:
			return direct && "4".equals(fund.type);
		default:
			return true;
		}
	}

	/**
	 * A holding as a share row (QueryFundShareBean.ReturnList). Its fundtype is "2" for a
	 * money-market fund and "9" for a short-term one, as the holding detail reads it, else "1".
	 */
	private static Map<String, Object> row(State state, State.Customer customer, Holding holding, State.Fund fund) {
		State.Card card = state.card(customer.idno, holding.tradeacco);
		State.NetValue last = fund.latest();
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("tradeacco", holding.tradeacco);
		row.put("fundacco", holding.fundAccount(customer));
		row.put("fundcode", fund.code);
		row.put("fundname", fund.name);
		row.put("fundtype", "4".equals(fund.type) ? "2" : "7".equals(fund.type) ? "9" : "1");
		row.put("fundstate", fund.state);
		row.put("sharetype", fund.shareType);
		row.put("sharetypeName", ProductEndpoints.shareTypeName(fund));
		row.put("currentremainshare", money(holding.share));
		row.put("usableremainshare", money(holding.share));
		row.put("freezeremainshare", "0.00");
		row.put("tfreezeremainshare", "0.00");
		row.put("expireshares", "0.00");
		row.put("melonmethod", holding.melonmethod);
		row.put("pernetvalue", ProductEndpoints.decimals(fund.isMoneyLike() ? 1 : last.nav, 4));
		row.put("navdate", last.date);
		row.put("marketvalue", money(holding.marketValue(fund)));
		row.put("totalcapital", money(holding.marketValue(fund)));
		row.put("unpaidincome", money(holding.unpaidIncome(fund)));
		row.put("dayincome", money(holding.income(fund, before(last.date), last.date)));
		row.put("totalincome", money(holding.entireIncome(fund)));
		row.put("agencytype", holding.agency.isEmpty() ? "0" : "1");
		row.put("agencyno", holding.agency);
		row.put("bankcustomname", customer.name);
		if (card != null) {
			row.put("bankacco", card.bankAccount);
			row.put("bankname", state.bank(card.bankCode).name);
			row.put("bankSerial", card.bankCode);
			row.put("capitalmode", card.capitalMode);
		} else {
			row.put("bankacco", "");
			row.put("bankname", holding.agency);
			row.put("bankSerial", "");
			row.put("capitalmode", "");
		}
		return row;
	}

	/**
	 * The customer's income of the fund over all its trade accounts (QueryFundprofitBean.Body):
	 * in all (entireIncome, what the shares are worth with their unpaid income less their cost)
	 * and between begindate and enddate (yyyyMMdd, both days counted; duringIncome), with the
	 * rates on the cost. A fund the customer does not hold answers nought.
	 */
	static Object profit(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		State.Fund fund = ProductEndpoints.fund(request, state);
		LocalDate begin;
		LocalDate end;
		try {
			begin = LocalDate.parse(request.get("begindate"), DATE);
			end = LocalDate.parse(request.get("enddate"), DATE);
		} catch (DateTimeParseException e) {
			throw new FundServer.Refusal("1", "日期有误");
		}
		if (end.isBefore(begin)) {
			throw new FundServer.Refusal("1", "结束时间不能早于开始时间");
		}
		BigDecimal cost = BigDecimal.ZERO;
		BigDecimal entire = BigDecimal.ZERO;
		BigDecimal during = BigDecimal.ZERO;
		long held = 0;
		for (Holding holding : state.holdings(customer.idno)) {
			if (holding.fundcode.equals(fund.code)) {
				cost = cost.add(holding.cost);
				entire = entire.add(holding.entireIncome(fund));
				during = during.add(holding.income(fund, begin.minusDays(1).format(DATE), end.format(DATE)));
				held = Math.max(held, LocalDate.now().toEpochDay() - LocalDate.parse(holding.since, DATE).toEpochDay());
			}
		}
		long days = end.toEpochDay() - begin.toEpochDay() + 1;
		BigDecimal duringRate = rate(during, cost);
		BigDecimal entireRate = rate(entire, cost);
		Map<String, Object> profit = new LinkedHashMap<String, Object>();
		profit.put("totalIncome", money(entire));
		profit.put("entireIncome", money(entire));
		profit.put("entireIncomeRate", entireRate.toPlainString());
		profit.put("entireIncomeRateAnnualized", annualized(entireRate, held));
		profit.put("duringIncome", money(during));
		profit.put("duringIncomeRate", duringRate.toPlainString());
		profit.put("duringIncomeRateAnnualized", annualized(duringRate, days));
		profit.put("totalCost", money(cost));
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("quan_cheng_shou_yi", profit);
		body.put("totalRecords", "1");
		return body;
	}

	/**
	 * The customer's orders, of the request's fundcode or, without one, of every fund, newest
	 * first, page pageIndex (from 1) of pageSize, as HistoryTradeBean.Body.
	 */
	static Object historyTrade(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		String fundcode = request.get("fundcode");
		List<Order> orders = new ArrayList<Order>();
		for (Order order : state.orders(customer.idno)) {
			if (fundcode.isEmpty() || fundcode.equals(order.fundcode)) {
				orders.add(order);
			}
		}
		Collections.reverse(orders);
		int size = Math.max(1, number(request.get("pageSize"), 20));
		int from = Math.min(orders.size(), (Math.max(1, number(request.get("pageIndex"), 1)) - 1) * size);
		Map<String, Object> trade = new LinkedHashMap<String, Object>();
		trade.put("code", "0");
		trade.put("message", "");
		trade.put("totalrecords", String.valueOf(orders.size()));
		trade.put("returnlist", orders.subList(from, Math.min(orders.size(), from + size)));
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("totalRecords", String.valueOf(orders.size()));
		body.put("history_trade", Arrays.asList(trade));
		return body;
	}

	/**
	 * Whether shares of the capitalmode may be redeemed (tradetype "1") or converted ("2"): the
	 * mode must be one of the customer's cards'; a redemption pays the money back to the card,
	 * which cards paying through the ChinaPay plugin (mode "3") cannot take on the phone. A
	 * conversion moves no money. The answer's status tells it.
	 */
	static Object verifyCapitalMode(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		String mode = request.get("capitalmode");
		String type = request.get("tradetype");
		if (!"1".equals(type) && !"2".equals(type)) {
			throw new FundServer.Refusal("1", "交易类型有误");
		}
		boolean known = false;
		for (State.Card card : state.cards(customer.idno)) {
			known |= card.capitalMode.equals(mode);
		}
		if (!known) {
			throw new FundServer.Refusal("1", "资金方式有误，不能进行该交易");
		}
		if ("1".equals(type) && "3".equals(mode)) {
			throw new FundServer.Refusal("1", NOT_ON_PHONE);
		}
		return new LinkedHashMap<String, Object>();
	}

	/**
	 * Turns a buy order that was debited at once into shares: its amount buys them at the fund's
	 * latest net value (1 for money-market and short-term funds), added to the customer's holding
	 * of the fund on the order's trade account, whose cost grows by the amount. A new holding earns
	 * from the order's work day and takes dividends in cash (money-market funds: reinvested).
	 */
	static void buy(State state, Order order) {
		State.Fund fund = state.fund(order.fundcode);
		BigDecimal amount = new BigDecimal(order.applysum);
		BigDecimal nav = fund.isMoneyLike() ? BigDecimal.ONE : new BigDecimal(ProductEndpoints.decimals(fund.latest().nav, 4));
		Holding holding = state.holding(order.idno, order.tradeacco, fund.code);
		if (holding == null) {
			holding = new Holding();
			holding.idno = order.idno;
			holding.tradeacco = order.tradeacco;
			holding.fundcode = fund.code;
			holding.melonmethod = fund.isMoneyLike() ? "0" : "1";
			holding.since = LocalDate.parse(order.currentworkdate).format(DATE);
			state.holdings.add(holding);
		}
		holding.share = holding.share.add(amount.divide(nav, 2, RoundingMode.DOWN));
		holding.cost = holding.cost.add(amount);
	}

	private static String before(String day) {
		return LocalDate.parse(day, DATE).minusDays(1).format(DATE);
	}

	static String money(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static BigDecimal rate(BigDecimal income, BigDecimal cost) {
		return cost.signum() == 0 ? BigDecimal.ZERO.setScale(4) : income.divide(cost, 4, RoundingMode.HALF_UP);
	}

	private static String annualized(BigDecimal rate, long days) {
		return days <= 0 ? "0.0000"
				: rate.multiply(BigDecimal.valueOf(365)).divide(BigDecimal.valueOf(days), 4, RoundingMode.HALF_UP)
						.toPlainString();
	}

	private static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}
}
