package billing;

/** Plain stand-in for one sku of Play Billing's sku details query. */
public class SkuParam {

    public final String sku;

    public SkuParam(String sku) {
        this.sku = sku;
    }
}
