/*
 * The paths the stand-in back end answers (see FundServer), by the last segment of the URL.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Endpoints {

	static void register(FundServer server) {
		server.on("getAnnouncements.ac", Endpoints::announcements);
		StartEndpoints.register(server);
		LoginEndpoints.register(server);
		MoreEndpoints.register(server);
		CardEndpoints.register(server);
		ProductEndpoints.register(server);
		OpenAccountEndpoints.register(server);
		SaveEndpoints.register(server);
		PersonalEndpoints.register(server);
		AssetEndpoints.register(server);
		SaleEndpoints.register(server);
		RedeemEndpoints.register(server);
		ConvertEndpoints.register(server);
		QueryEndpoints.register(server);
	}

	/** The notices, newest first by createtime, grouped by type as GetAnnouncementBean.Body.announs. */
	static Object announcements(FundServer.Request request, State state) {
		List<State.Notice> notices = new ArrayList<State.Notice>(state.notices);
		notices.sort(Comparator.comparing((State.Notice notice) -> notice.createtime).reversed());
		Map<String, List<State.Notice>> byType = new LinkedHashMap<String, List<State.Notice>>();
		for (State.Notice notice : notices) {
			byType.computeIfAbsent(notice.type, t -> new ArrayList<State.Notice>()).add(notice);
		}
		List<Map<String, Object>> announs = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, List<State.Notice>> group : byType.entrySet()) {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (State.Notice notice : group.getValue()) {
				Map<String, Object> a = new LinkedHashMap<String, Object>();
				a.put("announcementId", notice.id);
				a.put("title", notice.title);
				a.put("content", notice.content);
				a.put("createtime", notice.createtime);
				a.put("announcementType", notice.type);
				list.add(a);
			}
			Map<String, Object> announ = new LinkedHashMap<String, Object>();
			announ.put("announcementType", group.getKey());
			announ.put("announcements", list);
			announs.add(announ);
		}
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("totalRecords", String.valueOf(state.notices.size()));
		body.put("announs", announs);
		return body;
	}
}
