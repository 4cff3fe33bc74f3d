/*
 * Handles a click in the tip list. If the wallet can cover the chosen tip, it logs two analytics
 * events and applies the tip's effect to the view. It then turns off speed answer, charges the
 * wallet, counts the usage, persists the wallet and animates the balance change. Otherwise it
 * shows the not-enough-notes view. The dialog is dismissed in both cases.
 */
package app.quiz2;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;
import timber.log.Timber;
import app.tips.Tip;

import db.TipWallet;

import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.Observable;

import resources.ResourceResolver;

import stats.AnalyticsTracker;

import users.UserRepository;

public final class TipPurchaseListener implements DialogInterface.OnClickListener {

	public final QuizActivity quizActivity;

	public TipPurchaseListener(QuizActivity quizActivity) {
		this.quizActivity = quizActivity;
	}

	@Override public final void onClick(DialogInterface dialog, int which) {
		QuizPresenter presenter = quizActivity.presenter;
		// which is the clicked row position; TipsAdapter lists Tip.values() in the same order, so
		// the position maps directly to the enum constant.
		Tip tip = Tip.values()[which];
		Timber.d("User requested to use tip: %s", tip.name());
		// Because the check is >=, the balance can reach exactly zero: 20 notes can buy a tip that
		// costs 20 and leave 0.
		if (presenter.wallet.currentNotes >= tip.cost) {
			Timber.d("User used tip: %s", tip.name());
			AnalyticsTracker analytics = presenter.tracker;
			Song song = presenter.currentSong;
			HitBuilders.EventBuilder songEvent = new HitBuilders.EventBuilder();
			songEvent.set("&ec", " Tips");
			songEvent.set("&ea", "Used on Song");
			ResourceResolver resources = analytics.resourceResolver;
			songEvent.set("&el", resources.getString(song.seriesNameResId(resources)));
			analytics.tracker.send(songEvent.build());
			HitBuilders.EventBuilder tipEvent = new HitBuilders.EventBuilder();
			tipEvent.set("&ec", " Tips");
			tipEvent.set("&ea", "Used Tip");
			tipEvent.set("&el", tip.name());
			analytics.tracker.send(tipEvent.build());

			// Ordinal 0 reveals a letter, 1 reveals a word and 2 solves the song; the same
			// ordinals pick the usage counter below.
			int ordinal = tip.ordinal();
			if (ordinal == 0) {
				presenter.getView().revealLetter();
			} else if (ordinal == 1) {
				presenter.getView().revealWord();
			} else if (ordinal == 2) {
				presenter.getView().solveSong();
			}
			presenter.disableSpeedAnswer(false);
			presenter.getView().hideSpeedAnswer();

			TipWallet wallet = presenter.wallet;
			// The old balance is read before the deduction so showNotesChange gets both ends: 50
			// notes minus a cost of 20 passes 50 and an Observable of 30.
			int previousCoins = wallet.currentNotes;
			UserRepository store = presenter.userRepository;
			Timber.i("User used the following tip: %s", tip.name());
			wallet.currentNotes -= tip.cost;
			if (ordinal == 0) {
				wallet.letterTipUsages++;
			} else if (ordinal == 1) {
				wallet.wordTipUsages++;
			} else if (ordinal == 2) {
				wallet.solveTipUsages++;
			}
			// The update runs after both the balance and the counter have changed, so one write
			// stores both.
			store.update(wallet);
			presenter.showNotesChange(previousCoins, Observable.just(wallet.currentNotes));
		} else {
			presenter.getView().showNotEnoughNotes();
		}
		// This runs on both branches, so the tip list closes whether or not the tip was bought.
		dialog.dismiss();
	}
}
