package app.quiz2;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import timber.log.Timber;
import io.reactivex.ObservableOnSubscribe;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one row of letter tiles per word of the current answer. If texts are given, they are put
 * into the tiles in order.
 */
public final class FindWordsBuilder implements ObservableOnSubscribe {

	public final QuizActivity activity;
	public final ArrayList restoredTexts;

	public FindWordsBuilder(QuizActivity activity, ArrayList restoredTexts) {
		this.activity = activity;
		this.restoredTexts = restoredTexts;
	}

	@Override public final void subscribe(ObservableEmitter sink) {
		QuizActivity activity = this.activity;
		ArrayList restoredTexts = this.restoredTexts;
		// First, we have to calculate how long the tiles have to be in order to best fit the screen.
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
		// Margin on both sides, in whole pixels.
		float horiMargin = 2 * activity.getResources().getDimensionPixelSize(
				R.dimen.activity_horizontal_margin);
		Timber.v("Find words layout. Screen width: %f", metrics.widthPixels - horiMargin);

		// Tile width in pixels, converted from the letter size in dp
		float suggestedWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, activity.getLetterSize(),
				metrics);
		Timber.v("Find words layout. TextView width in px: %f", suggestedWidth);
		// Letters that fit into one row, taking the start margin of each tile into account
		float availableWidth = metrics.widthPixels - horiMargin;
		// Subtracts one start margin per tile, plus one, then divides by the tile width; example:
		// 1016 px available, 48 px tiles, 4 px margin: 1016 - 4 * 22 = 928, giving 19 tiles.
		int screenFitsLetters = (int) ((availableWidth
				- activity.getResources().getDimensionPixelSize(R.dimen.letterTV_margin_start)
				* ((int) (availableWidth / suggestedWidth) + 1)) / suggestedWidth);

		// Sizing uses the presenter's answer words, not the words field, which only holds texts to
		// restore.
		String[] wordsToGuess = activity.presenter.getAnswerWords();
		int totalCharacters = 0;
		int biggestWordCharacters = 0;

		for (String word : wordsToGuess) {
			totalCharacters += word.length();

			if (word.length() > biggestWordCharacters) {
				biggestWordCharacters = word.length();
			}
		}

		Timber.v("The series has %d characters", totalCharacters);

		// Tiles are only shrunk when the longest word does not fit into a single row.
		if (biggestWordCharacters > screenFitsLetters) {
			int newTvWidth = (int) suggestedWidth;

			// Narrows the tile one pixel at a time, recounting with the previous count's margins,
			// until the longest word fits; a width of zero would divide by zero.
			while (biggestWordCharacters > screenFitsLetters) {
				screenFitsLetters = (int) ((metrics.widthPixels - horiMargin
						 - activity.getResources().getDimensionPixelSize(R.dimen.letterTV_margin_start)
						* (screenFitsLetters + 1)) / --newTvWidth);
				Timber.v("Current newTvWidth is %d px and screenFitsLetters value is %d", newTvWidth, screenFitsLetters);
			}

			// Only the tile width shrinks; the text size stays unchanged.
			suggestedWidth = newTvWidth;
		}

		List<Observable<FindLetterTextView.LetterState>> observables = new ArrayList<>();
		FindLetterTextView newLetterView;
		int newTvWidth;
		LinearLayout newLetterLayout;

		for (CharSequence word : wordsToGuess) {
			// Create as many views as current word characters as first step
			newTvWidth = (int) suggestedWidth;
			char currentChar;
			newLetterLayout = new LinearLayout(activity);
			newLetterLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			for (int i = 0; i < word.length(); i++) {
				currentChar = word.charAt(i);
				newLetterView = (FindLetterTextView) activity.getLayoutInflater().inflate(R.layout.find_words_letter, newLetterLayout, false);
				newLetterView.setGravity(Gravity.CENTER);
				ViewGroup.LayoutParams params = newLetterView.getLayoutParams();
				params.width = newTvWidth;
				newLetterView.setLayoutParams(params);
				newLetterView.setOnClickListener(activity);
				// Each tile knows the letter it expects
				newLetterView.setCorrectLetter(currentChar);

				// Each tile's validation stream is collected so the presenter can watch the whole
				// answer.
				Observable<FindLetterTextView.LetterState> letterObservable =
						newLetterView.getValidationObservable();
				observables.add(letterObservable);

				// Restored texts are taken from the front in order, so the list needs at least as
				// many entries as there are letters in all words.
				if (restoredTexts != null) {
					// Restore the given text for this tile
					newLetterView.setText((CharSequence) restoredTexts.remove(0));
				} else {
					// Start with an empty tile
					newLetterView.setText(" ");
				}

				// Finally, add to word layout and general matrix
				newLetterLayout.addView(newLetterView);
				activity.findLetterViews.add(newLetterView);
			}

			sink.onNext(newLetterLayout);
		}

		// Subscribes only after every tile exists, so no tile's stream is missed.
		activity.presenter.subscribeLetters(observables);
		sink.onComplete();
	}
}
