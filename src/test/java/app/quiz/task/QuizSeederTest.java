/*
 * Checks that two seeding calls on QuizSeeder each add one category with its songs through the
 * database holder built from the Robolectric application context, and that the entry names stored
 * on a song resolve back to resource ids through ResourceResolver. The seeder and the assertions
 * share the DAOs of one DaoSession, so the queries see what the seeder wrote.
 */
package app.quiz.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import app.di.IntroQuizDatabaseHolder;

import db.DaoSession;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.data.model.SongDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import resources.ResourceResolver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuizSeederTest {

    @Test
    public void seedMethodsFillTheirCategoryWithSongs() {
        Context context = RuntimeEnvironment.getApplication();
        DaoSession session = new IntroQuizDatabaseHolder(context).daoSession;
        ResourceResolver resolver = new ResourceResolver(context);
        QuizSeeder seeder = new QuizSeeder(session.categoryDao, session.songDao, resolver);

        seeder.seedTvSeries2000s();
        seeder.seedTvSeries2010s();

        // The assertions assume loadAll lists the categories in the order the seed calls ran, with
        // index 0 from seedTvSeries2000s and index 1 from seedTvSeries2010s.
        List<Category> categories = session.categoryDao.loadAll();
        assertEquals(2, categories.size());
        assertEquals("category_tv_series_2000_2009", categories.get(0).nameResourceEntryName);
        assertEquals("cat_2010_now", categories.get(1).backgroundResourceEntryName);
        assertEquals(74, songsOf(session, categories.get(0)).size());
        assertEquals(88, songsOf(session, categories.get(1)).size());
        // stored entry names lead back to the song's title and intro
        Song first = songsOf(session, categories.get(0)).get(0);
        // seriesNameResId turns the stored title entry name into a string id through the resolver,
        // and getResourceId does the same for the intro entry name.
        assertEquals(R.string.series_himym, first.seriesNameResId(resolver));
        assertEquals(R.raw.himym, resolver.getResourceId(first.introResourceEntryName, 2));
    }

    /**
     * Songs belong to a category through their CategoryId column; index 0 of this list is taken
     * above as the first song the seeder stored.
     */
    static List<Song> songsOf(DaoSession session, Category category) {
        return session.songDao.queryBuilder().where(SongDao.Properties.CategoryId.eq(category.id)).list();
    }
}
