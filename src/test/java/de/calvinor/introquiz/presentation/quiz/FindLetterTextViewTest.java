/*
 * Tests one answer slot inflated from the find_words_letter layout: its validation stream, which
 * compares the shown text with the letter set as correct, and the tip state that changes its
 * background and whether it can be clicked. inflate gives each slot the correct letter A and a
 * single space as its empty text.
 */
package de.calvinor.introquiz.presentation.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.quiz.FindLetterTextView.LetterState;

@RunWith(RobolectricTestRunner.class)
public class FindLetterTextViewTest {

	private FindLetterTextView inflate() {
		FindLetterTextView view = (FindLetterTextView) LayoutInflater.from(RuntimeEnvironment.getApplication())
				.inflate(R.layout.find_words_letter, null);
		view.setCorrectLetter('A');
		view.setText(" ");
		return view;
	}

	@Test
	public void validationEmitsCurrentStateThenEachChangedState() {
		FindLetterTextView view = inflate();
		List<LetterState> states = new ArrayList<>();
		// Subscribing emits the current state, EMPTY for the space, at once; b and c both count as
		// WRONG but only one WRONG appears because unchanged states are not repeated, lowercase a
		// matches A as CORRECT, and the space goes back to EMPTY.
		view.getValidationObservable().subscribe(states::add);

		view.setText("b");
		view.setText("c");
		view.setText("a");
		view.setText(" ");

		assertEquals(Arrays.asList(LetterState.EMPTY, LetterState.WRONG, LetterState.CORRECT, LetterState.EMPTY), states);
	}

	@Test
	public void tipSwitchesBackgroundAndClickability() {
		FindLetterTextView view = inflate();
		// An applied tip makes the slot unclickable and swaps its background drawable; removing
		// the tip restores both, and the shadow reports which drawable resource each background
		// came from.
		view.setTipApplied(true);
		assertFalse(view.isClickable());
		assertEquals(R.drawable.find_letter_shape_tip_applied,
				org.robolectric.Shadows.shadowOf(view.getBackground()).getCreatedFromResId());
		view.setTipApplied(false);
		assertTrue(view.isClickable());
		assertEquals(R.drawable.find_letter_shape,
				org.robolectric.Shadows.shadowOf(view.getBackground()).getCreatedFromResId());
	}
}
