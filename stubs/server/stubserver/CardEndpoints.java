/*
 * Paths of the stand-in back end (see FundServer) for banks and bank cards: the banks that take
 * new cards, the customer's cards and trade accounts, closing one, SMS codes, the ChinaPay payment
 * orders that bind a card or sign it for mobile debit, and the trade password. The payment service
 * marks an order paid (State.PayOrder.paid); the ChinaPay stand-in never does.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class CardEndpoints {

	private static final Random RANDOM = new Random();

	static void register(FundServer server) {
		server.on("querybankList1.ac", CardEndpoints::banks);
		server.on("queryTradeacco.ac", CardEndpoints::cards);
		server.on("closeTradeacco.ac", CardEndpoints::closeCard);
		server.on("sendMessage.ac", CardEndpoints::sendSms);
		server.on("verifyMessage.ac", CardEndpoints::verifySms);
		server.on("getClientMessage.ac", CardEndpoints::payOrder);
		server.on("queryChinaPay.ac", CardEndpoints::payState);
		server.on("addTradeAccount.ac", CardEndpoints::addCard);
		server.on("updateDetailcapital.ac", CardEndpoints::signMobilePay);
		server.on("modifyPwd.ac", CardEndpoints::modifyPassword);
	}

	/** The banks as BankListBean.body.bank_list.cardlist; no login needed (opening an account). */
	static Object banks(FundServer.Request request, State state) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (State.Bank bank : state.banks) {
			Map<String, Object> b = new LinkedHashMap<String, Object>();
			b.put("bankserial", bank.code);
			b.put("bankname", bank.name);
			b.put("capitalmode", bank.capitalMode);
			b.put("verifyType", bank.verifyType);
			list.add(b);
		}
		Map<String, Object> bankList = new LinkedHashMap<String, Object>();
		bankList.put("cardlist", list);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("total_records", String.valueOf(list.size()));
		body.put("bank_list", bankList);
		return body;
	}

	/**
	 * The logged-in customer's cards as MyBankBean.body.trade_acco[0].tradeaccolist: one group
	 * for the fund account, none when the customer has no card.
	 */
	static Object cards(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (State.Card card : state.cards(customer.idno)) {
			State.Bank bank = state.bank(card.bankCode);
			Map<String, Object> c = new LinkedHashMap<String, Object>();
			c.put("tradeacco", card.tradeAccount);
			c.put("fundacco", customer.fundAccount);
			c.put("bankserial", card.bankCode);
			c.put("bankname", bank.name);
			c.put("bankacco", card.bankAccount);
			c.put("bankacconame", customer.name);
			c.put("capitalmode", card.capitalMode);
			c.put("capitalmodeName", bank.capitalModeName);
			c.put("mobilPay", card.mobilePay);
			c.put("idtype", customer.idType);
			c.put("idno", customer.idno);
			c.put("state", "0");
			c.put("stateName", "正常");
			c.put("preuserflag", "0");
			list.add(c);
		}
		List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
		if (!list.isEmpty()) {
			Map<String, Object> group = new LinkedHashMap<String, Object>();
			group.put("code", "0");
			group.put("message", "");
			group.put("tradeaccolist", list);
			groups.add(group);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("total_records", String.valueOf(list.size()));
		body.put("trade_acco", groups);
		return body;
	}

	/** Closes the customer's card of the trade account given. */
	static Object closeCard(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		State.Card card = state.card(customer.idno, request.get("tradeacco"));
		if (card == null) {
			throw new FundServer.Refusal("1", "交易账号不存在");
		}
		state.cards.remove(card);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("tradeacco", card.tradeAccount);
		return body;
	}

	/**
	 * Sends a new six-digit code to the phone: kept in State.smsCodes and printed, which is
	 * where the phone would show it.
	 */
	static Object sendSms(FundServer.Request request, State state) {
		String phone = request.get("telephone");
		if (!phone.matches("1\\d{10}")) {
			throw new FundServer.Refusal("1", "手机号码格式有误");
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		state.smsCodes.put(phone, code);
		System.out.println("[短信] " + phone + "：您的验证码是" + code);
		return contents("0&验证码已发送");
	}

	/** Checks the code last sent to the phone; a right one is used up. */
	static Object verifySms(FundServer.Request request, State state) {
		String phone = request.get("telephone");
		String code = state.smsCodes.get(phone);
		if (code == null || !code.equals(request.get("verifyCode"))) {
			return contents("1&验证码错误，请重新输入");
		}
		state.smsCodes.remove(phone);
		return contents("0&验证成功");
	}

	/** SendMSGBean.body: the result as "code&message". */
	private static Map<String, Object> contents(String result) {
		Map<String, Object> contents = new LinkedHashMap<String, Object>();
		contents.put("result", result);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("totalRecords", "1");
		body.put("contents", contents);
		return body;
	}

	/**
	 * Makes a payment order for the ChinaPay plugin (OpenAccoBean.body.chinapay[0]): binding a
	 * new card or signing one of the customer's cards for mobile debit, for the logged-in
	 * customer; opening an account (no business type) for the person the request names.
	 */
	static Object payOrder(FundServer.Request request, State state) {
		String business = request.get("busintype");
		String bankAccount = request.get("bankacco");
		State.Bank bank = state.bank(request.get("bankserial"));
		if (bank == null) {
			throw new FundServer.Refusal("1", "不支持该银行");
		}
		if (!bankAccount.matches("\\d{12,19}")) {
			throw new FundServer.Refusal("1", "银行卡号有误");
		}
		State.PayOrder order = new State.PayOrder();
		if ("OPENTRADEACCO".equals(business) || "SIGNCONTRACT".equals(business)) {
			State.Customer customer = LoginEndpoints.customer(request, state);
			State.Card bound = null;
			for (State.Card card : state.cards(customer.idno)) {
				if (card.bankAccount.equals(bankAccount)) {
					bound = card;
				}
			}
			if ("OPENTRADEACCO".equals(business) && bound != null) {
				throw new FundServer.Refusal("1", "该银行卡已绑定");
			}
			if ("SIGNCONTRACT".equals(business) && (bound == null || !"2".equals(bound.mobilePay))) {
				throw new FundServer.Refusal("1", "该银行卡不能签约手机存入");
			}
			order.idno = customer.idno;
		} else if (business.isEmpty()) {
			order.idno = request.get("identityno");
		} else {
			throw new FundServer.Refusal("1", "业务类型有误");
		}
		String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		order.id = String.format("CP%08d", state.payOrders.size() + 1);
		order.business = business;
		order.name = request.get("customerappellation");
		order.sex = request.get("sex");
		order.mobile = request.get("mobile");
		order.bankCode = bank.code;
		order.bankAccount = bankAccount;
		state.payOrders.add(order);

		Map<String, Object> pay = new LinkedHashMap<String, Object>();
		pay.put("xmlStr", "<CpPay><merchantId>" + request.get("merchant_id") + "</merchantId><merchantOrderId>"
				+ order.id + "</merchantOrderId><merchantOrderTime>" + time + "</merchantOrderTime>"
				+ "<merchantOrderAmt>1</merchantOrderAmt><cardNo>" + bankAccount + "</cardNo></CpPay>");
		pay.put("merorderid", order.id);
		pay.put("charactercode", "UTF-8");
		pay.put("merid", request.get("merchant_id"));
		pay.put("merordertime", time);
		pay.put("sign", "");
		return FundServer.oneRecord("total_records", "chinapay", pay);
	}

	/**
	 * The state of a payment order as QueryChinaPayAddBankBean.body: merOpentradeacco, the card
	 * verified by the payment, once the payment service has marked it paid; null before.
	 */
	static Object payState(FundServer.Request request, State state) {
		State.PayOrder order = order(state, request.get("merOrderId"));
		if (order == null) {
			throw new FundServer.Refusal("1", "订单不存在");
		}
		Map<String, Object> acco = null;
		if (order.paid) {
			State.Bank bank = state.bank(order.bankCode);
			acco = new LinkedHashMap<String, Object>();
			acco.put("accoreqserial", order.id);
			acco.put("yinliancdcard", order.id);
			acco.put("bankacco", order.bankAccount);
			acco.put("bankserial", bank.code);
			acco.put("bankname", bank.name);
			acco.put("identitytypebank", "0");
			acco.put("identitynobank", order.idno);
			acco.put("customerappellation", order.name);
			acco.put("branchbank", "");
			acco.put("cpflag", "1");
			acco.put("custstat", "0");
			acco.put("custcardstat", "0");
			acco.put("orderid", order.id);
			acco.put("capitalmode", bank.capitalMode);
			acco.put("custtype", "1");
			acco.put("detailcapitalmode", bank.capitalMode);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("totalRecords", acco == null ? "0" : "1");
		body.put("merOpentradeacco", acco);
		return body;
	}

	/**
	 * Opens a trade account on the card that a paid binding order (named by its voucher,
	 * yinliancdcard) verified for the logged-in customer; answers OpenTradeAccoBean.body.
	 */
	static Object addCard(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		State.PayOrder order = order(state, request.get("yinliancdcard"));
		if (order == null || !order.paid || order.used || !"OPENTRADEACCO".equals(order.business)
				|| !order.idno.equals(customer.idno) || !order.bankAccount.equals(request.get("bankacco"))) {
			throw new FundServer.Refusal("1", "银行卡验证未完成");
		}
		order.used = true;
		State.Card card = openTradeAccount(state, customer.idno, order);

		Map<String, Object> acco = new LinkedHashMap<String, Object>();
		acco.put("bankacco", card.bankAccount);
		acco.put("bankserial", card.bankCode);
		acco.put("tradeacco", card.tradeAccount);
		acco.put("capitalmode", card.capitalMode);
		return FundServer.oneRecord("total_records", "trade_acco", acco);
	}

	/**
	 * Signs the customer's card for mobile debit: the trade password is checked, and a paid
	 * signing order for the card is needed.
	 */
	static Object signMobilePay(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		State.Card card = state.card(customer.idno, request.get("tradeacco"));
		if (card == null) {
			throw new FundServer.Refusal("1", "交易账号不存在");
		}
		if (!customer.tradePassword.equals(request.get("tradepassword"))) {
			throw new FundServer.Refusal("1", "交易密码错误");
		}
		State.PayOrder signed = null;
		for (State.PayOrder order : state.payOrders) {
			if ("SIGNCONTRACT".equals(order.business) && order.paid && !order.used
					&& order.idno.equals(customer.idno) && order.bankAccount.equals(card.bankAccount)) {
				signed = order;
			}
		}
		if (signed == null) {
			throw new FundServer.Refusal("1", "手机存入签约未完成");
		}
		signed.used = true;
		card.mobilePay = "1";
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("tradeacco", card.tradeAccount);
		return body;
	}

	/** Changes the trade password ("t"): the old one must be right, the new one 6-8 letters or digits. */
	static Object modifyPassword(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		if (!"t".equals(request.get("pwdtype"))) {
			throw new FundServer.Refusal("1", "密码类型有误");
		}
		if (!customer.tradePassword.equals(request.get("oldpwd"))) {
			throw new FundServer.Refusal("1", "原交易密码错误");
		}
		String newPassword = request.get("newpwd");
		if (!newPassword.matches("[A-Za-z0-9]{6,8}")) {
			throw new FundServer.Refusal("1", "交易密码必须为6-8位数字或字母");
		}
		customer.tradePassword = newPassword;
		return new LinkedHashMap<String, Object>();
	}

	private static State.PayOrder order(State state, String id) {
		for (State.PayOrder order : state.payOrders) {
			if (order.id.equals(id)) {
				return order;
			}
		}
		return null;
	}

	/**
	 * A new trade account on the card a paid order verified, with the next free number; its mobile
	 * debit is not signed yet.
	 */
	static State.Card openTradeAccount(State state, String idno, State.PayOrder order) {
		State.Card card = new State.Card();
		card.idno = idno;
		card.bankCode = order.bankCode;
		card.bankAccount = order.bankAccount;
		card.capitalMode = state.bank(order.bankCode).capitalMode;
		card.mobilePay = "2";
		int n = state.cards.size() + 1;
		while (tradeAccountTaken(state, String.format("T%07d", n))) {
			n++;
		}
		card.tradeAccount = String.format("T%07d", n);
		state.cards.add(card);
		return card;
	}

	private static boolean tradeAccountTaken(State state, String tradeAccount) {
		for (State.Card card : state.cards) {
			if (card.tradeAccount.equals(tradeAccount)) {
				return true;
			}
		}
		return false;
	}
}
