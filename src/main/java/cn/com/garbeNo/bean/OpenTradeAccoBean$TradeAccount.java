package cn.com.garbeNo.bean;

/**
 * Not Serializable, unlike MyBankBean's TradeAccount, which has the same four fields and more.
 */
public class OpenTradeAccoBean$TradeAccount{
	public String bankacco;
	public String bankserial;
	public String tradeacco;
	public String capitalmode;
	@Override
	public String toString() {
		return "Market [tradeacco=" + tradeacco + ", bankserial=" + bankserial + ", bankacco=" + bankacco + ", capitalmode=" + capitalmode + "]";
	}
	
}
