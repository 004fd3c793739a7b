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
import java.util.List;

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
	public List<Suggestion> suggestions = new ArrayList<Suggestion>();

	static State load(String path) throws Exception {
		try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			return FundServer.GSON.fromJson(in, State.class);
		}
	}
}
