/*
 * Paths of the stand-in back end (see FundServer) for the personal center's own data: the
 * customer's personal info with the lists its choices come from (queryUserInfo.ac) and saving the
 * edited fields with the trade password (modifyUserInfo.ac); the customer's regular investment
 * plans (valuquery.ac, the plans autoBuy.ac makes) and changing one with the trade password
 * (tradeChange.ac: pause, enable, terminate, or a new cycle, day and amount). The risk
 * questionnaire of the personal center is OpenAccountEndpoints' (getRriskinfo.ac, modifyRiskinfo.ac).
 */
package stubserver;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PersonalEndpoints {

	/** The dictionaries (State.dictionaries) the five choices of the personal info come from. */
	static final String JOBS = "职业";
	static final String MARRIAGE = "婚姻状况";
	static final String EDUCATION = "学历";
	static final String INCOME = "年收入";
	static final String EXPERIENCE = "投资经验";

	static void register(FundServer server) {
		server.on("queryUserInfo.ac", PersonalEndpoints::userInfo);
		server.on("modifyUserInfo.ac", PersonalEndpoints::modifyUserInfo);
		server.on("valuquery.ac", PersonalEndpoints::plans);
		server.on("tradeChange.ac", PersonalEndpoints::changePlan);
	}

	/**
	 * The logged-in customer's info as UserInfoBean.body.user_info[0]: sex "1" male, "0" female,
	 * dates yyyyMMdd (the identity card's last valid day 99991231 when it holds for life), the
	 * identity number masked in idnostr, the risk level's name, and each choice's key with its list.
	 */
	static Object userInfo(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("custno", customer.fundAccount);
		info.put("fundacco", customer.fundAccount);
		info.put("customerappellation", customer.name);
		info.put("idtype", customer.idType);
		info.put("idTypeName", "0".equals(customer.idType) ? "身份证" : "其他证件");
		info.put("idno", customer.idno);
		info.put("idnostr", customer.idno.length() > 8
				? customer.idno.substring(0, 6) + "********" + customer.idno.substring(customer.idno.length() - 4)
				: customer.idno);
		info.put("sex", "女".equals(customer.sex) ? "0" : "1");
		info.put("birthday", birthday(customer));
		info.put("invalidate", text(customer.idValidity));
		info.put("handset", customer.phone);
		info.put("email", text(customer.email));
		info.put("communicationaddr", text(customer.address));
		info.put("zipcode", text(customer.zipcode));
		info.put("mobiletrust", customer.mobileTrust);
		boolean assessed = !customer.riskLevel.isEmpty();
		info.put("riskFlag", String.valueOf(assessed));
		info.put("riskability", assessed ? customer.riskLevel : "0");
		info.put("riskabilityName", assessed ? levelName(state, customer.riskLevel) : "未测评");
		info.put("riskexpired", String.valueOf(!assessed || LocalDate.parse(customer.riskExpiry).isBefore(LocalDate.now())));
		info.put("workcode", text(customer.job));
		info.put("marriage", text(customer.marriage));
		info.put("educational", text(customer.education));
		info.put("annualsalary", text(customer.income));
		info.put("investexp", text(customer.experience));
		info.put("workcodeList", items(state, JOBS));
		info.put("marriageList", items(state, MARRIAGE));
		info.put("educationalList", items(state, EDUCATION));
		info.put("annualsalaryList", items(state, INCOME));
		info.put("investexpList", items(state, EXPERIENCE));
		info.put("code", "0");
		info.put("message", "");
		return FundServer.oneRecord("total_records", "user_info", info);
	}

	/**
	 * Saves the edited info once the trade password is right and every field is sound; a choice
	 * sent empty keeps the customer's key.
	 */
	static Object modifyUserInfo(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		if (!customer.tradePassword.equals(request.get("tradepassword"))) {
			throw new FundServer.Refusal("1", "交易密码错误");
		}
		if (!request.get("handset").matches("1[3-9]\\d{9}")) {
			throw new FundServer.Refusal("1", "手机号码格式有误");
		}
		if (!request.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			throw new FundServer.Refusal("1", "电子邮箱格式有误");
		}
		if (request.get("communicationaddr").trim().isEmpty()) {
			throw new FundServer.Refusal("1", "请填写通讯地址");
		}
		if (!request.get("zipcode").matches("\\d{6}")) {
			throw new FundServer.Refusal("1", "邮政编码有误");
		}
		if (!request.get("sex").matches("[01]")) {
			throw new FundServer.Refusal("1", "性别有误");
		}
		LocalDate birthday = date(request.get("birthday"));
		if (birthday == null || birthday.isAfter(LocalDate.now())) {
			throw new FundServer.Refusal("1", "出生日期有误");
		}
		String validity = request.get("invalidate");
		if (!"99991231".equals(validity) && (date(validity) == null || date(validity).isBefore(LocalDate.now()))) {
			throw new FundServer.Refusal("1", "证件有效期有误");
		}
		String[][] choices = { { JOBS, "workcode" }, { MARRIAGE, "marriage" }, { EDUCATION, "educational" },
				{ INCOME, "annualsalary" }, { EXPERIENCE, "investexp" } };
		for (String[] choice : choices) {
			String key = request.get(choice[1]);
			Dictionary dictionary = state.dictionary(choice[0]);
			if (!key.isEmpty() && (dictionary == null || dictionary.item(key) == null)) {
				throw new FundServer.Refusal("1", "请选择" + choice[0]);
			}
		}
		customer.phone = request.get("handset");
		customer.email = request.get("email");
		customer.address = request.get("communicationaddr").trim();
		customer.zipcode = request.get("zipcode");
		customer.sex = "0".equals(request.get("sex")) ? "女" : "男";
		customer.birthday = request.get("birthday");
		customer.idValidity = validity;
		customer.job = keep(request.get("workcode"), customer.job);
		customer.marriage = keep(request.get("marriage"), customer.marriage);
		customer.education = keep(request.get("educational"), customer.education);
		customer.income = keep(request.get("annualsalary"), customer.income);
		customer.experience = keep(request.get("investexp"), customer.experience);
		return new LinkedHashMap<String, Object>();
	}

	/** The logged-in customer's plans, oldest first, as ValuQueryBean.body.valuBean. */
	static Object plans(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		List<Plan> plans = state.plans(customer.idno);
		for (Plan plan : plans) {
			if ("A".equals(plan.state) && (text(plan.nextdate).isEmpty()
					|| LocalDate.parse(plan.nextdate).isBefore(LocalDate.now()))) {
				plan.nextdate = nextInstalment(plan).format(SaveEndpoints.DAY);
			}
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("valuBean", plans);
		body.put("total_records", String.valueOf(plans.size()));
		return body;
	}

	/**
	 * Changes the customer's plan (xyh on the card tradeacco) to the state asked for, once the
	 * trade password is right: "P" pauses a running plan, "H" ends a plan for good, "A" runs it
	 * again or anew with the cycle (cycleunit "0" months, on day jyrq 1-28; "1" weeks, on weekday
	 * jyrq 2 Monday to 6 Friday; every jyzq units) and the amount sent, at least the fund's least
	 * plan amount. An ended plan changes no more.
	 */
	static Object changePlan(FundServer.Request request, State state) {
		State.Customer customer = LoginEndpoints.customer(request, state);
		Plan plan = null;
		for (Plan p : state.plans(customer.idno)) {
			if (p.xyh.equals(request.get("xyh")) && p.tradeacco.equals(request.get("tradeacco"))) {
				plan = p;
			}
		}
		if (plan == null) {
			throw new FundServer.Refusal("1", "定投协议不存在");
		}
		if (!customer.tradePassword.equals(request.get("tradepassword"))) {
			throw new FundServer.Refusal("1", "交易密码错误");
		}
		if ("H".equals(plan.state)) {
			throw new FundServer.Refusal("1", "该定投计划已终止");
		}
		String next = request.get("state");
		if ("P".equals(next)) {
			if (!"A".equals(plan.state)) {
				throw new FundServer.Refusal("1", "该定投计划已暂停");
			}
			plan.state = "P";
			plan.nextdate = "";
		} else if ("H".equals(next)) {
			plan.state = "H";
			plan.nextdate = "";
			plan.zzrq = LocalDate.now().format(SaveEndpoints.DAY);
		} else if ("A".equals(next)) {
			String unit = request.get("cycleunit");
			int cycle = number(request.get("jyzq"));
			int day = number(request.get("jyrq"));
			if (!"0".equals(unit) && !"1".equals(unit) || cycle < 1) {
				throw new FundServer.Refusal("1", "定投周期有误");
			}
			if ("0".equals(unit) ? day < 1 || day > 28 : day < 2 || day > 6) {
				throw new FundServer.Refusal("1", "定投日期有误");
			}
			String minimum = state.fund(plan.fundcode).minPlan;
			BigDecimal amount;
			try {
				amount = new BigDecimal(request.get("applysum"));
			} catch (NumberFormatException e) {
				throw new FundServer.Refusal("1", "定投金额有误");
			}
			if (amount.compareTo(new BigDecimal(minimum)) < 0) {
				throw new FundServer.Refusal("1", "定投金额不能少于" + minimum + "元");
			}
			plan.cycleunit = unit;
			plan.jyzq = String.valueOf(cycle);
			plan.jyrq = "0".equals(unit) ? String.format("%02d", day) : String.valueOf(day);
			plan.applysum = amount.toPlainString();
			if (number(request.get("maxsuccessnum")) >= 0) {
				plan.maxsuccessnum = String.valueOf(number(request.get("maxsuccessnum")));
			}
			plan.state = "A";
			plan.nextdate = nextInstalment(plan).format(SaveEndpoints.DAY);
		} else {
			throw new FundServer.Refusal("1", "变更类型有误");
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("xyh", plan.xyh);
		body.put("state", plan.state);
		return body;
	}

	/**
	 * The work day of the plan's next instalment after today: its day of the month (this month
	 * while the day is still to come, else the next) or its weekday.
	 */
	static LocalDate nextInstalment(Plan plan) {
		LocalDate today = LocalDate.now();
		int day = Integer.parseInt(plan.jyrq);
		LocalDate next;
		if ("1".equals(plan.cycleunit)) {
			next = today.plusDays(1);
			while (next.getDayOfWeek() != DayOfWeek.of(day - 1)) {
				next = next.plusDays(1);
			}
		} else {
			next = today.withDayOfMonth(day);
			if (today.getDayOfMonth() >= day) {
				next = next.plusMonths(1);
			}
		}
		return SaveEndpoints.workDayFrom(next);
	}

	/** The customer's birthday, yyyyMMdd: as saved, else the one his identity number carries. */
	private static String birthday(State.Customer customer) {
		if (customer.birthday != null && !customer.birthday.isEmpty()) {
			return customer.birthday;
		}
		return customer.idno.length() == 18 ? customer.idno.substring(6, 14) : "";
	}

	private static String levelName(State state, String level) {
		for (RiskLevel l : state.riskLevels) {
			if (l.level.equals(level)) {
				return l.name;
			}
		}
		return "";
	}

	/** The items of the dictionary as key / value pairs, none when it is missing. */
	private static List<Map<String, Object>> items(State state, String name) {
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		Dictionary dictionary = state.dictionary(name);
		if (dictionary != null) {
			for (Dictionary.Item item : dictionary.items) {
				Map<String, Object> i = new LinkedHashMap<String, Object>();
				i.put("key", item.key);
				i.put("value", item.value);
				items.add(i);
			}
		}
		return items;
	}

	private static LocalDate date(String yyyyMMdd) {
		try {
			return LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE);
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	private static int number(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static String keep(String key, String old) {
		return key.isEmpty() ? old : key;
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}
}
