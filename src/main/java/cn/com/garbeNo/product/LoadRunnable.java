package cn.com.garbeNo.product;

/**
 * Captures fundCode and position at construction; run passes them unchanged to superHandleNetValueResponse.
 */
class LoadRunnable implements Runnable {
    final ProductDetailActivityNew_ owner;
    private final String fundCode;
    private final int position;

    LoadRunnable(ProductDetailActivityNew_ owner, String fundCode, int position) {
        this.owner = owner;
        this.fundCode = fundCode;
        this.position = position;
    }

    @Override
    public void run() {
        owner.superHandleNetValueResponse(fundCode, position);
    }
}
