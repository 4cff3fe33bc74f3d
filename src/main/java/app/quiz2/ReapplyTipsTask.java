/*
 * Waits until every Rx disposable in the given list is disposed. It then marks on the view the
 * letter indices already solved by tips for the presenter's current song. The tip lookup and the
 * marking happen only after the wait ends, on the thread that runs the task.
 */
package app.quiz2;

import timber.log.Timber;

import de.calvinor.introquiz.data.model.Progress;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import quiz.logic.TipRepository;

public final class ReapplyTipsTask implements Runnable {

	public final QuizActivity activity;
	public final List boardSubscriptions;

	public ReapplyTipsTask(QuizActivity activity, List boardSubscriptions) {
		this.activity = activity;
		this.boardSubscriptions = boardSubscriptions;
	}

	@Override public final void run() {
		QuizActivity activity = this.activity;
		List boardSubscriptions = this.boardSubscriptions;

		// Busy-wait until every entry reports that it is done
		boolean allFinished = false;

		// An empty list counts as finished at once; otherwise each pass recomputes the AND of
		// isDisposed over all entries, keeping the calling thread spinning until every one is
		// disposed.
		while (!allFinished) {
			boolean allDone = true;
			for (Object entry : boardSubscriptions) {
				Disposable subscription = (Disposable) entry;
				allDone &= subscription.isDisposed();
			}
			allFinished = allDone;
		}

		QuizPresenter presenter = activity.presenter;
		TipRepository tipRepository = presenter.tipRepository;
		Song song = presenter.currentSong;
		List<Progress> tipStorageList = tipRepository.findTipsForSong(song);
		Set<Integer> indices = new LinkedHashSet<>();
		// Only the first stored progress entry is used; the LinkedHashSet keeps the iteration
		// order of its solvedLetters.
		if (!tipStorageList.isEmpty()) {
			Set<Integer> solvedLetters = CollectionsKt.first(tipStorageList).solvedLetters;
			indices.addAll(solvedLetters);
		}
		// With no stored tips, or with a first entry that has no solved letters, the view is left
		// untouched.
		if (!indices.isEmpty()) {
			Timber.d("Reapplying used tips for this song on indices: " + indices);
			presenter.getView().markSolvedLetters(indices);
		}
	}
}
