/*
 * Shows the quiz categories and, when one is chosen, opens SelectQuizActivity with that category's
 * id. initPresenter injects this activity's members through a CategoryActivityInjector built from
 * the app component. Opening a category uses a shared-element scene transition when transitionView
 * is set, and a plain start otherwise.
 */
package de.calvinor.introquiz.presentation.category;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import base.QuizHost;
import app.quiz.CallbackDispatcher;
import app.quiz.CategoryActivityInjector;
import app.quiz.ConsumerAction;
import app.quiz.QuizPresenter;
import app.quiz.QuizView;
import app.di.IntroQuizComponent;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.quiz_select.SelectQuizActivity;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import resources.ResourceResolver;

public class CategoryActivity extends QuizHost<CategoryActivity, QuizPresenter> implements QuizView {
	/**
	 * Assigned in a static block, so it is not a compile-time constant and is read at run time.
	 */
	public static final int DEFAULT_INDEX;

	static {
		DEFAULT_INDEX = 0;
	}

	/**
	 * Filled by CategoryActivity_ViewBinding from the view with this id.
	 */
	@BindView(R.id.fbl_categories)
	public ViewGroup categoriesLayout;
	/**
	 * When null, openCategory starts the next screen without a shared-element animation.
	 */
	public View transitionView;
	public ResourceResolver resourceResolver;

	@Override
	public void initPresenter() {
		IntroQuizComponent appComponent = getComponent();
		// Throws if the component is missing, before any injection runs.
		Objects.requireNonNull(appComponent);
		Intrinsics.checkNotNullParameter(getApplicationContext(), "context");
		// The second argument is passed as null.
		injector = new CategoryActivityInjector(appComponent, null);
		injector.injectMembers(this);
	}

	@Override
	public void openCategory(long categoryId) {
		Intent intent = new Intent(this, SelectQuizActivity.class);
		// The id travels as a long extra under the key "categoryId".
		intent.putExtra("categoryId", categoryId);

		if (transitionView != null) {
			// The transition name from R.string.transitionCategoryImage pairs transitionView with
			// the matching shared element in the next screen.
			Bundle options = ActivityOptions.makeSceneTransitionAnimation(this, transitionView, getString(R.string.transitionCategoryImage)).toBundle();

			ActivityCompat.startActivity(this, intent, options);
		} else {
			startActivity(intent);
		}
	}

	@Override
	public void showCategories() {
		// Builds the buttons off the main thread and adds them on it. ConsumerAction receives
		// DEFAULT_INDEX, which is 0.
		Observable.create(new CallbackDispatcher(this))
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ConsumerAction(this, DEFAULT_INDEX));
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_category;
	}

	@Override
	public int getTitleResId() {
		return R.string.categories_title;
	}
}
