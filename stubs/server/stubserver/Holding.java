/*
 * A holding of the stand-in back end (see FundServer, AssetEndpoints): a customer's shares of one
 * fund on one trade account, with their dividend mode and what they cost. Shares bought directly
 * sit on a trade account of one of the customer's cards; shares bought through a selling agency
 * (consignment) on an account of that agency, which the app cannot trade.
 *
 * Income is computed from the fund's net values: a nav fund's shares earn the change of its unit
 * net value; a money-market or short-term fund's shares stay at 1 yuan and earn each work day's
 * income per 10 000 shares, kept as unpaid income. The income of a period counts the shares held
 * now, from the day after the "since" day.
 */
package stubserver;

import java.math.BigDecimal;

public class Holding {
	/** The owner's identity number. */
	public String idno;
	/** The trade account: a card's (State.Card.tradeAccount), or the agency's. */
	public String tradeacco;
	public String fundcode;
	/** The selling agency of consignment shares; empty for shares bought directly. */
	public String agency = "";
	/** Shares held. */
	public BigDecimal share = BigDecimal.ZERO;
	/** Yuan paid for the shares held. */
	public BigDecimal cost = BigDecimal.ZERO;
	/** "0" 红利再投资 (dividends buy more shares), "1" 现金分红 (paid to the card). */
	public String melonmethod = "1";
	/** yyyyMMdd, the work day from which the shares earn. */
	public String since;
	/** The fund account the shares sit on, when it is not the owner's own (State.Customer). */
	public String fundacco = "";

	/** What the shares are worth at the fund's latest net value. */
	public BigDecimal marketValue(State.Fund fund) {
		return fund.isMoneyLike() ? share : share.multiply(BigDecimal.valueOf(fund.latest().nav));
	}

	/** A money-market or short-term fund's income since the holding began; nought for a nav fund. */
	public BigDecimal unpaidIncome(State.Fund fund) {
		return fund.isMoneyLike() ? income(fund, since, fund.latest().date) : BigDecimal.ZERO;
	}

	/** What the shares are worth with their unpaid income, less their cost. */
	public BigDecimal entireIncome(State.Fund fund) {
		return marketValue(fund).add(unpaidIncome(fund)).subtract(cost);
	}

	/**
	 * What the shares earned after the day "from" up to the day "to" (yyyyMMdd), not before the
	 * since day: the change of the net value between the two, or the incomes of the work days
	 * between.
	 */
	public BigDecimal income(State.Fund fund, String from, String to) {
		if (from.compareTo(since) < 0) {
			from = since;
		}
		if (to.compareTo(from) <= 0) {
			return BigDecimal.ZERO;
		}
		double earned = 0;
		if (fund.isMoneyLike()) {
			for (State.NetValue point : fund.series()) {
				if (point.date.compareTo(from) > 0 && point.date.compareTo(to) <= 0) {
					earned += point.income / 10000;
				}
			}
		} else {
			earned = on(fund, to).nav - on(fund, from).nav;
		}
		return share.multiply(BigDecimal.valueOf(earned));
	}

	/** The fund's net value of the day, else of the last work day before it, else its first. */
	private static State.NetValue on(State.Fund fund, String day) {
		State.NetValue found = fund.series().get(0);
		for (State.NetValue point : fund.series()) {
			if (point.date.compareTo(day) <= 0) {
				found = point;
			}
		}
		return found;
	}

	/** The fund account the shares sit on. */
	public String fundAccount(State.Customer owner) {
		return fundacco.isEmpty() ? owner.fundAccount : fundacco;
	}
}
