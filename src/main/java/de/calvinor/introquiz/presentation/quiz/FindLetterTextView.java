package de.calvinor.introquiz.presentation.quiz;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import de.calvinor.introquiz.R;

import i.z_2;

import k7.d_2;
import k7.e_2;
import k7.f_2;

import u7.g_2;

/**
 * A text view for one letter that reports whether its text is empty, correct or wrong.
 */
public final class FindLetterTextView extends z_2 {
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public String correctLetter;
	public boolean tipApplied = false;

	public FindLetterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only a single space counts as empty; an empty string or any other text that does not match
	 * is WRONG. The match ignores case.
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

	public void setCorrectLetter(char letter) {
		this.correctLetter = String.valueOf(letter);
	}

	public LetterState getCurrentState() {
		return stateOf(getText().toString());
	}

	public d_2<LetterState> getValidationObservable() {
		// On subscribe, adds a watcher that sends a state after each text change while sink.g() is
		// false, then sends the current state at once.
		u7.d_2<LetterState> change = new u7.d_2<>(new f_2<LetterState>() {

			@Override
			public void a(final e_2<LetterState> sink) {
				// The listener is never removed, so every subscription adds another watcher to
				// this view.
				FindLetterTextView.this.addTextChangedListener(new TextWatcher() {

					@Override
					public void afterTextChanged(Editable s) {
						if (!sink.g()) {
							sink.c(stateOf(s.toString()));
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
				});

				sink.c(getCurrentState());
			}
		});
		g_2<LetterState> resource = new g_2<>(change, q7.a_2.a, q7.b_2.a);
		return resource;
	}

	/**
	 * Once a tip is applied, the view stops being clickable and switches to the tip background.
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
