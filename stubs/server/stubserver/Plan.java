/*
 * A regular investment plan of the stand-in back end (see FundServer), as autoBuy.ac makes it: a
 * fixed amount bought each month on a chosen day; tradeChange.ac pauses, ends or changes it. Its
 * fields carry the names of the app's plan row (bean/ValuQueryBean.ValuBean), which the plans list
 * reads.
 */
package stubserver;

public class Plan {
	/** The owner's identity number and fund account. */
	public String idno;
	public String fundacco;
	/** The plan's agreement number. */
	public String xyh;
	public String fundcode;
	public String fundname;
	/** The card paid from. */
	public String tradeacco;
	public String bankacco;
	public String bankname;
	/** The amount in yuan of each instalment. */
	public String applysum;
	/**
	 * Every jyzq cycle units: "0" months, on day jyrq ("01" to "28"); "1" weeks (changed so with
	 * tradeChange.ac), on weekday jyrq ("2" Monday to "6" Friday).
	 */
	public String cycleunit;
	public String jyzq;
	public String jyrq;
	/** yyyy-MM-dd of the next instalment; the end date, empty while the plan runs on. */
	public String nextdate;
	public String zzrq;
	/** Instalments after which the plan ends, "0" for no limit. */
	public String maxsuccessnum;
	/** Yuan bought so far. */
	public String totalcfmmoney;
	/** "A" 正常, "P" 暂停, "H" 终止. */
	public String state;
	/** yyyy-MM-dd HH:mm:ss the plan was made. */
	public String applyTime;
}
