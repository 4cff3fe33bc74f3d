/*
 * Shows up to three songs of the current category as start buttons with check marks. It launches
 * the quiz for a tapped song and marks that song solved when the quiz reports back. The presenter
 * holds the shared state (selectedSongs, currentCategory, resourceResolver) and drives this
 * activity through the view methods, while the click handlers read presenter state directly. A
 * quiz is opened with request code 1001 and the song id in the "songId" extra, and
 * onActivityResult hands that id back to the presenter. Requesting the next songs merges three
 * background streams and runs a follow-up on the presenter once all of them complete.
 */
package de.calvinor.introquiz.presentation.quiz_select;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.quiz2.ShowTwoSongsMissing;
import app.view.location.ViewLocator;

import base.QuizHost;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.zendalix.SelectQuizInjector;
import app.zendalix.SelectQuizPresenter;
import app.zendalix.SelectQuizView;
import app.zendalix.StartQuizAnimatorCallback;

import songs.NextSongsTask;

import timber.log.Timber;

import uk.co.deanwild.materialshowcaseview.CircularRevealAnimationFactory;
import uk.co.deanwild.materialshowcaseview.FadeAnimationFactory;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;

public class SelectQuizActivity extends QuizHost<SelectQuizActivity, SelectQuizPresenter> implements SelectQuizView {

	@BindView(R.id.btn_start_quiz1)
	public ImageButton startQuiz1Button;
	@BindView(R.id.btn_start_quiz2)
	public ImageButton startQuiz2Button;
	@BindView(R.id.btn_start_quiz3)
	public ImageButton startQuiz3Button;
	@BindView(R.id.btn_continue)
	public Button nextSongsButton;
	@BindView(R.id.iv_quiz1_check)
	public View quiz1CheckView;
	@BindView(R.id.iv_quiz2_check)
	public View quiz2CheckView;
	@BindView(R.id.iv_quiz3_check)
	public View quiz3CheckView;
	@BindView(R.id.tv_category_done)
	public TextView categoryDoneTextView;

	@Override
	public void animateOutQuizItems() {

		// Each button slides out together with its check mark; see animateOutQuizItem for which of
		// the two carries the end callback.
		animateOutQuizItem(startQuiz1Button, quiz1CheckView);
		animateOutQuizItem(startQuiz2Button, quiz2CheckView);
		animateOutQuizItem(startQuiz3Button, quiz3CheckView);


	}

	@Override
	public void showCategoryDone() {
		categoryDoneTextView.setVisibility(View.VISIBLE);
	}

	@Override
	public void openQuiz(long songId) {
		Intent intent = new Intent(this, QuizActivity.class);
		intent.putExtra("songId", songId);
		// Request code 1001 is the only code onActivityResult handles itself, and the song id
		// travels out and back in the "songId" extra.
		startActivityForResult(intent, 1001);
	}

