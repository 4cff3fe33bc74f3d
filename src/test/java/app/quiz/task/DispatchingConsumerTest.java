/*
 * Runs the dispatching consumer with the seeding task and checks that it stores four decade
 * categories with their songs, records when the dbSetup tag ran and removes the tag from the to-do
 * set, both in memory and in preferences.
 */
package app.quiz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import app.di.IntroQuizDatabaseHolder;
import app.persist.PersistHolder;
import app.persist.PersistedMap;
import app.persist.PersistedSet;

import db.DaoSession;

import de.calvinor.introquiz.data.model.Category;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import resources.ResourceResolver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchingConsumerTest {

    @Test
    public void seedingStoresTheFourDecadesOnceAndMarksTheTagDone() {
        Context context = RuntimeEnvironment.getApplication();
        // Marks dbSetup as pending in the to-do set's preferences before the set is loaded.
        context.getSharedPreferences("PersistedSetToDoSet", Context.MODE_PRIVATE).edit()
                .putStringSet("PersistedSetValues", Collections.singleton("dbSetup")).commit();
        // PersistHolder's state is static, so each field is replaced to start from these
        // preferences and an empty name list.
        PersistHolder.tagLastSeenMap = new PersistedMap(context, "TagLastSeenMap");
        PersistHolder.toDoSet = new PersistedSet(context, "ToDoSet");
        PersistHolder.seenNames = new ArrayList<>();
        DaoSession session = new IntroQuizDatabaseHolder(context).daoSession;
        QuizSeeder seeder = new QuizSeeder(session.categoryDao, session.songDao, new ResourceResolver(context));

        // The consumer is given the seeder and 0; blockingAwait waits for it to complete.
        Completable.create(new DispatchingConsumer(seeder, 0)).blockingAwait();

        List<Category> categories = session.categoryDao.loadAll();
        assertEquals(4, categories.size());
        // Expected songs per category, in the order loadAll returns them.
        int[] songs = {53, 63, 74, 88};
        for (int i = 0; i < 4; i++) {
            assertEquals(songs[i], QuizSeederTest.songsOf(session, categories.get(i)).size());
        }
        // 278 songs in all, so none is stored twice.
        assertEquals(53 + 63 + 74 + 88, session.songDao.count());
        assertEquals(1, PersistHolder.tagLastSeenMap.entries.get("dbSetup").size());
        assertFalse(PersistHolder.toDoSet.values.contains("dbSetup"));
        assertFalse(context.getSharedPreferences("PersistedSetToDoSet", Context.MODE_PRIVATE)
                .getStringSet("PersistedSetValues", null).contains("dbSetup"));
    }
}
