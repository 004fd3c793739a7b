/*
 * Paths of the stand-in back end (see FundServer) that the More screens use: the feedback
 * (suggestion.ac). The notices (getAnnouncements.ac) are in Endpoints.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

class MoreEndpoints {

	static void register(FundServer server) {
		server.on("suggestion.ac", MoreEndpoints::suggestion);
	}

	/**
	 * Stores a feedback; one without a contact or a content, or longer than the 250 characters the
	 * form allows, is refused.
	 */
	static Object suggestion(FundServer.Request request, State state) {
		String telephone = request.get("telephone").trim();
		String content = request.get("content").trim();
		if (telephone.isEmpty()) {
			throw new FundServer.Refusal("1", "请留下您的联系方式");
		}
		if (content.isEmpty()) {
			throw new FundServer.Refusal("1", "反馈内容不能为空");
		}
		if (content.length() > 250) {
			throw new FundServer.Refusal("1", "反馈内容不能超过250字");
		}
		State.Suggestion suggestion = new State.Suggestion();
		suggestion.name = request.get("name");
		suggestion.telephone = telephone;
		suggestion.content = content;
		suggestion.fundacco = request.get("fundacco");
		suggestion.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		state.suggestions.add(suggestion);
		return new LinkedHashMap<String, Object>();
	}
}
