/*
 * Builds the rows of selectable letter tiles for the current answer and emits each row as a
 * LinearLayout, then completes. The pool size and row count come from the screen width, the tile
 * size and twice the answer length, with a minimum grid of two rows of six. On restore, the saved
 * tile letters seed the pool in their saved order. Otherwise the answer letters seed it and the
 * pool is shuffled after being topped up.
 */
package app.quiz2;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import timber.log.Timber;
import io.reactivex.ObservableOnSubscribe;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

import resources.ResourceResolver;

public final class PossibleLettersBuilder implements ObservableOnSubscribe {

	public final QuizActivity activity;
	public final ArrayList restoredLetters;

	public PossibleLettersBuilder(QuizActivity activity, ArrayList restoredLetters) {
		this.activity = activity;
		this.restoredLetters = restoredLetters;
	}

	@Override public final void subscribe(ObservableEmitter sink) {
		QuizActivity activity = this.activity;
		ArrayList restoredLetters = this.restoredLetters;
		QuizPresenter presenter = activity.presenter;
		ResourceResolver resolver = presenter.resourceResolver;
		// The answer letters come from the resolved series name with its spaces removed, so a
		// multi-word answer counts only its letters.
		int seriesNameRes = presenter.currentSong.seriesNameResId(resolver);
		String seriesName = resolver.context.getString(seriesNameRes);
		Timber.d("The resolved series name is: %s", seriesName);
		String letters = seriesName.replace(" ", "");
		int length = letters.length();
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
		float horizontalMargin = activity.getResources().getDimension(R.dimen.activity_horizontal_margin) * 2.0F;
		Timber.v("Possible letters layout. Screen width: %f", metrics.widthPixels - horizontalMargin);
		float letterWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, activity.getLetterSize(), metrics);
		Timber.v("Possible letters layout. TextView width in px: %f", letterWidth);
		// Unlike the find-words layout, this fit does not subtract a start margin for each tile.
		int screenFitsLetters = (int)((metrics.widthPixels - horizontalMargin) / letterWidth);
		Timber.v("Possible letters layout. Screen fits %d letters", screenFitsLetters);
		// rows is the number of rows actually built; it stays 2 whenever the minimum-grid branch
		// below is taken.
		int rows = 2;
		int neededRows = 2;
		// The pool aims for twice the answer length and rows grow until that divided by the row
		// count fits, capped at 4: length 10 fitting 8 gives 20/2=10>8, then 20/3=6, so 3 rows;
		// length 20 fitting 8 stops at 4 rows.
		if (length > screenFitsLetters) {
			for (; length * 2 / neededRows > screenFitsLetters && neededRows < 4; ++neededRows) {
			}
		}

		Timber.v("Possible letters layout. Needed rows: %d", neededRows);
		int lettersPerRow = Math.min(length * 2 / neededRows, screenFitsLetters);
		Timber.v("Possible letters layout. Letters per row: %d", lettersPerRow);
		int neededLetters = neededRows * lettersPerRow;
		Timber.v("Possible letters layout. Needed letters: %d", neededLetters);
		// Fewer than 12 slots fall back to the minimum grid: length 4 fitting 8 gives 2 rows of 4,
		// so 8 slots, and this becomes 6 per row with 12 letters.
		if (neededLetters < 12) {
			Timber.v("Needed letters below threshold, setting to min settings");
			lettersPerRow = 6;
			neededLetters = 12;
		} else {
			rows = neededRows;
		}

		LinkedList<Character> possibleLetters;
		// Only the first character of each restored text is used, and the restored pool is not
		// shuffled, so tiles return to their saved positions.
		if (restoredLetters != null) {
			possibleLetters = new LinkedList<>();

			for (Object token : restoredLetters) {
				CharSequence sequence = (CharSequence) token;
				possibleLetters.add(Character.valueOf(sequence.charAt(0)));
			}

			presenter.fillRandomLetters(neededLetters, possibleLetters);
		} else {
			possibleLetters = new LinkedList<>();

			for (int i = 0; i < length; ++i) {
				possibleLetters.add(Character.valueOf(letters.charAt(i)));
			}

			presenter.fillRandomLetters(neededLetters, possibleLetters);
			Collections.shuffle(possibleLetters);
		}

		for (int i = 0; i < rows; ++i) {
			// The row width is lettersPerRow capped by the answer length and floored at 6: length
			// 10 with 6 per row gives 6, and length 20 with 8 per row gives 8.
			int lettersInRow = Math.max(6, Math.min(lettersPerRow, length));
			LinearLayout rowLayout = new LinearLayout(activity);
			rowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			TextView letterView;
			for (int j = 0; j < lettersInRow; ++j) {
				letterView = (TextView) activity.getLayoutInflater().inflate(R.layout.possible_letter, rowLayout, false);
				letterView.setGravity(Gravity.CENTER);
				activity.possibleLetterViews.add(letterView);
				letterView.setOnClickListener(activity);
				// poll takes letters from the front of the pool, so the tiles are filled row by
				// row in pool order.
				letterView.setText(String.valueOf(possibleLetters.poll()));
				rowLayout.addView(letterView);
			}

			// Each row is emitted as soon as its tiles are added; onComplete follows only after
			// the last row.
			sink.onNext(rowLayout);

		}

		sink.onComplete();

	}
}
