/*
 * Opens AboutActivity under Robolectric and gathers every TextView in its window keyed by text. It
 * checks that the app name, the version text, each listed library and one licence text are
 * present. It then clicks the rate and feedback rows and inspects what they start: a market link,
 * and a chooser wrapping a mail intent with the feedback subject.
 */
package de.calvinor.introquiz.presentation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.calvinor.introquiz.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void showsAppCardAndLicencesAndStartsRateAndFeedback() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		Map<String, TextView> texts = new HashMap<>();
		collect(activity.getWindow().getDecorView(), texts);

		assertNotNull(texts.get(activity.getString(R.string.app_name)));
		assertNotNull(texts.get("1.0 (1)"));
		// Lookups use whole texts, so each name must equal a TextView's full text exactly,
		// including the trailing space in Dagger.
		for (String name : new String[] {"Butterknife", "RxJava", "RxAndroid", "Flexbox Layout", "Dagger ", "Timber",
				"LeakCanary", "greenDAO", "Retrolambda", "Once", "Material About Library", "MaterialShowcaseView"}) {
			assertNotNull(name, texts.get(name));
		}
		assertNotNull(texts.get("Copyright 2014 daimajia\nMIT License"));

		((View) texts.get(activity.getString(R.string.about_rate)).getParent().getParent()).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=de.calvinor.introquiz", rate.getDataString());

		((View) texts.get(activity.getString(R.string.about_feedback)).getParent().getParent()).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.about_feedback_mail_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	/**
	 * Walks the view tree depth first; a later TextView with the same text replaces the earlier
	 * one in the map.
	 */
	private static void collect(View view, Map<String, TextView> texts) {
		if (view instanceof TextView) {
			texts.put(((TextView) view).getText().toString(), (TextView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