	@Override
	public void markSongSolved(int id) {

		// id is the view id of one of the three start buttons, not a song id. Disabling the button
		// stops a solved song from being started again, and any other id is ignored.
		switch (id) {
			case R.id.btn_start_quiz1:
				startQuiz1Button.setEnabled(false);
				quiz1CheckView.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_start_quiz2:
				startQuiz2Button.setEnabled(false);
				quiz2CheckView.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_start_quiz3:
				startQuiz3Button.setEnabled(false);
				quiz3CheckView.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void hideView(int id) {

		View card = findViewById(id);
		// Ids not found in the current layout are ignored instead of causing a failure.
		if (card != null) {
			card.setVisibility(View.GONE);
		}
	}

	@Override
	public void initPresenter() {
		// The injector fills this activity's injected members, including the presenter that the
		// handlers below use, so this must run before any of them.
		injector = new SelectQuizInjector(getComponent(), null);
		injector.injectMembers(this);
	}

	public final void animateOutQuizItem(final View quizItem, final View checkRoot) {
		Techniques technique = Techniques.SlideOutLeft;
		// Only the button's animation gets the StartQuizAnimatorCallback, so the callback fires
		// once per item after the 300 ms slide. The check mark slides out over the same time
		// without a callback.
		YoYo.with(technique)
				.duration(300)
				.onEnd(new StartQuizAnimatorCallback(this, quizItem))
				.playOn(quizItem);
		YoYo.with(technique)
				.duration(300)
				.playOn(checkRoot);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {

		switch (requestCode) {
			case 1001:

				// Both OK and cancelled results forward the returned song id, or -1 when the extra
				// is absent. Results without data and other result codes do not reach the
				// presenter.
				if (result != null) {

					if (resultCode == RESULT_OK) {
						presenter.onQuizResult(result.getLongExtra("songId", -1));
					} else if (resultCode == RESULT_CANCELED) {
						presenter.onQuizResult(result.getLongExtra("songId", -1));
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, result);
		}

	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_select_quiz;
	}

	@OnClick
	public void onClickStartButtons(View button) {
		switch (button.getId()) {
			case R.id.btn_start_quiz1:
				// Buttons map to list indexes 0, 1 and 2 in order, so selectedSongs must hold at
				// least three entries when a start button is clicked.
				presenter.getView().openQuiz(presenter.selectedSongs.get(0).id);
				break;
			case R.id.btn_start_quiz2:
				presenter.getView().openQuiz(presenter.selectedSongs.get(1).id);
				break;
			case R.id.btn_start_quiz3:
				presenter.getView().openQuiz(presenter.selectedSongs.get(2).id);
				break;
			default:
				break;
		}
	}

	@OnClick
	public void onClickNextSongs() {
		SelectQuizPresenter selectQuizPresenter = presenter;
		Timber.d("Next songs requested");
		NextSongsTask nextSongsTask = new NextSongsTask(selectQuizPresenter);
		// merge subscribes to all three sources and completes only after each of them has
		// completed. The work runs on the io scheduler and emissions are delivered on the main
		// thread.
		Observable<Object> nextSongs = Observable.merge(Observable.create(nextSongsTask),
				selectQuizPresenter.loadSongs(selectQuizPresenter.currentCategory.id),
				selectQuizPresenter.stateUpdates(selectQuizPresenter.currentCategory.id))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
		ShowTwoSongsMissing onComplete = new ShowTwoSongsMissing(selectQuizPresenter);
		// ShowTwoSongsMissing runs once the merged stream completes, and the bare subscribe
		// discards the emitted items.
		nextSongs.doOnComplete(onComplete).subscribe();
	}

	@Override
	public void setNextSongsButton(boolean buttonEnabled, int buttonTextId) {
		nextSongsButton.setEnabled(buttonEnabled);
		nextSongsButton.setText(buttonTextId);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back and the toolbar home button both end here, so either way the caller gets
		// RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		supportFinishAfterTransition();
	}

	@Override
	public int getTitleResId() {
		return R.string.select_quiz_title;
	}

	@Override
	public void showNextSongsShowcase() {
		ImageView imageView = findViewById(R.id.iv_category_banner);
		Category s = presenter.currentCategory;
		int bannerResId = presenter.resourceResolver.getResourceId(s.backgroundResourceEntryName, 1);
		imageView.setImageResource(bannerResId);

		MaterialShowcaseView builder = new MaterialShowcaseView(this);
		builder.setTarget(new ViewLocator(nextSongsButton));
		// The tip points at the next-songs button, appears after 1000 ms and closes on touch.
		MaterialShowcaseView.setDelay(builder, 1000);
		MaterialShowcaseView.setDismissOnTouch(builder, true);
		MaterialShowcaseView.setContentText(builder, getString(R.string.showcase_next_songs));
		// singleUse together with the "tutorialShownSelectQuiz" preferences key lets the library
		// record that the tip was shown, so it does not appear again after that.
		builder.singleUse = true;
		builder.prefsManager = new PrefsManager(builder.getContext(), "tutorialShownSelectQuiz");
		// Shape and animation defaults are filled in only when unset: a circle around the target,
		// and a circular reveal unless fade animation is requested.
		if (builder.shape == null) {
			builder.setShape(new CircleShape(builder.target));
		}
		if (builder.animationFactory == null) {
			if (!builder.useFadeAnimation) {
				builder.setAnimationFactory(new CircularRevealAnimationFactory());
			} else {
				builder.setAnimationFactory(new FadeAnimationFactory());
			}
		}
		// This must come after the shape default above, because shape could otherwise still be
		// null here.
		builder.shape.setPadding(builder.shapePadding);
		builder.show(this);
	}

}
