package cn.com.garbeNo.bean;

public class BankListBean$Body{
	public String total_records;
	public BankListBean$BankList bank_list;
	@Override
	public String toString() {
		// BankList has no toString, so bank_list prints as a default object reference.
		return "Body [bank_list=" + bank_list + ",total_records=" + total_records + "]";
	}
	
}
