/*
 * State of the stand-in back end (see FundServer): what the fund company's servers would hold,
 * kept in memory and seeded from stubs/data.json. Every answer is computed from it.
 */
package stubserver;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {

	/** The app's latest version, offered by the version check. */
	public static class AppVersion {
		public String version;
		public boolean forceUpgrade;
		public String message;
	}

	/** A notice of getAnnouncements.ac. */
	public static class Notice {
		public String id;
		public String type;
		public String title;
		public String content;
		public String createtime;
	}

	/** A customer: the identity number is the login account (login.ac). */
	public static class Customer {
		public String idno;
		/** "0": identity card. */
		public String idType;
		public String name;
		/** 男 or 女. */
		public String sex;
		public String phone;
		public String fundAccount;
		public String loginPassword;
		public String tradePassword;
		/** 1 (lowest) to 5; empty while the customer has never been assessed. */
		public String riskLevel;
		/** yyyy-MM-dd, the last day the risk assessment holds. */
		public String riskExpiry;
		/** Whether trades are confirmed by mobile phone: "0" yes, "1" no. */
		public String mobileTrust;
		/**
		 * Personal info (PersonalEndpoints): yyyyMMdd birthday (empty: the one the identity number
		 * carries) and last day the identity card holds (99991231 for life), e-mail, postal
		 * address, zip code, and the keys of the dictionaries 职业, 婚姻状况, 学历, 年收入, 投资经验.
		 */
		public String birthday;
		public String idValidity;
		public String email;
		public String address;
		public String zipcode;
		public String job;
		public String marriage;
		public String education;
		public String income;
		public String experience;
	}

	/** A feedback sent with suggestion.ac. */
	public static class Suggestion {
		public String name;
		public String telephone;
		public String content;
		public String fundacco;
		public String time;
	}

	/** A bank that takes new cards (querybankList1.ac). Its code is the cards' bankserial. */
	public static class Bank {
		/** Also names the bank's icon, drawable icon_bank_<code>. */
		public String code;
		public String name;
		/**
		 * How the app checks a new card of this bank: "1" SMS code, then the ChinaPay plugin;
		 * "3" the plugin alone, without an SMS code.
		 */
		public String verifyType;
		/** The capital mode (way of moving money) its cards get, and its name. */
		public String capitalMode;
		public String capitalModeName;
	}

	/** A customer's bank card and the trade account opened on it (queryTradeacco.ac). */
	public static class Card {
		/** The owner's identity number. */
		public String idno;
		public String tradeAccount;
		public String bankCode;
		/** The card number. */
		public String bankAccount;
		public String capitalMode;
		/**
		 * Mobile debit (buying by phone): "1" signed; "2" not yet, can be signed in the app
		 * (getClientMessage.ac SIGNCONTRACT, then updateDetailcapital.ac); "4" not yet, signed on
		 * the web site only; "3" the bank does not offer it.
		 */
		public String mobilePay;
	}

	/**
	 * A ChinaPay payment order made by getClientMessage.ac: binding a new card (OPENTRADEACCO),
	 * signing one for mobile debit (SIGNCONTRACT) or opening an account (empty). The payment
	 * service tells the fund company when it is paid; the ChinaPay stand-in never pays.
	 */
	public static class PayOrder {
		public String id;
		/** The customer it is for: the logged-in one, or the one opening an account. */
		public String idno;
		public String business;
		public String name;
		public String sex;
		public String mobile;
		public String bankCode;
		public String bankAccount;
		public boolean paid;
		/** Set once addTradeAccount.ac has opened the trade account it paid for. */
		public boolean used;
	}

	/**
	 * A fund. Its net values are a series of work days that ends on the last work day up to today:
	 * nav funds step back from their latest unit net value by the daily moves (percent, used in
	 * turn, newest first); money-market and short-term funds (types "4" and "7") repeat their
	 * incomes per 10 000 shares, newest first, at a unit net value of 1.
	 */
	public static class Fund {
		public String code;
		public String name;
		/** The key fundvalselect.ac groups by: 0 股票型, 1 混合型, 2 债券型, 3 QDII, 4 货币型, 5 封闭式, 6 指数型, 7 短期理财. */
		public String type;
		/** 0 正常, 1 发行 (subscription), 4 停止交易, 5 停止申购, ... (STATE_NAMES). */
		public String state;
		/** 1 (lowest) to 5, compared with the customer's risk level. */
		public String riskLevel;
		public String shareType;
		/** Smallest amount in yuan of one purchase, and of one instalment of a plan (none: it takes no plans). */
		public String minPurchase;
		public String minPlan;
		/** Fewest shares a holding may keep after a redemption or conversion. */
		public String minShare;
		/** Latest unit net value and accumulated net value (nav funds). */
		public String nav;
		public String totalNav;
		public List<Double> moves = new ArrayList<Double>();
		/** Incomes per 10 000 shares (money-market and short-term funds). */
		public List<Double> incomes = new ArrayList<Double>();

		static final String[] TYPE_NAMES = { "股票型", "混合型", "债券型", "QDII", "货币型", "封闭式", "指数型", "短期理财" };
		static final String[] STATE_NAMES = { "正常", "发行", "发行成功", "发行失败", "停止交易", "停止申购", "停止赎回",
				"权益登记", "红利发放", "基金封闭" };
		static final int DAYS = 270;

		private transient List<NetValue> series;

		public String typeName() {
			return TYPE_NAMES[Integer.parseInt(type)];
		}

		public String stateName() {
			return STATE_NAMES[Integer.parseInt(state)];
		}

		public boolean isMoneyLike() {
			return "4".equals(type) || "7".equals(type);
		}

		/** "020" (认购) while the fund is issued, else "022" (申购). */
		public String businFlag() {
			return "1".equals(state) ? "020" : "022";
		}

		/** The series, oldest first, made on first use. */
		public synchronized List<NetValue> series() {
			if (series == null) {
				List<LocalDate> days = new ArrayList<LocalDate>();
				for (LocalDate day = LocalDate.now(); days.size() < DAYS; day = day.minusDays(1)) {
					if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
						days.add(0, day);
					}
				}
				series = new ArrayList<NetValue>();
				double value = isMoneyLike() ? 1 : Double.parseDouble(nav);
				double total = isMoneyLike() ? 1 : Double.parseDouble(totalNav);
				for (int i = 0; i < DAYS; i++) {
					NetValue point = new NetValue();
					point.date = days.get(DAYS - 1 - i).format(DateTimeFormatter.BASIC_ISO_DATE);
					point.nav = value;
					point.totalNav = total;
					if (isMoneyLike()) {
						point.income = incomes.get(i % incomes.size());
					} else {
						double move = moves.get(i % moves.size());
						double previous = value / (1 + move / 100);
						point.income = (value - previous) / previous * 10000;
						total -= value - previous;
						value = previous;
					}
					series.add(0, point);
				}
				for (int i = 0; i < DAYS; i++) {
					double week = 0;
					int n = 0;
					for (int j = Math.max(0, i - 6); j <= i; j++, n++) {
						week += series.get(j).income;
					}
					series.get(i).yield = week / n / 10000 * 365;
				}
			}
			return series;
		}

		/** The latest point of the series. */
		public NetValue latest() {
			return series().get(DAYS - 1);
		}
	}

	/** One work day of a fund's series. */
	public static class NetValue {
		/** yyyyMMdd. */
		public String date;
		public double nav;
		public double totalNav;
		/** Income per 10 000 yuan (nav funds) or per 10 000 shares (money-market funds) that day. */
		public double income;
		/** Seven-day annualised yield, a fraction. */
		public double yield;
	}

	public AppVersion app;
	public List<Notice> notices = new ArrayList<Notice>();
	public List<Customer> customers = new ArrayList<Customer>();
	public List<Fund> funds = new ArrayList<Fund>();
	/** Session key given by login.ac → the customer's identity number. */
	public Map<String, String> sessions = new HashMap<String, String>();
	/** Session cookie → the captcha code last shown to it (pictureCheckCode.ac). */
	public Map<String, String> captchas = new HashMap<String, String>();
	public List<Bank> banks = new ArrayList<Bank>();
	public List<Card> cards = new ArrayList<Card>();
	public List<PayOrder> payOrders = new ArrayList<PayOrder>();
	/** Phone number → the SMS code last sent to it (sendMessage.ac), as the phone shows it. */
	public Map<String, String> smsCodes = new HashMap<String, String>();
	public List<Suggestion> suggestions = new ArrayList<Suggestion>();
	public List<RiskQuestion> riskQuestions = new ArrayList<RiskQuestion>();
	/** Lowest first. */
	public List<RiskLevel> riskLevels = new ArrayList<RiskLevel>();
	public List<RiskAssessment> riskAssessments = new ArrayList<RiskAssessment>();
	public List<Dictionary> dictionaries = new ArrayList<Dictionary>();
	/** The customers' buy orders (purchase.ac), oldest first. */
	public List<Order> orders = new ArrayList<Order>();
	/** The customers' regular investment plans (autoBuy.ac), oldest first. */
	public List<Plan> plans = new ArrayList<Plan>();
	/** The customers' holdings of funds (Holding), in the order they began. */
	public List<Holding> holdings = new ArrayList<Holding>();

	/** The customer with this identity number, or null. */
	public Customer customer(String idno) {
		for (Customer customer : customers) {
			if (customer.idno.equals(idno)) {
				return customer;
			}
		}
		return null;
	}

	/** The bank with this code, or null. */
	public Bank bank(String code) {
		for (Bank bank : banks) {
			if (bank.code.equals(code)) {
				return bank;
			}
		}
		return null;
	}

	/** The customer's cards, in the order they were bound. */
	public List<Card> cards(String idno) {
		List<Card> owned = new ArrayList<Card>();
		for (Card card : cards) {
			if (card.idno.equals(idno)) {
				owned.add(card);
			}
		}
		return owned;
	}

	/** The customer's card of this trade account, or null. */
	public Card card(String idno, String tradeAccount) {
		for (Card card : cards(idno)) {
			if (card.tradeAccount.equals(tradeAccount)) {
				return card;
			}
		}
		return null;
	}

	/** The fund with this code, or null. */
	public Fund fund(String code) {
		for (Fund fund : funds) {
			if (fund.code.equals(code)) {
				return fund;
			}
		}
		return null;
	}

	/** The person's latest risk assessment, or null. */
	public RiskAssessment riskAssessment(String idno) {
		RiskAssessment latest = null;
		for (RiskAssessment assessment : riskAssessments) {
			if (assessment.idno.equals(idno)) {
				latest = assessment;
			}
		}
		return latest;
	}

	/** The dictionary of this name, or null. */
	public Dictionary dictionary(String name) {
		for (Dictionary dictionary : dictionaries) {
			if (dictionary.name.equals(name)) {
				return dictionary;
			}
		}
		return null;
	}

	/** The customer's orders, oldest first. */
	public List<Order> orders(String idno) {
		List<Order> owned = new ArrayList<Order>();
		for (Order order : orders) {
			if (order.idno.equals(idno)) {
				owned.add(order);
			}
		}
		return owned;
	}

	/** The customer's plans, oldest first. */
	public List<Plan> plans(String idno) {
		List<Plan> owned = new ArrayList<Plan>();
		for (Plan plan : plans) {
			if (plan.idno.equals(idno)) {
				owned.add(plan);
			}
		}
		return owned;
	}

	/** The customer's holdings, in the order they began. */
	public List<Holding> holdings(String idno) {
		List<Holding> owned = new ArrayList<Holding>();
		for (Holding holding : holdings) {
			if (holding.idno.equals(idno)) {
				owned.add(holding);
			}
		}
		return owned;
	}

	/** The customer's holding of the fund on this trade account, or null. */
	public Holding holding(String idno, String tradeacco, String fundcode) {
		for (Holding holding : holdings(idno)) {
			if (holding.tradeacco.equals(tradeacco) && holding.fundcode.equals(fundcode)) {
				return holding;
			}
		}
		return null;
	}

	static State load(String path) throws Exception {
		try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			return FundServer.GSON.fromJson(in, State.class);
		}
	}
}
