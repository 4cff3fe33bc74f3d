/*
 * A text view for one letter slot that compares its text with a correct letter and reports EMPTY,
 * WRONG or CORRECT. getValidationObservable streams that state as the text changes. setTipApplied
 * locks the slot and swaps its background. correctLetter should be set first: while it is null,
 * equalsIgnoreCase returns false, so any text other than a single space counts as WRONG.
 */
package de.calvinor.introquiz.presentation.quiz;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import de.calvinor.introquiz.R;

import androidx.appcompat.widget.AppCompatTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class FindLetterTextView extends AppCompatTextView {
	public String correctLetter;
	public boolean tipApplied = false;

	public FindLetterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A single space means empty, and the comparison ignores case. With correctLetter "A", the
	 * text "a" gives CORRECT, " " gives EMPTY and "b" gives WRONG.
	 */
	public final LetterState stateOf(String text) {
		if (text.equals(" ")) {
			return LetterState.EMPTY;
		} else if (text.equalsIgnoreCase(this.correctLetter)) {
			return LetterState.CORRECT;
		} else {
			return LetterState.WRONG;
		}
	}

	public String getCorrectLetter() {
		return this.correctLetter;
	}

	/**
	 * Stores the char as a one-character string so stateOf can compare it with the view's text.
	 */
	public void setCorrectLetter(char letter) {
		this.correctLetter = String.valueOf(letter);
	}

	public LetterState getCurrentState() {
		return stateOf(getText().toString());
	}

	public Observable<LetterState> getValidationObservable() {
		// On subscribe, adds a watcher that sends a state after each text change while the sink is
		// not disposed, then sends the current state at once.
		Observable<LetterState> change = Observable.create(new ObservableOnSubscribe<LetterState>() {

			@Override
			public void subscribe(final ObservableEmitter<LetterState> sink) {
				// The watcher is removed again when the subscription is disposed.
				final TextWatcher watcher = new TextWatcher() {

					@Override
					public void afterTextChanged(Editable s) {
						if (!sink.isDisposed()) {
							sink.onNext(stateOf(s.toString()));
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
												  int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before,
											  int count) {
					}
				};
				FindLetterTextView.this.addTextChangedListener(watcher);
				sink.setCancellable(() -> FindLetterTextView.this.removeTextChangedListener(watcher));

				sink.onNext(getCurrentState());
			}
		});
		// Drops repeated states, so replacing one wrong letter with another wrong letter emits
		// nothing new.
		Observable<LetterState> resource = change.distinctUntilChanged();
		return resource;
	}

	/**
	 * An applied tip makes the slot unclickable and switches it to the tip background. Clearing
	 * the flag restores both.
	 */
	public void setTipApplied(boolean tipApplied) {
		this.tipApplied = tipApplied;
		setClickable(!tipApplied);

		setBackgroundResource(tipApplied ? R.drawable.find_letter_shape_tip_applied : R.drawable.find_letter_shape);
	}

	public enum LetterState {
		EMPTY, WRONG, CORRECT
	}
}
