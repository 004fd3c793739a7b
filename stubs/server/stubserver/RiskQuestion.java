/*
 * A question of the stand-in back end's risk questionnaire (see OpenAccountEndpoints,
 * getRriskinfo.ac), seeded from stubs/data.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

public class RiskQuestion {

	/** An answer the question offers, and the points it scores. */
	public static class Option {
		/**
		 * Starts with its letter, A for the first option, B for the second ...: the app answers with
		 * the code of that letter, "001" for A to "006" for F.
		 */
		public String title;
		public int score;
	}

	/** The question's number, "1", "2" ... */
	public String qno;
	public String title;
	public List<Option> options = new ArrayList<Option>();

	/** The answer code of the option at this place: "001" for the first. */
	static String code(int index) {
		return String.format("%03d", index + 1);
	}

	/** The option of this answer code, or null. */
	public Option option(String code) {
		for (int i = 0; i < options.size(); i++) {
			if (code(i).equals(code)) {
				return options.get(i);
			}
		}
		return null;
	}
}
