package app.tips;

import de.calvinor.introquiz.R;

/**
 * The tips on offer, in the order the tips dialog lists them: cost in notes, icon and text.
 */
public enum Tip {
    /**
     * Declaration order is the dialog's order. ordinal() follows it, so reordering changes both.
     */
    LETTER(10, R.drawable.ic_lightbulb_outline_24dp, R.string.tip_letter),
    WORD(25, R.drawable.ic_info_outline_black_24dp, R.string.tip_word),
    SOLVE(50, R.drawable.ic_star_border_24dp, R.string.tip_solve);

    /**
     * Notes charged for one use of the tip.
     */
    public final int cost;
    public final int iconRes;
    public final int textRes;

    Tip(int cost, int iconRes, int textRes) {
        this.cost = cost;
        this.iconRes = iconRes;
        this.textRes = textRes;
    }
}
