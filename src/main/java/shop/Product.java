package shop;

import de.calvinor.introquiz.R;

/** The packs of notes that can be bought, in the order the buy dialog lists them. */
public enum Product {
    /**
     * Declaration order is the buy dialog's list order; prices are display text fixed here.
     */
    NOTES_100("notes_100", 100, "0,99 €"),
    NOTES_250("notes_250", 250, "1,99 €"),
    NOTES_600("notes_600", 600, "3,99 €");

    public final String sku;
    public final int amount;
    public final String price;
    public final int iconRes = R.drawable.ic_lightbulb_outline_24dp;

    Product(String sku, int amount, String price) {
        this.sku = sku;
        this.amount = amount;
        this.price = price;
    }

    /** The product of the sku, null for an unknown one. */
    public static Product fromSku(String sku) {
        for (Product product : values()) {
            // Calling equals on the constant's sku means a null argument yields null instead of
            // throwing.
            if (product.sku.equals(sku)) {
                return product;
            }
        }
        return null;
    }
}
