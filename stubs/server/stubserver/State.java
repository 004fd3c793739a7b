/*
 * State of the stand-in back end (see FundServer): what the fund company's servers would hold,
 * kept in memory and seeded from stubs/data.json. Every answer is computed from it.
 */
package stubserver;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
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
	/** A feedback sent with suggestion.ac. */
	public static class Suggestion {
		public String name;
		public String telephone;
		public String content;
		public String fundacco;
		public String time;
	}

	public AppVersion app;
	public List<Notice> notices = new ArrayList<Notice>();
	public List<Customer> customers = new ArrayList<Customer>();
	/** Session key given by login.ac → the customer's identity number. */
	public Map<String, String> sessions = new HashMap<String, String>();
	/** Session cookie → the captcha code last shown to it (pictureCheckCode.ac). */
	public Map<String, String> captchas = new HashMap<String, String>();

	/** The customer with this identity number, or null. */
	public Customer customer(String idno) {
		for (Customer customer : customers) {
			if (customer.idno.equals(idno)) {
				return customer;
			}
		}
		return null;
	}
	public List<Suggestion> suggestions = new ArrayList<Suggestion>();

	static State load(String path) throws Exception {
		try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			return FundServer.GSON.fromJson(in, State.class);
		}
	}
}
