/*
 * Drives the category screen against a database filled by the app's own seeder, then checks the
 * rows it shows, the screen it opens on a tap and the tracker hit it records. RxJava's io and
 * computation schedulers are redirected before each test and reset after, so background queries
 * finish inside setup unless a test installs its own scheduler.
 */
package de.calvinor.introquiz.presentation.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.IntroQuizComponent;
import app.quiz.task.DispatchingConsumer;
import app.quiz.task.QuizSeeder;
import de.calvinor.introquiz.IntroQuizApplication;
import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.presentation.quiz_select.SelectQuizActivity;
import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import resources.ResourceResolver;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /** Background work runs at once on the calling thread; results still come through the main looper. */
    @Before
    public void runBackgroundWorkInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Clearing every RxJava hook keeps the trampoline or a TestScheduler from leaking into
        // tests that expect the real schedulers.
        RxJavaPlugins.reset();
    }

    /** Seeds the app's database as the main menu does on the first start. */
    public static IntroQuizComponent seed() {
        IntroQuizApplication app = (IntroQuizApplication) RuntimeEnvironment.getApplication();
        IntroQuizComponent component = app.component;
        // The seeder gets the component's DAOs, so it writes into the same database the activity
        // later reads.
        QuizSeeder seeder = new QuizSeeder(component.getCategoryDao(), component.getSongDao(), new ResourceResolver(app));
        // DispatchingConsumer runs the seeder as the body of a Completable, and blockingAwait
        // holds this thread until it completes or rethrows its error, so callers get a filled
        // database on return.
        Completable.create(new DispatchingConsumer(seeder, 0)).blockingAwait();
        return component;
    }

    @Test
    public void listsTheSeededCategoriesAndOpensTheTappedOne() {
        IntroQuizComponent component = seed();
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Four seeded categories give four child rows in the same order as the DAO, which is why
        // child 1 is matched against loadAll().get(1).
        assertEquals(4, activity.categoriesLayout.getChildCount());
        Category second = (Category) component.getCategoryDao().loadAll().get(1);
        activity.categoriesLayout.getChildAt(1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectQuizActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's category id travels as the categoryId long extra; -1 is only the
        // fallback if the extra were missing.
        assertEquals((long) second.id, next.getLongExtra("categoryId", -1L));
        List<Map<String, String>> hits = component.getTracker().hits;
        // Only the latest hit is checked: its &ea field must name the play event and its &el label
        // the localized name of the second category, the 1990s TV series one.
        Map<String, String> hit = hits.get(hits.size() - 1);
        assertEquals("Category Played", hit.get("&ea"));
        assertEquals(activity.getString(R.string.category_tv_series_1990_1999), hit.get("&el"));
    }

    @Test
    public void readsTheCategoriesInTheBackgroundLoadNotWhenTheScreenStarts() {
        // Here the io scheduler is a TestScheduler that runs nothing until triggerActions, so the
        // screen is created over an empty database and seeded afterwards; four rows after
        // triggering show the categories are read when the queued background load runs, not at
        // creation.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        seed();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, activity.categoriesLayout.getChildCount());
    }
}
