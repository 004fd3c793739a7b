/*
 * Paths of the stand-in back end (see FundServer) for buying a fund and making a regular
 * investment plan: queryPrepareOrder.ac (the customer's cards with the fund's minimum for the
 * business), flagSuportBank.ac (whether the card's bank takes the business), purchase.ac (a buy
 * order, State.orders), autoBuy.ac (a plan, State.plans) and getTradeDate.ac (the work days from a
 * date). Work days are Monday to Friday; an application after 15:00 or on another day counts for
 * the next work day. A card's payments of one day may not pass DAILY_LIMIT. Cards of capital mode
 * "3" pay through the ChinaPay plugin (detail mode "00"), which the stand-in leaves unpaid; the
 * others are debited by the fund company through ChinaPay (detail mode "01").
 */
package stubserver;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SaveEndpoints {

	/** Yuan a card may pay in one day. */
	static final BigDecimal DAILY_LIMIT = new BigDecimal("50000");
	/** Fund states that take purchases, and those that take plans. */
	static final List<String> BUYABLE = Arrays.asList("0", "1", "6", "9");
	static final List<String> PLANNABLE = Arrays.asList("0", "1", "5", "6", "7", "8", "9");

	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static void register(FundServer server) {
		server.on("queryPrepareOrder.ac", SaveEndpoints::prepareOrder);
		server.on("flagSuportBank.ac", SaveEndpoints::supportBank);
		server.on("purchase.ac", SaveEndpoints::purchase);
		server.on("autoBuy.ac", SaveEndpoints::autoBuy);
		server.on("getTradeDate.ac", SaveEndpoints::tradeDate);
	}

	/**
	 * The customer's cards for buying the fund (businflag 020 / 022) or for a plan (090), with the
	 * fund's least amount for that business, as QueryPrepareOrderBean.Body.
	 */
	static Object prepareOrder(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		State.Fund fund = ProductEndpoints.fund(request, state);
		String minimum = "090".equals(request.get("businflag")) ? fund.minPlan : fund.minPurchase;
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (State.Card card : state.cards(customer.idno)) {
			State.Bank bank = state.bank(card.bankCode);
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("bankacco", card.bankAccount);
			item.put("bankname", bank.name);
			item.put("bankserial", card.bankCode);
			item.put("capicalmode", card.capitalMode);
			item.put("capicalmodeName", bank.capitalModeName);
			item.put("dailyremain", remainingToday(state, card).toPlainString());
			item.put("minapplysum", minimum);
			item.put("mobilPay", card.mobilePay);
			item.put("tradeacco", card.tradeAccount);
			item.put("sharetype", fund.shareType);
			item.put("sharetypeName", ProductEndpoints.shareTypeName(fund));
			item.put("nextWorkDate", nextWorkDay(LocalDate.now()).format(DAY));
			Map<String, Object> detail = new LinkedHashMap<String, Object>();
			detail.put("key", "3".equals(card.capitalMode) ? "00" : "01");
			detail.put("value", "3".equals(card.capitalMode) ? "银联手机支付" : "银联代扣");
			item.put("detailCapitalmode", Arrays.asList(detail));
			items.add(item);
		}
		Map<String, Object> order = new LinkedHashMap<String, Object>();
		order.put("items", items);
		order.put("code", "0");
		order.put("message", "");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("prepare_order", Arrays.asList(order));
		body.put("total_records", String.valueOf(items.size()));
		return body;
	}

	/** Whether the card's bank takes buying by phone, as FlagSuportBankBean.Body. */
	static Object supportBank(FundServer.Request request, State state) {
		LoginEndpoints.customer(request, state);
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		boolean known = state.bank(request.get("bankserial")) != null;
		info.put("flg", known ? "1" : "0");
		info.put("messages", known ? "" : "暂不支持该银行卡，请使用其他银行卡");
		return FundServer.oneRecord("total_records", "update_risk_info", info);
	}

	/**
	 * Buys the fund from the customer's card signed for mobile debit (PurchaseBean.Body). Detail
	 * mode "01": the fund company debits the card at once (kkstat "2") and the amount buys shares
	 * (AssetEndpoints.buy), unless the day's limit is passed (kkstat "1", no order). Detail mode
	 * "00": the order waits for the ChinaPay plugin (kkstat "0") with the payment's xmlStr.
	 */
	static Object purchase(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		State.Card card = card(request, state, customer);
		State.Fund fund = ProductEndpoints.fund(request, state);
		String business = fund.businFlag();
		String name = "020".equals(business) ? "认购" : "申购";
		if (!BUYABLE.contains(fund.state) || !business.equals(request.get("businflag"))) {
			throw new FundServer.Refusal("1", "当前基金状态为" + fund.stateName() + "，不可" + name);
		}
		BigDecimal amount = amount(request, fund.minPurchase, name);
		boolean plugin = "3".equals(card.capitalMode);
		if (!request.get("detailCapitalmode").equals(plugin ? "00" : "01")) {
			throw new FundServer.Refusal("1", "支付方式有误");
		}
		LocalDateTime now = LocalDateTime.now();
		Map<String, Object> trade = new LinkedHashMap<String, Object>();
		trade.put("fundcode", fund.code);
		trade.put("fundname", fund.name);
		trade.put("capitalmode", card.capitalMode);
		trade.put("applydate", now.format(DAY));
		trade.put("applytime", now.format(TIME));
		trade.put("applysum", amount.toPlainString());
		trade.put("currentWorkdate", applicationDay(now).format(DAY));
		trade.put("accepttime", now.format(TIME));
		trade.put("form", new ArrayList<Object>());
		BigDecimal remaining = remainingToday(state, card);
		if (!plugin && amount.compareTo(remaining) > 0) {
			trade.put("code", "1");
			trade.put("kkstat", "1");
			trade.put("kkstatName", "扣款失败");
			trade.put("message", "超过银行卡当日支付限额，今日还可支付" + remaining.toPlainString() + "元");
			return fundTrade(trade);
		}
		Order order = Order.of(state, customer.idno, fund, card, now);
		order.applysum = amount.toPlainString();
		order.applyshare = "";
		order.applyDate = (String) trade.get("applydate");
		order.applytime = (String) trade.get("applytime");
		order.acceptTime = order.applytime;
		order.currentworkdate = (String) trade.get("currentWorkdate");
		order.tradeType = business;
		order.tradetypeName = name;
		order.confirmstat = "0";
		order.confirmstatName = "未处理";
		order.kkstat = plugin ? "0" : "2";
		order.kkstatName = plugin ? "未支付" : "扣款成功";
		order.cxcz = "1";
		state.orders.add(order);
		if (!plugin) {
			AssetEndpoints.buy(state, order);
		}
		trade.put("applyserial", order.applyserial);
		trade.put("code", "0");
		trade.put("kkstat", order.kkstat);
		trade.put("kkstatName", order.kkstatName);
		trade.put("message", plugin ? "请在银联支付页面完成支付" : "扣款成功");
		if (plugin) {
			trade.put("merOrderId", order.applyserial);
			trade.put("merId", request.get("merchant_id"));
			trade.put("merOrderTime", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
			trade.put("xmlStr", "<CpPay><merchantId>" + request.get("merchant_id") + "</merchantId><merchantOrderId>"
					+ order.applyserial + "</merchantOrderId><merchantOrderTime>" + trade.get("merOrderTime")
					+ "</merchantOrderTime><merchantOrderAmt>" + amount.movePointRight(2).toBigInteger()
					+ "</merchantOrderAmt><cardNo>" + card.bankAccount + "</cardNo></CpPay>");
		}
		return fundTrade(trade);
	}

	/**
	 * Makes a plan to buy the fund each month on day jyrq (01-28) from the customer's card signed
	 * for mobile debit, one running plan a fund and card (AutoFundTradeBean.Body). The first
	 * instalment falls in this month when the day is still to come, else in the next, on the
	 * first work day from that day.
	 */
	static Object autoBuy(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		State.Card card = card(request, state, customer);
		State.Fund fund = ProductEndpoints.fund(request, state);
		if (!PLANNABLE.contains(fund.state)) {
			throw new FundServer.Refusal("1", "当前基金状态为" + fund.stateName() + "，不可定投");
		}
		if (fund.minPlan == null) {
			throw new FundServer.Refusal("1", "该基金不支持定投");
		}
		BigDecimal amount = amount(request, fund.minPlan, "定投");
		int day;
		try {
			day = Integer.parseInt(request.get("jyrq"));
		} catch (NumberFormatException e) {
			day = 0;
		}
		if (day < 1 || day > 28) {
			throw new FundServer.Refusal("1", "定投日期有误");
		}
		for (Plan plan : state.plans(customer.idno)) {
			if (plan.fundcode.equals(fund.code) && plan.tradeacco.equals(card.tradeAccount) && !"H".equals(plan.state)) {
				throw new FundServer.Refusal("1", "该基金在此银行卡上已有定投计划");
			}
		}
		LocalDateTime now = LocalDateTime.now();
		LocalDate first = now.toLocalDate().withDayOfMonth(day);
		if (now.getDayOfMonth() >= day) {
			first = first.plusMonths(1);
		}
		Plan plan = new Plan();
		plan.idno = customer.idno;
		plan.fundacco = customer.fundAccount;
		plan.xyh = String.format("D%07d", state.plans.size() + 1);
		plan.fundcode = fund.code;
		plan.fundname = fund.name;
		plan.tradeacco = card.tradeAccount;
		plan.bankacco = card.bankAccount;
		plan.bankname = state.bank(card.bankCode).name;
		plan.applysum = amount.toPlainString();
		plan.cycleunit = "0";
		plan.jyzq = "1";
		plan.jyrq = String.format("%02d", day);
		plan.nextdate = workDayFrom(first).format(DAY);
		plan.zzrq = "";
		plan.maxsuccessnum = "0";
		plan.totalcfmmoney = "0";
		plan.state = "A";
		plan.applyTime = now.format(TIME);
		state.plans.add(plan);
		Map<String, Object> trade = new LinkedHashMap<String, Object>();
		trade.put("currentWorkdate", applicationDay(now).format(DAY));
		trade.put("xyh", plan.xyh);
		trade.put("applyserial", plan.xyh);
		trade.put("applyTime", plan.applyTime);
		return FundServer.oneRecord("total_records", "auto_fund_trade", trade);
	}

	/** The first work day from the date (yyyyMMdd) and the three after it, as GetTradeDateBean.Body. */
	static Object tradeDate(FundServer.Request request, State state) {
		LocalDate date;
		try {
			date = LocalDate.parse(request.get("date"), DateTimeFormatter.BASIC_ISO_DATE);
		} catch (DateTimeParseException e) {
			throw new FundServer.Refusal("1", "日期有误");
		}
		LocalDate current = workDayFrom(date);
		LocalDate next = nextWorkDay(current);
		LocalDate nextNext = nextWorkDay(next);
		Map<String, Object> days = new LinkedHashMap<String, Object>();
		days.put("supportFastTrade", "0");
		days.put("currentWorkdate", current.format(DAY));
		days.put("nextWorkdate", next.format(DAY));
		days.put("nextNextWorkdate", nextNext.format(DAY));
		days.put("nextNextNextWorkdate", nextWorkDay(nextNext).format(DAY));
		days.put("message", "");
		return FundServer.oneRecord("total_records", "get_trade_date", days);
	}

	/** The customer's card of the request's trade account, signed for mobile debit. */
	private static State.Card card(FundServer.Request request, State state, State.Customer customer) {
		State.Card card = state.card(customer.idno, request.get("tradeacco"));
		if (card == null) {
			throw new FundServer.Refusal("1", "交易账号不存在");
		}
		if (!"1".equals(card.mobilePay) && !"6".equals(card.mobilePay)) {
			throw new FundServer.Refusal("1", "该银行卡未开通手机买入功能");
		}
		return card;
	}

	/** The request's applysum in yuan, at least the minimum. */
	private static BigDecimal amount(FundServer.Request request, String minimum, String business) {
		BigDecimal amount;
		try {
			amount = new BigDecimal(request.get("applysum"));
		} catch (NumberFormatException e) {
			throw new FundServer.Refusal("1", business + "金额有误");
		}
		if (amount.compareTo(new BigDecimal(minimum)) < 0) {
			throw new FundServer.Refusal("1", business + "金额不能少于" + minimum + "元");
		}
		return amount;
	}

	/** What the card may still pay today: the daily limit less today's debited orders. */
	static BigDecimal remainingToday(State state, State.Card card) {
		BigDecimal remaining = DAILY_LIMIT;
		String today = LocalDate.now().format(DAY);
		for (Order order : state.orders(card.idno)) {
			if (order.tradeacco.equals(card.tradeAccount) && today.equals(order.applyDate) && "2".equals(order.kkstat)) {
				remaining = remaining.subtract(new BigDecimal(order.applysum));
			}
		}
		return remaining.max(BigDecimal.ZERO);
	}

	/** The work day an application made now counts for. */
	static LocalDate applicationDay(LocalDateTime now) {
		LocalDate today = now.toLocalDate();
		return isWorkDay(today) && now.getHour() < 15 ? today : nextWorkDay(today);
	}

	static LocalDate workDayFrom(LocalDate day) {
		return isWorkDay(day) ? day : nextWorkDay(day);
	}

	static LocalDate nextWorkDay(LocalDate day) {
		LocalDate next = day.plusDays(1);
		while (!isWorkDay(next)) {
			next = next.plusDays(1);
		}
		return next;
	}

	static boolean isWorkDay(LocalDate day) {
		return day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
	}

	private static Map<String, Object> fundTrade(Map<String, Object> trade) {
		return FundServer.oneRecord("total_records", "fund_trade", trade);
	}
}
