/*
 * Redemption paths of the stand-in back end (see FundServer).
 */
package stubserver;

class RedeemEndpoints {

	static void register(FundServer server) {
	}

	/** sale.ac for a redemption. */
	static Object redeem(FundServer.Request request, State state) {
		throw new FundServer.Refusal("1", "暂不支持赎回");
	}
}
