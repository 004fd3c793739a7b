/*
 * A risk assessment kept by the stand-in back end (see OpenAccountEndpoints, modifyRiskinfo.ac):
 * the answers a person gave, their score, level and the last day it holds. Someone opening an
 * account is assessed before he is a customer; addAccount.ac gives the customer his level.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class RiskAssessment {
	/** The person's identity number. */
	public String idno;
	public String name;
	/** Question number → answer code ("001" ...). */
	public Map<String, String> answers = new LinkedHashMap<String, String>();
	public int score;
	public String level;
	/** yyyy-MM-dd. */
	public String expiry;
}
