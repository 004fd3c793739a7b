/*
 * Paths of the stand-in back end (see FundServer) that the app's start uses: the version check and
 * the download of the new version.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class StartEndpoints {

	/** Where the app downloads its new version (home/InstallConfirmListener names it too). */
	static final String DOWNLOAD_URL = "https://download.example/main_new/download/app.jsp";

	static void register(FundServer server) {
		server.on("checkVersion.ac", StartEndpoints::checkVersion);
		server.on("app.jsp", StartEndpoints::download);
	}

	/**
	 * Compares the version the app sends with the latest one: a newer one is offered ("1"), and
	 * forced when the state says so. The answer is the flat UpdateInfoBean.
	 */
	static Object checkVersion(FundServer.Request request, State state) {
		boolean newer = compare(state.app.version, request.get("version")) > 0;
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("version", state.app.version);
		info.put("upgrade", newer ? "1" : "0");
		info.put("force_upgrade", newer && state.app.forceUpgrade ? "1" : "0");
		info.put("upgrade_url", newer ? DOWNLOAD_URL : null);
		info.put("message", newer && !state.app.message.isEmpty() ? state.app.message : null);
		info.put("uid", request.get("uuid"));
		return new FundServer.Plain(info);
	}

	/** The package of the latest version: a zip that names its version. */
	static Object download(FundServer.Request request, State state) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("version.txt"));
			zip.write(("version=" + state.app.version + "\n").getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return new FundServer.Raw("application/vnd.android.package-archive", bytes.toByteArray());
	}

	/** Compares dotted version numbers part by part; a missing part counts as 0. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? Integer.parseInt(x[i]) : 0;
			int q = i < y.length ? Integer.parseInt(y[i]) : 0;
			if (p != q) {
				return Integer.compare(p, q);
			}
		}
		return 0;
	}
}
