/*
 * Dialog button handler that ends the quiz activity with RESULT_OK and the song's id under the
 * "songId" extra, then dismisses the dialog.
 */
package app.quiz2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;

public final class FinishWithSongListener implements DialogInterface.OnClickListener {

	public final QuizActivity activity;
	public final Song song;

	public FinishWithSongListener(QuizActivity activity, Song song) {
		this.activity = activity;
		this.song = song;
	}

	@Override public final void onClick(DialogInterface dialog, int which) {
		Activity activity = this.activity;
		Song song = this.song;
		Intent intent = new Intent();
		intent.putExtra("songId", song.id);
		// setResult has to run before finish() so that the result travels back with the finishing
		// activity.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		dialog.dismiss();
	}
}
