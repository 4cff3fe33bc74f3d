/*
 * Wires SelectQuizActivity's layout views into its fields and click handlers using Butter Knife's
 * Utils and DebouncingOnClickListener. Each required view is looked up under the given root and
 * cast to the field's type where needed. The four buttons get click listeners, and their views are
 * kept so unbind can detach them. All three start buttons call the same onClickStartButtons with
 * the clicked view, whose id then selects the song.
 */
package de.calvinor.introquiz.presentation.quiz_select;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.calvinor.introquiz.R;

public class SelectQuizActivity_ViewBinding implements Unbinder {

	public View startQuiz1View;
	public View startQuiz2View;
	public View startQuiz3View;
	public View nextSongsView;

	public SelectQuizActivity_ViewBinding(SelectQuizActivity activity) {
		// Without an explicit root the activity's decor view is searched, so the layout must
		// already be set.
		this(activity, activity.getWindow().getDecorView());
	}

	public SelectQuizActivity_ViewBinding(final SelectQuizActivity target, View source) {
		View view;
		// findRequiredView fails at bind time with the quoted description when the id is absent,
		// naming the field and method that needed the view.
		view = Utils.findRequiredView(source, R.id.btn_start_quiz1, "field 'startQuiz1Button' and method 'onClickStartButtons'");
		target.startQuiz1Button = Utils.castView(view, R.id.btn_start_quiz1, "field 'startQuiz1Button'", ImageButton.class);
		startQuiz1View = view;
		// DebouncingOnClickListener drops clicks that follow each other too quickly, which keeps
		// one tap from starting a quiz twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onClickStartButtons(p1);
			}
		});

		target.quiz1CheckView = Utils.findRequiredView(source, R.id.iv_quiz1_check, "field 'quiz1CheckView'");
		view = Utils.findRequiredView(source, R.id.btn_start_quiz2, "field 'startQuiz2Button' and method 'onClickStartButtons'");
		target.startQuiz2Button = Utils.castView(view, R.id.btn_start_quiz2, "field 'startQuiz2Button'", ImageButton.class);
		startQuiz2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onClickStartButtons(p1);
			}
		});

		target.quiz2CheckView = Utils.findRequiredView(source, R.id.iv_quiz2_check, "field 'quiz2CheckView'");
		view = Utils.findRequiredView(source, R.id.btn_start_quiz3, "field 'startQuiz3Button' and method 'onClickStartButtons'");
		target.startQuiz3Button = Utils.castView(view, R.id.btn_start_quiz3, "field 'startQuiz3Button'", ImageButton.class);
		startQuiz3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onClickStartButtons(p1);
			}
		});

		target.quiz3CheckView = Utils.findRequiredView(source, R.id.iv_quiz3_check, "field 'quiz3CheckView'");
		view = Utils.findRequiredView(source, R.id.btn_continue, "field 'nextSongsButton' and method 'onClickNextSongs'");
		target.nextSongsButton = Utils.castView(view, R.id.btn_continue, "field 'nextSongsButton'", Button.class);
		nextSongsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				target.onClickNextSongs();
			}
		});

		target.categoryDoneTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_category_done,
				"field 'categoryDoneTextView'"), R.id.tv_category_done, "field 'categoryDoneTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		// Only the click listeners are removed; the target's view fields keep their references.
		startQuiz1View.setOnClickListener(null);
		startQuiz2View.setOnClickListener(null);
		startQuiz3View.setOnClickListener(null);
		nextSongsView.setOnClickListener(null);
	}

}
