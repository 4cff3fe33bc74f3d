package de.calvinor.introquiz.presentation.category;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

import u7.d_2;
import resources.ResourceResolver;

public class CategoryActivity extends QuizHost<CategoryActivity, QuizPresenter> implements QuizView {
	public static final int DEFAULT_INDEX;

	static {
		DEFAULT_INDEX = 0;
	}

	@BindView
	public ViewGroup categoriesLayout;
	public View transitionView;
	public ResourceResolver levelCalculator;

	@Override
	public void attachPresenter() {
		IntroQuizComponent appComponent = getAppComponent();
		Objects.requireNonNull(appComponent);
		b.a_2.a(getApplicationContext(), "context");
		component = new CategoryActivityInjector(appComponent, null);
		component.injectActivity(this);
	}

	/**
	 * Opens SelectQuizActivity for the given category, with a shared-element transition when a
	 * transition view is set.
	 */
	@Override
	public void setElapsedTime(long categoryId) {
		final View transitionView = this.transitionView;

		Intent intent = new Intent(this, SelectQuizActivity.class);
		// The category id is sent as a long extra, so the receiving side must read it as a long.
		intent.putExtra("categoryId", categoryId);

		// When transitionView is null, the activity starts without the scene transition animation.
		if (transitionView != null) {
			Bundle options = ActivityOptions.makeSceneTransitionAnimation(this, transitionView, getString(R.string.transitionCategoryImage)).toBundle();

			Object lock = a0.a_2.a;
			a0.a_2.a_3.b(this, intent, options);
		} else {
			startActivity(intent);
		}
	}

	@Override
	public void loadCategories() {
		// Builds the chain with u, then p, then r. ConsumerAction receives DEFAULT_INDEX, which is
		// 0.
		new d_2<>(new CallbackDispatcher(this))
				.u(a8.a_2.a)
				.p(l7.a_2.a())
				.r(new ConsumerAction(this, DEFAULT_INDEX));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_category;
	}

	@Override
	public int getTitleId() {
		return R.string.categories_title;
	}
}
