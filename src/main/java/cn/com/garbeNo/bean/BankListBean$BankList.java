package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BankListBean$BankList implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * CardList must stay Serializable for this list to serialize with its holder.
	 */
	public ArrayList<BankListBean$CardList> cardlist;

}
