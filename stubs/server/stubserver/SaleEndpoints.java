/*
 * sale.ac of the stand-in back end (see FundServer): one path for selling shares, which the redeem
 * screens (a redemption) and the conversion screens (saleway 2, with a target fund) both call.
 */
package stubserver;

class SaleEndpoints {

	static void register(FundServer server) {
		server.on("sale.ac", SaleEndpoints::sale);
	}

	static Object sale(FundServer.Request request, State state) throws Exception {
		if ("2".equals(request.get("saleway")) || !request.get("targetFundCode").isEmpty()) {
			return ConvertEndpoints.convert(request, state);
		}
		return RedeemEndpoints.redeem(request, state);
	}
}
