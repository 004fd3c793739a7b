/*
 * Paths of the stand-in back end (see FundServer) for logging in: the captcha image of a session
 * (pictureCheckCode.ac) and login.ac, which the login screen, the gesture unlock screen and the
 * gesture settings call on three hosts of one service. Other paths find the logged-in customer
 * through customer(request, state).
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

class LoginEndpoints {

	private static final Random RANDOM = new Random();

	/** The digits 0-9 as 3x5 pixel glyphs, a row a string. */
	private static final String[][] GLYPHS = { { "###", "#.#", "#.#", "#.#", "###" },
			{ ".#.", "##.", ".#.", ".#.", "###" }, { "###", "..#", "###", "#..", "###" },
			{ "###", "..#", "###", "..#", "###" }, { "#.#", "#.#", "###", "..#", "..#" },
			{ "###", "#..", "###", "..#", "###" }, { "###", "#..", "###", "#.#", "###" },
			{ "###", "..#", "..#", "..#", "..#" }, { "###", "#.#", "###", "#.#", "###" },
			{ "###", "#.#", "###", "..#", "###" } };

	static void register(FundServer server) {
		server.on("pictureCheckCode.ac", LoginEndpoints::captcha);
		server.on("login.ac", LoginEndpoints::login);
	}

	/**
	 * The customer of the session key the request carries; a missing or unknown key is refused as
	 * a timed-out session (resp_code 100002, which sends the app back to login).
	 */
	static State.Customer customer(FundServer.Request request, State state) {
		String idno = state.sessions.get(request.get("sessionkey"));
		if (idno == null) {
			throw new FundServer.Refusal("100002", "登录超时，请重新登录");
		}
		return state.customer(idno);
	}

	/**
	 * A new four-digit code for the session of the request's cookie (a new session when it
	 * carries none), drawn as a PNG image.
	 */
	static Object captcha(FundServer.Request request, State state) throws Exception {
		String session = request.cookie;
		if (session == null || session.isEmpty()) {
			session = "JSESSIONID=" + UUID.randomUUID().toString().replace("-", "");
			request.setCookie = session;
		}
		String code = String.format("%04d", RANDOM.nextInt(10000));
		state.captchas.put(session, code);
		int scale = 4;
		BufferedImage image = new BufferedImage(code.length() * 4 * scale + scale, 7 * scale,
				BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, 0xFFFFFF);
			}
		}
		for (int i = 0; i < code.length(); i++) {
			String[] glyph = GLYPHS[code.charAt(i) - '0'];
			for (int row = 0; row < 5; row++) {
				for (int col = 0; col < 3; col++) {
					if (glyph[row].charAt(col) == '#') {
						for (int d = 0; d < scale * scale; d++) {
							image.setRGB((i * 4 + col + 1) * scale + d % scale, (row + 1) * scale + d / scale,
									0x203060);
						}
					}
				}
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return new FundServer.Raw("image/png", png.toByteArray());
	}

	/**
	 * Checks the captcha when the request carries one (each code is good for one try), then the
	 * identity number and login password; gives a new session key and the customer as
	 * LoginBean.body.user_agent[0].
	 */
	static Object login(FundServer.Request request, State state) {
		if (request.params.containsKey("identifyingCode")) {
			String code = request.cookie == null ? null : state.captchas.remove(request.cookie);
			if (code == null || !code.equals(request.get("identifyingCode"))) {
				throw new FundServer.Refusal("1", "验证码错误，请重新输入");
			}
		}
		State.Customer customer = state.customer(request.get("identityno"));
		if (customer == null || !customer.loginPassword.equals(request.get("password"))) {
			throw new FundServer.Refusal("1", "账号或密码错误，请重新输入");
		}
		String sessionKey = UUID.randomUUID().toString().replace("-", "");
		state.sessions.put(sessionKey, customer.idno);

		Map<String, Object> userInfo = new LinkedHashMap<String, Object>();
		userInfo.put("fundacco", customer.fundAccount);
		userInfo.put("all_fundacco", customer.fundAccount);
		userInfo.put("idType", customer.idType);
		userInfo.put("idno", customer.idno);
		userInfo.put("customerAppellation", customer.name);
		userInfo.put("sex", customer.sex);
		userInfo.put("telephone", customer.phone);
		userInfo.put("mobiletrust", customer.mobileTrust);
		boolean assessed = !customer.riskLevel.isEmpty();
		userInfo.put("riskFlag", String.valueOf(assessed));
		userInfo.put("riskability", assessed ? customer.riskLevel : "0");
		boolean expired = !assessed || LocalDate.parse(customer.riskExpiry).isBefore(LocalDate.now());
		userInfo.put("riskexpired", String.valueOf(expired));

		Map<String, Object> deviceInfo = new LinkedHashMap<String, Object>();
		deviceInfo.put("uuid", request.get("uuid"));
		deviceInfo.put("platform", request.get("platform"));

		Map<String, Object> agent = new LinkedHashMap<String, Object>();
		agent.put("merchantId", request.get("merchant_id"));
		agent.put("channel", request.get("channel"));
		agent.put("userType", request.get("user_type"));
		agent.put("sessionkey", sessionKey);
		agent.put("version", request.get("version"));
		agent.put("userInfo", userInfo);
		agent.put("deviceInfo", deviceInfo);
		List<Object> agents = new ArrayList<Object>();
		agents.add(agent);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("user_agent", agents);
		return body;
	}
}
