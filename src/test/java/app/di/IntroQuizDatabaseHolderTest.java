/*
 * Writes one of each entity through a database holder's DAO session and reads them back through a
 * second holder, checking that lists, sets and numbers survive storage and that loaded entities
 * are tied to the session that loaded them.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import androidx.collection.ArraySet;

import db.DaoSession;
import db.Patch;
import db.TipWallet;

import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.Progress;
import de.calvinor.introquiz.data.model.Song;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import quiz.logic.TipRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntroQuizDatabaseHolderTest {

    @Test
    public void eachEntityRoundTripsThroughTheDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        DaoSession session = new IntroQuizDatabaseHolder(context).daoSession;
        // The null id is filled in by the insert, so category.id can be used afterwards.
        Category category = new Category(null, "category_x", "cat_x", Arrays.asList(3L, 7L),
                new ArraySet<>(Collections.singleton(Patch.BASE)));
        session.categoryDao.insert(category);
        // The song points at the category through its newly assigned id.
        Song song = new Song("series_x", "intro_x", 3, category.id);
        song.solved = true;
        session.songDao.insert(song);
        // Progress for the song, with letters 1 and 4 solved.
        session.tipStorageDao.insert(new Progress(null, song.id, new ArraySet<>(Arrays.asList(1, 4))));
        // Of the eight numbers, the asserts below read the first as currentNotes and the last as
        // solveTipUsages.
        session.userDao.insert(new TipWallet(null, 5, 9, 1, 2, 3, 4, 5, 6));

        // a second holder has its own session, so the entities are read back from the file
        DaoSession fresh = new IntroQuizDatabaseHolder(context).daoSession;
        Category loadedCategory = (Category) fresh.categoryDao.load(category.id);
        assertEquals(Arrays.asList(3L, 7L), loadedCategory.songIdsInProgress);
        assertEquals(Collections.singleton(Patch.BASE), loadedCategory.songPatches);
        // A loaded category keeps a reference to the DAO of the session that loaded it.
        assertSame(fresh.categoryDao, loadedCategory.myDao);
        Song loadedSong = (Song) fresh.songDao.load(song.id);
        // The songs are compared through their string forms.
        assertEquals(song.toString(), loadedSong.toString());
        // Looks up the progress rows saved for the loaded song.
        List<Progress> tips = new TipRepository(fresh.tipStorageDao).findTipsForSong(loadedSong);
        assertEquals(new ArraySet<>(Arrays.asList(1, 4)), tips.get(0).solvedLetters);
        TipWallet wallet = (TipWallet) fresh.userDao.loadAll().get(0);
        assertEquals(5, wallet.currentNotes);
        assertEquals(6, wallet.solveTipUsages);
    }
}
