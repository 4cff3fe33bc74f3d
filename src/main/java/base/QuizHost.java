package base;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.animation.CounterUpdateListener;
import app.animation.IntEvaluator;
import app.di.IntroQuizComponent;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import de.calvinor.introquiz.IntroQuizApplication;
import mvp.QuizPresenterBase;
import mvp.ScreenBase;
import settings.Settings;
import ui.ActivityHelper;

/**
 * Base of every screen: sets the layout and title, binds the views, lets the screen inject its
 * members and keeps its presenter across recreation.
 */
public abstract class QuizHost<A extends QuizHost<A, P>, P extends QuizPresenterBase>
        extends AppCompatActivity implements ScreenBase {

    public P presenter;
    public PresenterContract injector;
    public Settings settings;
    public ActivityHelper activityHelper;
    /** The state the screen was recreated from, null on a fresh start. */
    public Bundle savedState;
    public Unbinder unbinder;

    public abstract int getLayoutResId();

    public abstract int getTitleResId();

    /** Sets {@link #injector} and injects this screen's members. */
    public abstract void initPresenter();

    public IntroQuizComponent getComponent() {
        return ((IntroQuizApplication) getApplication()).component;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for subclasses to read after onCreate. Null on a fresh start.
        savedState = savedInstanceState;
        setContentView(getLayoutResId());
        setTitle(getTitleResId());
        unbinder = ButterKnife.bind(this);
        // Must run before the lines below, since they use the injector it sets.
        initPresenter();
        // A presenter retained over a configuration change is reused. Only a fresh start builds a
        // new one.
        presenter = (P) getLastCustomNonConfigurationInstance();
        if (presenter == null) {
            presenter = (P) injector.createPresenter();
        }
        // Attaching runs the actions queued while no screen was attached.
        presenter.attachView(this);
    }

    /** The presenter gets the intent once the screen's own onCreate has set up its views. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        presenter.handleIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so the data reloads each time the screen
        // returns.
        presenter.loadData();
        presenter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Read back by getLastCustomNonConfigurationInstance in the recreated screen's onCreate.
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Destroyed only when leaving for good. On rotation the retained presenter keeps its
        // subscriptions.
        if (!isChangingConfigurations()) {
            presenter.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onNotesUpdated(int amount) {
        ActionBar actionBar = getSupportActionBar();
        // A theme without an action bar makes this null.
        if (actionBar != null) {
            actionBar.setSubtitle(String.valueOf(amount));
        }
    }

    /** Counts the text view up (or down) from one number to the other. */
    public void animateCounter(TextView textView, int from, int to) {
        // Always one second, whatever the gap between the numbers.
        ValueAnimator animator = ValueAnimator.ofObject(IntEvaluator.INSTANCE, from, to);
        animator.addUpdateListener(new CounterUpdateListener(textView));
        animator.setDuration(1000L);
        animator.start();
    }

    public SpannableString showSolvedMessage(String text) {
        return new SpannableString(text);
    }
}
