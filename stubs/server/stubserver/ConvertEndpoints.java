/*
 * Conversion paths of the stand-in back end (see FundServer).
 */
package stubserver;

class ConvertEndpoints {

	static void register(FundServer server) {
	}

	/** sale.ac for a conversion (saleway 2). */
	static Object convert(FundServer.Request request, State state) {
		throw new FundServer.Refusal("1", "暂不支持转换");
	}
}
