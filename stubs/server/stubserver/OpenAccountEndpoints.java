/*
 * Paths of the stand-in back end (see FundServer) for opening an account and for the risk
 * questionnaire: the dictionaries the forms offer (queryDictionary.ac, such as the jobs), the
 * questions (getRriskinfo.ac) and the scoring of the answers into a risk level and the last day it
 * holds (modifyRiskinfo.ac), for someone opening an account as for a logged-in customer, and
 * addAccount.ac, which makes a customer of someone whose card a paid ChinaPay order verified. Step 1
 * of opening an account uses the card paths (CardEndpoints: banks, SMS codes, payment orders).
 */
package stubserver;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OpenAccountEndpoints {

	static void register(FundServer server) {
		server.on("queryDictionary.ac", OpenAccountEndpoints::dictionary);
		server.on("getRriskinfo.ac", OpenAccountEndpoints::riskQuestions);
		server.on("modifyRiskinfo.ac", OpenAccountEndpoints::assess);
		server.on("addAccount.ac", OpenAccountEndpoints::addAccount);
	}

	/** The customer of the request's session key, or null when nobody is logged in. */
	static State.Customer loggedIn(FundServer.Request request, State state) {
		String idno = state.sessions.get(request.get("sessionkey"));
		return idno == null ? null : state.customer(idno);
	}

	/** The dictionary named dictName as DictBean.body.dict_nary[0].items. */
	static Object dictionary(FundServer.Request request, State state) {
		Dictionary dictionary = state.dictionary(request.get("dictName"));
		if (dictionary == null) {
			throw new FundServer.Refusal("1", "字典不存在");
		}
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (Dictionary.Item item : dictionary.items) {
			Map<String, Object> i = new LinkedHashMap<String, Object>();
			i.put("key", item.key);
			i.put("value", item.value);
			items.add(i);
		}
		Map<String, Object> dict = new LinkedHashMap<String, Object>();
		dict.put("code", "0");
		dict.put("message", dictionary.name);
		dict.put("version", "1");
		dict.put("items", items);
		return FundServer.oneRecord("total_records", "dict_nary", dict);
	}

	/**
	 * The questionnaire as RiskInfo.body.risklist, each option's value its answer code; qanswer is
	 * the logged-in customer's last answer, empty for someone not yet assessed or not logged in.
	 */
	static Object riskQuestions(FundServer.Request request, State state) {
		State.Customer customer = loggedIn(request, state);
		RiskAssessment last = customer == null ? null : state.riskAssessment(customer.idno);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (RiskQuestion question : state.riskQuestions) {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < question.options.size(); i++) {
				Map<String, Object> item = new LinkedHashMap<String, Object>();
				item.put("itemtitle", question.options.get(i).title);
				item.put("itemvalue", RiskQuestion.code(i));
				items.add(item);
			}
			String answer = last == null ? "" : last.answers.get(question.qno);
			Map<String, Object> q = new LinkedHashMap<String, Object>();
			q.put("qno", question.qno);
			q.put("qtitle", question.title);
			q.put("qanswer", answer);
			q.put("myanswer", answer);
			q.put("qitem", items);
			list.add(q);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("total_records", String.valueOf(list.size()));
		body.put("risklist", list);
		return body;
	}

	/**
	 * Scores the answers (qnoandanswer, {"qno":"code",...}) of the person named by identityNo and
	 * custname: every question needs one of its options. The level is the highest one the score
	 * reaches; it holds for a year. A customer is assessed only in his own session; someone who is
	 * no customer yet keeps the assessment for opening his account. Answers
	 * RiskResultInfoBean.body.riskinfo[0].
	 */
	static Object assess(FundServer.Request request, State state) {
		String idno = request.get("identityNo");
		String name = request.get("custname");
		if (idno.isEmpty() || name.isEmpty()) {
			throw new FundServer.Refusal("1", "缺少客户姓名或证件号码");
		}
		State.Customer customer = state.customer(idno);
		if (customer != null) {
			State.Customer session = loggedIn(request, state);
			if (session == null) {
				throw new FundServer.Refusal("100002", "登录超时，请重新登录");
			}
			if (session != customer) {
				throw new FundServer.Refusal("1", "只能测评本人的风险偏好");
			}
		}
		Map<String, String> answers;
		try {
			answers = FundServer.GSON.fromJson(request.get("qnoandanswer"),
					new TypeToken<Map<String, String>>() {
					}.getType());
		} catch (JsonParseException e) {
			answers = null;
		}
		if (answers == null) {
			throw new FundServer.Refusal("1", "问卷答案有误");
		}
		RiskAssessment assessment = new RiskAssessment();
		assessment.idno = idno;
		assessment.name = name;
		for (RiskQuestion question : state.riskQuestions) {
			RiskQuestion.Option option = question.option(answers.get(question.qno));
			if (option == null) {
				throw new FundServer.Refusal("1", "请回答第" + question.qno + "题");
			}
			assessment.answers.put(question.qno, answers.get(question.qno));
			assessment.score += option.score;
		}
		RiskLevel level = state.riskLevels.get(0);
		for (RiskLevel l : state.riskLevels) {
			if (assessment.score >= l.minScore) {
				level = l;
			}
		}
		assessment.level = level.level;
		assessment.expiry = LocalDate.now().plusYears(1).toString();
		state.riskAssessments.add(assessment);
		if (customer != null) {
			customer.riskLevel = assessment.level;
			customer.riskExpiry = assessment.expiry;
		}

		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("questionpoint", String.valueOf(assessment.score));
		info.put("code", "0");
		info.put("riskability", level.level);
		info.put("message", "风险测评成功");
		info.put("riskabilityName", level.name);
		return FundServer.oneRecord("total_records", "riskinfo", info);
	}

	/**
	 * Opens the account: the identity number must be no customer's yet, a paid, unused
	 * account-opening order (getClientMessage.ac without business type) must have verified this
	 * card for it, and the person must have been assessed. Makes the customer (who logs in with
	 * his identity number and, until he changes it, the trade password given here as his login
	 * password) with his risk level, and the trade account on the card.
	 */
	static Object addAccount(FundServer.Request request, State state) {
		String idno = request.get("identityno");
		String password = request.get("tradepassword");
		if (state.customer(idno) != null) {
			throw new FundServer.Refusal("1", "该证件号码已开户，请直接登录");
		}
		State.PayOrder order = null;
		for (State.PayOrder o : state.payOrders) {
			if (o.business.isEmpty() && o.paid && !o.used && o.idno.equals(idno)
					&& o.bankAccount.equals(request.get("bankacco"))) {
				order = o;
			}
		}
		if (order == null) {
			throw new FundServer.Refusal("1", "银行卡验证未完成");
		}
		RiskAssessment assessment = state.riskAssessment(idno);
		if (assessment == null) {
			throw new FundServer.Refusal("1", "请先完成风险测评");
		}
		if (!password.matches("[A-Za-z0-9]{6,8}")) {
			throw new FundServer.Refusal("1", "交易密码必须为6-8位数字或字母");
		}
		if (!request.get("handset").matches("1[3-9]\\d{9}")) {
			throw new FundServer.Refusal("1", "手机号码格式有误");
		}
		Dictionary jobs = state.dictionary("职业");
		if (jobs == null || jobs.item(request.get("workcode")) == null) {
			throw new FundServer.Refusal("1", "请选择职业");
		}
		if (!validUntil(request.get("invalidate"))) {
			throw new FundServer.Refusal("1", "证件有效期有误");
		}
		order.used = true;

		State.Customer customer = new State.Customer();
		customer.idno = idno;
		customer.idType = request.get("identitytype");
		customer.name = request.get("customerappellation");
		customer.sex = "0".equals(request.get("sex")) ? "女" : "男";
		customer.phone = request.get("handset");
		int n = state.customers.size() + 1;
		while (fundAccountTaken(state, String.format("F%08d", n))) {
			n++;
		}
		customer.fundAccount = String.format("F%08d", n);
		customer.loginPassword = password;
		customer.tradePassword = password;
		customer.riskLevel = assessment.level;
		customer.riskExpiry = assessment.expiry;
		customer.mobileTrust = "1";
		customer.idValidity = request.get("invalidate");
		customer.email = request.get("email");
		customer.address = request.get("communicationaddr");
		customer.zipcode = request.get("zipcode");
		customer.job = request.get("workcode");
		state.customers.add(customer);

		State.Card card = CardEndpoints.openTradeAccount(state, idno, order);

		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("fundacco", customer.fundAccount);
		body.put("tradeacco", card.tradeAccount);
		return body;
	}

	/** An identity card's last valid day: 99991231 (long-term) or yyyyMMdd from today on. */
	private static boolean validUntil(String date) {
		if ("99991231".equals(date)) {
			return true;
		}
		try {
			return !LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE).isBefore(LocalDate.now());
		} catch (DateTimeParseException e) {
			return false;
		}
	}

	private static boolean fundAccountTaken(State state, String fundAccount) {
		for (State.Customer customer : state.customers) {
			if (customer.fundAccount.equals(fundAccount)) {
				return true;
			}
		}
		return false;
	}
}
