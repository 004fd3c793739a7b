/*
 * Paths of the stand-in back end (see FundServer) for the fund list, a fund's detail and the buy
 * entry: fundvalselect.ac (the funds by type), queryMarket.ac (a fund's net values between two
 * dates) and queryQrnhsyl.ac (a fund's latest figures, risk level, state and business), which the
 * app calls on two hosts. All are computed from the funds of State.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ProductEndpoints {

	/** The type keys in the order of the list's tabs. */
	static final String[] TYPES = { "0", "6", "1", "2", "4", "3", "7", "5" };

	static void register(FundServer server) {
		server.on("fundvalselect.ac", ProductEndpoints::fundList);
		server.on("queryMarket.ac", ProductEndpoints::market);
		server.on("queryQrnhsyl.ac", ProductEndpoints::latest);
	}

	/** Every type with its funds (an empty list when it has none), as FundValSelect.Body. */
	static Object fundList(FundServer.Request request, State state) {
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		int count = 0;
		for (String type : TYPES) {
			List<Map<String, Object>> funds = new ArrayList<Map<String, Object>>();
			for (State.Fund fund : state.funds) {
				if (fund.type.equals(type)) {
					funds.add(listEntry(fund));
				}
			}
			count += funds.size();
			Map<String, Object> group = new LinkedHashMap<String, Object>();
			group.put("type", type);
			group.put("fundTypeList", funds);
			all.add(group);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("fund_type_all", all);
		body.put("total_records", String.valueOf(count));
		return body;
	}

	/**
	 * A fund as a list row (FundValSelect.FundTypeList): nav funds give the unit and accumulated
	 * net value and the day's change in percent; money-market funds the income per 10 000 shares
	 * (fundnav) and the seven-day yield in percent (addupnav), short-term funds that yield as rate.
	 */
	static Map<String, Object> listEntry(State.Fund fund) {
		List<State.NetValue> series = fund.series();
		State.NetValue last = fund.latest();
		State.NetValue before = series.get(series.size() - 2);
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("fundcode", fund.code);
		row.put("fundname", fund.name);
		row.put("fundtype", fund.type);
		row.put("fundtypename", fund.typeName());
		row.put("fundstate", fund.state);
		row.put("fundstatename", fund.stateName());
		row.put("fdate", last.date);
		if (fund.isMoneyLike()) {
			row.put("fundnav", decimals(last.income, 4));
			row.put("addupnav", decimals(last.yield * 100, 3));
			row.put("rate", decimals(last.yield * 100, 3));
			row.put("upratio", "");
		} else {
			row.put("fundnav", decimals(last.nav, 4));
			row.put("addupnav", decimals(last.totalNav, 4));
			row.put("rate", "");
			row.put("upratio", decimals((last.nav / before.nav - 1) * 100, 2));
		}
		row.put("totalvalue", decimals(last.totalNav, 4));
		return row;
	}

	/**
	 * The fund's series from startdate to enddate (yyyyMMdd, both included), oldest first, a page
	 * of pageSize rows, as QueryMarket.Body. The series rows give the unit and accumulated net
	 * value, the income per 10 000, the seven-day yield as a fraction (incomeratio) and, as the
	 * detail shows it under 万份收益, the income per 10 000 again (hf_incomeratio).
	 */
	static Object market(FundServer.Request request, State state) {
		State.Fund fund = fund(request, state);
		String start = request.get("startdate");
		String end = request.get("enddate");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (State.NetValue point : fund.series()) {
			if (point.date.compareTo(start) >= 0 && point.date.compareTo(end) <= 0) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("fundcode", fund.code);
				row.put("fundname", fund.name);
				row.put("sharetype", fund.shareType);
				row.put("sharetypeName", shareTypeName(fund));
				row.put("valdate", point.date);
				row.put("navdate", point.date);
				row.put("pernetvalue", decimals(point.nav, 4));
				row.put("totalnetvalue", decimals(point.totalNav, 4));
				row.put("income", decimals(point.income, 4));
				row.put("incomeratio", decimals(point.yield, 5));
				row.put("hf_incomeratio", fund.isMoneyLike() ? decimals(point.income, 4) : "");
				row.put("fundstate", fund.state);
				row.put("FundstateName", fund.stateName());
				rows.add(row);
			}
		}
		int size = Math.max(0, number(request.get("pageSize"), rows.size()));
		int from = Math.min(rows.size(), Math.max(0, number(request.get("pageIndex"), 1) - 1) * size);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("market", rows.subList(from, Math.min(rows.size(), from + size)));
		body.put("total_records", String.valueOf(rows.size()));
		return body;
	}

	/**
	 * The fund's latest figures with its risk level, state, business (020 认购 while issued, else
	 * 022 申购) and least kept share, as QueryQrnhsylBean.Body: incomeratio is the seven-day yield
	 * in percent, hfincomeratio the income per 10 000 shares, dayinc the day's change as a
	 * fraction (0 where the net value stays 1). withdrawstate "1" tells that it may be redeemed
	 * (正常, 停止申购, 权益登记, 红利发放), valuagrstate "1" that it takes plans (autoBuy.ac).
	 */
	static Object latest(FundServer.Request request, State state) {
		State.Fund fund = fund(request, state);
		List<State.NetValue> series = fund.series();
		State.NetValue last = fund.latest();
		State.NetValue before = series.get(series.size() - 2);
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("fundcode", fund.code);
		info.put("fundname", fund.name);
		info.put("fundtype", fund.type);
		info.put("fundtypeName", fund.typeName());
		info.put("fundstate", fund.state);
		info.put("fundstateName", fund.stateName());
		info.put("fundrisklevel", fund.riskLevel);
		info.put("businflag", fund.businFlag());
		info.put("sharetype", fund.shareType);
		info.put("Sharetypename", shareTypeName(fund));
		info.put("pernetvalue", decimals(last.nav, 4));
		info.put("navdate", last.date);
		info.put("incomeratio", fund.isMoneyLike() ? decimals(last.yield * 100, 3) : "");
		info.put("hfincomeratio", fund.isMoneyLike() ? decimals(last.income, 4) : "");
		info.put("dayinc", decimals(last.nav / before.nav - 1, 4));
		info.put("minshare", fund.minShare);
		info.put("multiple", "1");
		info.put("withdrawstate", "0578".contains(fund.state) ? "1" : "0");
		info.put("valuagrstate", SaveEndpoints.PLANNABLE.contains(fund.state) && fund.minPlan != null ? "1" : "0");
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("qiri_nianhua_shouyi", info);
		body.put("total_records", "1");
		return body;
	}

	/** The fund of the request's fundcode; an unknown code is refused. */
	static State.Fund fund(FundServer.Request request, State state) {
		State.Fund fund = state.fund(request.get("fundcode"));
		if (fund == null) {
			throw new FundServer.Refusal("1", "基金代码不存在");
		}
		return fund;
	}

	static String shareTypeName(State.Fund fund) {
		return "A".equals(fund.shareType) ? "前收费" : "后收费";
	}

	static String decimals(double value, int places) {
		return String.format(Locale.ROOT, "%." + places + "f", value);
	}

	private static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}
}
