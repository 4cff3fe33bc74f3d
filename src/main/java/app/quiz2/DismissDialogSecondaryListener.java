/*
 * Another stateless shared listener with the same effect: any button click simply dismisses the
 * dialog that raised it.
 */
package app.quiz2;

import android.content.DialogInterface;

public final class DismissDialogSecondaryListener implements DialogInterface.OnClickListener {

	public static final DismissDialogSecondaryListener INSTANCE =
			new DismissDialogSecondaryListener();

	@Override public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
