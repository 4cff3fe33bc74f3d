/*
 * A NotEnoughNotesDialog with its own title, and a message built from the earn-notes string with
 * the value 30, formatted through CommonUtils.formatText.
 */
package app.animation;

import app.platform.util.CommonUtils;
import de.calvinor.introquiz.R;

public final class EarnNotesDialog extends NotEnoughNotesDialog {
    @Override
    public final CharSequence getMessage() {
        return CommonUtils.formatText(getString(R.string.earn_notes_msg,
                30),
                getActivity(), 2);
    }

    @Override
    public final int getTitle() {
        return R.string.earn_notes_title;
    }
}
