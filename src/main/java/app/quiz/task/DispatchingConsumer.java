/*
 * Adapts one object to two RxJava roles, both working on the single target field, whose type must
 * match the role. As a Consumer, accept sends each value down one of two paths. One path copies a
 * received song list into the quiz-select presenter's selectedSongs. The other marks a letter view
 * as tipped and hands it to the quiz activity. As a CompletableOnSubscribe, subscribe inserts two
 * categories with their songs through the QuizSeeder DAOs, then asks the seeder for two more
 * groups, records a "dbSetup" timestamp in the shared tag map, adds the tag to seenNames, removes
 * it from the shared to-do set, and only then completes the emitter.
 */
package app.quiz.task;

import android.content.SharedPreferences;
import android.util.Pair;
import android.widget.TextView;

import app.persist.PersistHolder;
import app.persist.PersistedMap;
import app.persist.PersistedSet;
import app.persist.PrefsLoader;
import app.zendalix.SelectQuizPresenter;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * One consumer class serves two callers, chosen by kind: 1 handles a tip applied to a letter view
 * in the quiz screen, and any other value refreshes the song selection of the quiz-select
 * presenter. Target must match the kind, or the casts in accept throw ClassCastException.
 */
public final class DispatchingConsumer implements Consumer, CompletableOnSubscribe {
    /**
     * Object both callbacks act on. It is cast at each use rather than once, so a wrong type is
     * not detected when the instance is built. It fails only when accept or subscribe first runs,
     * with a ClassCastException.
     */
    public final Object target;

    /**
     * Selector read only by accept. Exactly 1 takes the letter-tip branch, and every other int,
     * including 0 and negatives, takes the song-list branch. subscribe never reads it, so its
     * value does not matter for seeding.
     */
    public final int kind;

    /**
     * Stores both values without checks. A null target casts without error but throws
     * NullPointerException at the first member access. For kind 1, that happens after
     * setTipApplied has already run.
     */
    public DispatchingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Receives each value of the stream this instance is subscribed to. The parameter is raw, and
     * the generic casts below are unchecked. A value of the wrong outer type throws
     * ClassCastException, but a List whose elements are not Song passes these casts and only fails
     * where an element is later used as a Song.
     */
    @Override
    public void accept(Object t) {
        // default is written first, yet Java still matches case 1 on its label. The position of
        // default does not change which branch a given kind selects.
        switch(kind) {
            default: {
                // Replaces the presenter's selection with the received list by calling clear then
                // addAll. Songs selected earlier but absent from the new list are dropped, and an
                // empty list leaves the selection empty. For example, a selection holding A and B
                // plus an incoming list [B, C] ends holding B and C. A null value throws at size()
                // here, before selectedSongs is touched.
                Timber.d(
                        "Got %d songs that are already in progress",
                        ((List<Song>) t).size()
                );

                ((SelectQuizPresenter) target).selectedSongs.clear();
                ((SelectQuizPresenter) target).selectedSongs.addAll((Collection<? extends Song>) t);
                // Needed because default comes before case 1. Without this break, control would
                // fall into the case 1 body, and casting the list to Pair would throw
                // ClassCastException after the selection had already been replaced.
                break;
            }

            // Tip branch. The value is a Pair whose first element is the letter view that gets the
            // tip, and whose second element is a TextView passed on as the second argument of
            // moveLetter.
            case 1: {
                // The activity is cast before the pair is read. If the target type is wrong, the
                // exception comes before any view is changed.
                QuizActivity activity = (QuizActivity) target;
                Pair<FindLetterTextView, TextView> pair = (Pair<FindLetterTextView, TextView>) t;
                // The tip flag is set before moveLetter runs. Any code reached from moveLetter
                // that reads the view's tip state already sees true.
                pair.first.setTipApplied(true);
                activity.moveLetter(pair.first, pair.second);
                break;
            }
        }
    }

    /**
     * Seeds the quiz database with TV-series categories and their theme tunes, records the
     * "dbSetup" tag as done, then completes the emitter. Target must be a QuizSeeder, or a
     * ClassCastException is thrown.
     * Nothing here checks for existing rows, so running it twice inserts everything again unless
     * the DAO does so.
     */
    public void subscribe(CompletableEmitter emitter) {
        // The seeder is cast once and reused for every resource lookup and DAO call below. The
        // emitter is used only at the very end. An exception from any earlier step leaves this
        // method without reaching onComplete, and the inserts made up to that point stay in place.
        QuizSeeder quizSeeder = (QuizSeeder) target;

        // Start marker paired with the "finished" log near the end. If only this line appears in
        // the log, the run stopped somewhere between the two.
        Timber.i("Setting up DP");

        // resourceName turns each resource id into a String. The Category is therefore built from
        // two strings, a display name and a picture name, rather than from raw resource ids.
        String categoryName = quizSeeder.resourceName(R.string.category_tv_series_1980_1989);
        String categoryPicName = quizSeeder.resourceName(R.drawable.cat_1980_1989);
        Category category1980s = new Category(categoryName, categoryPicName);

        // Must run before any Song of this category is built, because each Song below reads
        // category1980s.id from this same object. The code relies on id being non-null once insert
        // returns. A null id would throw NullPointerException at the first longValue call, leaving
        // the category inserted with no songs.
        quizSeeder.categoryDao.insert(category1980s);

        // Every block from here on repeats four steps. It looks up the title string, looks up the
        // audio resource name, sets difficulty, then builds a Song with the group's category id
        // and inserts it. Song receives the current values when constructed, so reassigning these
        // locals in the next block does not alter songs already built.
        String songName = quizSeeder.resourceName(R.string.series_the_fall_guy);
        String songAudioName = quizSeeder.resourceName(R.raw.fall_guy);
        // Every difficulty set in this method lies between 1 and 4, and this first song uses 1.
        // Difficulty is assigned in every block, even when it equals the previous value, so moving
        // a block never changes its song's difficulty.
        int difficulty = 1;
        // The boxed id is unwrapped with longValue for each song. Every song from here until the
        // second category insert is given this same id.
        Song song1980s1 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        // Each insert is a separate DAO call. If one throws, this method does not undo the
        // category or the songs already inserted before it.
        quizSeeder.songDao.insert(song1980s1);

        // The title id and the audio id are chosen by hand in each block, and nothing links them.
        // Editing one without the other pairs a title with the wrong audio, with no error raised.
        songName = quizSeeder.resourceName(R.string.series_little_vampire);
        songAudioName = quizSeeder.resourceName(R.raw.little_vampire);
        difficulty = 1;
        Song song2 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song2);

        songName = quizSeeder.resourceName(R.string.series_knight_rider);
        songAudioName = quizSeeder.resourceName(R.raw.knight_rider);
        difficulty = 1;
        Song song3 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song3);

        songName = quizSeeder.resourceName(R.string.series_beauty_and_beast);
        songAudioName = quizSeeder.resourceName(R.raw.beauty_and_beast);
        // First block in this group to use difficulty 2. The next block sets 1 again, which shows
        // that values are not kept in sorted order.
        difficulty = 2;
        Song song4 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song4);

        songName = quizSeeder.resourceName(R.string.series_a_team);
        songAudioName = quizSeeder.resourceName(R.raw.a_team);
        difficulty = 1;
        Song song5 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song5);

        songName = quizSeeder.resourceName(R.string.series_mr_bean);
        songAudioName = quizSeeder.resourceName(R.raw.mr_bean);
        difficulty = 1;
        Song song6 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song6);

        songName = quizSeeder.resourceName(R.string.series_married_with_children);
        songAudioName = quizSeeder.resourceName(R.raw.married_with_children);
        difficulty = 1;
        Song song7 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song7);

        songName = quizSeeder.resourceName(R.string.series_alf);
        songAudioName = quizSeeder.resourceName(R.raw.alf);
        difficulty = 1;
        Song song8 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song8);

        songName = quizSeeder.resourceName(R.string.series_north_and_south);
        songAudioName = quizSeeder.resourceName(R.raw.north_and_south);
        difficulty = 2;
        Song song9 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song9);

        songName = quizSeeder.resourceName(R.string.series_miami_vice);
        songAudioName = quizSeeder.resourceName(R.raw.miami_vice);
        difficulty = 2;
        Song song10 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song10);

        // The string id and raw id here differ in spelling. This confirms that nothing derives one
        // from the other, and each pair must be kept together manually.
        songName = quizSeeder.resourceName(R.string.series_advntures_sherlock_holmes);
        songAudioName = quizSeeder.resourceName(R.raw.adventures_of_sherlock_holmes);
        // First block with difficulty 3. Together with the 4s further down, this group ends up
        // using every value from 1 to 4.
        difficulty = 3;
        Song song11 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song11);

        songName = quizSeeder.resourceName(R.string.series_scarecrow);
        songAudioName = quizSeeder.resourceName(R.raw.scarecrow_and_mrs_king);
        difficulty = 2;
        Song song12 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song12);

        songName = quizSeeder.resourceName(R.string.series_bill_cosby_show);
        songAudioName = quizSeeder.resourceName(R.raw.bill_cosby_show);
        difficulty = 1;
        Song song13 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song13);

        songName = quizSeeder.resourceName(R.string.series_growing_pains);
        songAudioName = quizSeeder.resourceName(R.raw.growing_pains);
        difficulty = 2;
        Song song14 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song14);

        songName = quizSeeder.resourceName(R.string.series_riptide);
        songAudioName = quizSeeder.resourceName(R.raw.riptide);
        difficulty = 3;
        Song song15 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song15);

        songName = quizSeeder.resourceName(R.string.series_magnum);
        songAudioName = quizSeeder.resourceName(R.raw.magnum);
        difficulty = 1;
        Song song16 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song16);

        songName = quizSeeder.resourceName(R.string.series_cheers);
        songAudioName = quizSeeder.resourceName(R.raw.cheers);
        difficulty = 3;
        Song song17 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song17);

        songName = quizSeeder.resourceName(R.string.series_macgyver);
        songAudioName = quizSeeder.resourceName(R.raw.macgyver);
        difficulty = 1;
        Song song18 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song18);

        songName = quizSeeder.resourceName(R.string.series_golden_girls);
        songAudioName = quizSeeder.resourceName(R.raw.golden_girls);
        difficulty = 1;
        Song song19 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song19);

        songName = quizSeeder.resourceName(R.string.series_roseanne);
        songAudioName = quizSeeder.resourceName(R.raw.roseanne);
        difficulty = 2;
        Song song20 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song20);

        songName = quizSeeder.resourceName(R.string.series_shogun);
        songAudioName = quizSeeder.resourceName(R.raw.shogun);
        // First block with difficulty 4, the highest value this method assigns.
        difficulty = 4;
        Song song21 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song21);

        songName = quizSeeder.resourceName(R.string.series_police_squad);
        songAudioName = quizSeeder.resourceName(R.raw.police_squad);
        difficulty = 3;
        Song song22 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song22);

        songName = quizSeeder.resourceName(R.string.series_dynasty);
        songAudioName = quizSeeder.resourceName(R.raw.dynasty);
        difficulty = 3;
        Song song23 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song23);

        songName = quizSeeder.resourceName(R.string.series_robin_hood_1980);
        songAudioName = quizSeeder.resourceName(R.raw.robin_hood);
        difficulty = 3;
        Song song24 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song24);

        songName = quizSeeder.resourceName(R.string.series_remington_steele);
        songAudioName = quizSeeder.resourceName(R.raw.remington_steele);
        difficulty = 4;
        Song song25 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song25);

        // Another difficulty-4 song. Its category id still comes from category1980s, like every
        // block up to the second category insert.
        songName = quizSeeder.resourceName(R.string.series_yes_minister);
        songAudioName = quizSeeder.resourceName(R.raw.yes_minister);
        difficulty = 4;
        Song song26 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song26);

        songName = quizSeeder.resourceName(R.string.series_spenser);
        songAudioName = quizSeeder.resourceName(R.raw.spenser);
        difficulty = 3;
        Song song27 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song27);

        songName = quizSeeder.resourceName(R.string.series_saved_by_bell);
        songAudioName = quizSeeder.resourceName(R.raw.saved_by_the_bell);
        difficulty = 3;
        Song song28 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song28);

        songName = quizSeeder.resourceName(R.string.series_dynasty_2);
        songAudioName = quizSeeder.resourceName(R.raw.dynasty_2);
        difficulty = 3;
        Song song29 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song29);

        // Same block shape. Only the two resource ids and the difficulty change from block to
        // block, while the category argument stays fixed within the group.
        songName = quizSeeder.resourceName(R.string.series_la_law);
        songAudioName = quizSeeder.resourceName(R.raw.la_law);
        difficulty = 2;
        Song song30 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song30);

        songName = quizSeeder.resourceName(R.string.series_secret_sahara);
        songAudioName = quizSeeder.resourceName(R.raw.secret_sahara);
        difficulty = 4;
        Song song31 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song31);

        songName = quizSeeder.resourceName(R.string.series_the_master);
        songAudioName = quizSeeder.resourceName(R.raw.the_master);
        difficulty = 3;
        Song song32 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song32);

        songName = quizSeeder.resourceName(R.string.series_highway_heaven);
        songAudioName = quizSeeder.resourceName(R.raw.highway_to_heaven);
        difficulty = 3;
        Song song33 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song33);

        songName = quizSeeder.resourceName(R.string.series_stingray);
        songAudioName = quizSeeder.resourceName(R.raw.stingray);
        difficulty = 2;
        Song song34 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song34);

        songName = quizSeeder.resourceName(R.string.series_war_of_worlds);
        songAudioName = quizSeeder.resourceName(R.raw.war_of_worlds);
        difficulty = 2;
        Song song35 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song35);

        songName = quizSeeder.resourceName(R.string.series_hotel);
        songAudioName = quizSeeder.resourceName(R.raw.hotel);
        difficulty = 3;
        Song song36 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song36);

        songName = quizSeeder.resourceName(R.string.series_dallas);
        songAudioName = quizSeeder.resourceName(R.raw.dallas);
        difficulty = 1;
        Song song37 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song37);

        // Difficulty drops back to 1 after earlier 2s and 3s. Each song's difficulty depends only
        // on its own block.
        songName = quizSeeder.resourceName(R.string.series_airwolf);
        songAudioName = quizSeeder.resourceName(R.raw.airwolf);
        difficulty = 1;
        Song song38 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song38);

        songName = quizSeeder.resourceName(R.string.series_falcon_crest);
        songAudioName = quizSeeder.resourceName(R.raw.falcon_crest);
        difficulty = 2;
        Song song39 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song39);

        songName = quizSeeder.resourceName(R.string.series_family_ties);
        songAudioName = quizSeeder.resourceName(R.raw.family_ties);
        difficulty = 3;
        Song song40 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song40);

        songName = quizSeeder.resourceName(R.string.series_jump_street_21);
        songAudioName = quizSeeder.resourceName(R.raw.jump_street_21);
        difficulty = 3;
        Song song41 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song41);

        songName = quizSeeder.resourceName(R.string.series_misfits_science);
        songAudioName = quizSeeder.resourceName(R.raw.misfits_of_science);
        difficulty = 3;
        Song song42 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song42);

        songName = quizSeeder.resourceName(R.string.series_doogie_howser);
        songAudioName = quizSeeder.resourceName(R.raw.doogie_howser);
        difficulty = 3;
        Song song43 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song43);

        songName = quizSeeder.resourceName(R.string.series_whos_the_boss);
        songAudioName = quizSeeder.resourceName(R.raw.whos_the_boss);
        difficulty = 1;
        Song song44 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song44);

        songName = quizSeeder.resourceName(R.string.series_simon_simon);
        songAudioName = quizSeeder.resourceName(R.raw.simon_simon);
        difficulty = 2;
        Song song45 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song45);

        songName = quizSeeder.resourceName(R.string.series_tj_hooker);
        songAudioName = quizSeeder.resourceName(R.raw.tj_hooker);
        difficulty = 2;
        Song song46 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song46);

        // Here too the title id and the audio id are spelled differently. A rename of one resource
        // must update only the matching id in this block.
        songName = quizSeeder.resourceName(R.string.series_hardcastle);
        songAudioName = quizSeeder.resourceName(R.raw.hardcastle_mccormik);
        difficulty = 3;
        Song song47 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song47);

        songName = quizSeeder.resourceName(R.string.series_little_house_prairie);
        songAudioName = quizSeeder.resourceName(R.raw.little_house_prairie);
        difficulty = 1;
        Song song48 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song48);

        songName = quizSeeder.resourceName(R.string.series_dukes_of_hazzard);
        songAudioName = quizSeeder.resourceName(R.raw.dukes_of_hazzard);
        difficulty = 2;
        Song song49 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song49);

        songName = quizSeeder.resourceName(R.string.series_matlock);
        songAudioName = quizSeeder.resourceName(R.raw.matlock);
        difficulty = 3;
        Song song50 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song50);

        songName = quizSeeder.resourceName(R.string.series_night_court);
        songAudioName = quizSeeder.resourceName(R.raw.night_court);
        difficulty = 2;
        Song song51 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song51);

        songName = quizSeeder.resourceName(R.string.series_crime_story);
        songAudioName = quizSeeder.resourceName(R.raw.crime_story);
        difficulty = 3;
        Song song52 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song52);

        // Start of the last block of the first group. When its insert returns, the first category
        // has 53 seeded songs, from song1980s1 through song53.
        songName = quizSeeder.resourceName(R.string.series_midnight_caller);
        songAudioName = quizSeeder.resourceName(R.raw.midnight_caller);
        difficulty = 3;
        Song song53 = new Song(songName, songAudioName, difficulty, category1980s.id.longValue());

        quizSeeder.songDao.insert(song53);

        // The category locals are reused for the second category. The first Category object was
        // already built and inserted, so reassigning these strings does not affect it.
        categoryName = quizSeeder.resourceName(R.string.category_tv_series_1990_1999);
        categoryPicName = quizSeeder.resourceName(R.drawable.cat_1990_1999);
        Category category1990s = new Category(categoryName, categoryPicName);

        // Same ordering rule as the first category: it is inserted before any of its songs reads
        // category1990s.id. The two groups use separate Category objects, so songs below refer to
        // this id only.
        quizSeeder.categoryDao.insert(category1990s);

        songName = quizSeeder.resourceName(R.string.series_south_park);
        songAudioName = quizSeeder.resourceName(R.raw.south_park);
        difficulty = 2;
        // From here on each Song passes category1990s.id. A block copied from the first group
        // without changing this argument would attach the song to the first category instead.
        Song song1990s1 = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song1990s1);

        songName = quizSeeder.resourceName(R.string.series_friends);
        songAudioName = quizSeeder.resourceName(R.raw.friends);
        difficulty = 1;
        Song song2_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song2_1990s);

        songName = quizSeeder.resourceName(R.string.series_simpsons);
        // The audio resource name here is not simply the title id's suffix. As in the first group,
        // each pair is matched by hand.
        songAudioName = quizSeeder.resourceName(R.raw.simpsons_1996);
        difficulty = 1;
        Song song3_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song3_1990s);

        songName = quizSeeder.resourceName(R.string.series_law_and_order);
        songAudioName = quizSeeder.resourceName(R.raw.law_and_order);
        difficulty = 2;
        Song song4_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song4_1990s);

        songName = quizSeeder.resourceName(R.string.series_x_files);
        songAudioName = quizSeeder.resourceName(R.raw.x_files);
        difficulty = 1;
        Song song5_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song5_1990s);

        songName = quizSeeder.resourceName(R.string.series_buffy);
        songAudioName = quizSeeder.resourceName(R.raw.buffy);
        difficulty = 1;
        Song song6_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song6_1990s);

        songName = quizSeeder.resourceName(R.string.series_frasier);
        songAudioName = quizSeeder.resourceName(R.raw.frasier);
        difficulty = 3;
        Song song7_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song7_1990s);

        songName = quizSeeder.resourceName(R.string.series_stargate);
        songAudioName = quizSeeder.resourceName(R.raw.stargate);
        difficulty = 2;
        Song song8_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song8_1990s);

        songName = quizSeeder.resourceName(R.string.series_charmed);
        songAudioName = quizSeeder.resourceName(R.raw.charmed);
        difficulty = 1;
        Song song9_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song9_1990s);

        songName = quizSeeder.resourceName(R.string.series_twin_peaks);
        songAudioName = quizSeeder.resourceName(R.raw.twin_peaks);
        difficulty = 3;
        Song song10_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song10_1990s);

        songName = quizSeeder.resourceName(R.string.series_beverly_hills);
        songAudioName = quizSeeder.resourceName(R.raw.beverly_hills);
        difficulty = 1;
        Song song11_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song11_1990s);

        songName = quizSeeder.resourceName(R.string.series_party_of_5);
        songAudioName = quizSeeder.resourceName(R.raw.party_of_five);
        // First difficulty-4 song of the second group. Like the first group, this one uses values
        // 1 through 4.
        difficulty = 4;
        Song song12_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song12_1990s);

        songName = quizSeeder.resourceName(R.string.series_dawsons_creek);
        songAudioName = quizSeeder.resourceName(R.raw.dawsons_creek);
        difficulty = 2;
        Song song13_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song13_1990s);

        songName = quizSeeder.resourceName(R.string.series_sliders);
        songAudioName = quizSeeder.resourceName(R.raw.sliders);
        difficulty = 2;
        Song song14_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song14_1990s);

        songName = quizSeeder.resourceName(R.string.series_my_so_called_life);
        songAudioName = quizSeeder.resourceName(R.raw.my_so_called_life);
        difficulty = 3;
        Song song15_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song15_1990s);

        songName = quizSeeder.resourceName(R.string.series_northern_exposure);
        songAudioName = quizSeeder.resourceName(R.raw.northern_exposure);
        difficulty = 4;
        Song song16_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song16_1990s);

        songName = quizSeeder.resourceName(R.string.series_pretender);
        songAudioName = quizSeeder.resourceName(R.raw.pretender);
        difficulty = 3;
        Song song17_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song17_1990s);

        songName = quizSeeder.resourceName(R.string.series_homicide);
        songAudioName = quizSeeder.resourceName(R.raw.homicide);
        difficulty = 3;
        Song song18_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song18_1990s);

        songName = quizSeeder.resourceName(R.string.series_bel_air);
        songAudioName = quizSeeder.resourceName(R.raw.bel_air);
        difficulty = 1;
        Song song19_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song19_1990s);

        songName = quizSeeder.resourceName(R.string.series_king_of_queens);
        songAudioName = quizSeeder.resourceName(R.raw.king_of_queens);
        difficulty = 2;
        Song song20_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song20_1990s);

        songName = quizSeeder.resourceName(R.string.series_baywatch);
        songAudioName = quizSeeder.resourceName(R.raw.baywatch);
        difficulty = 1;
        Song song21_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song21_1990s);

        songName = quizSeeder.resourceName(R.string.series_home_improvement);
        songAudioName = quizSeeder.resourceName(R.raw.home_improvement);
        difficulty = 2;
        Song song22_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song22_1990s);

        songName = quizSeeder.resourceName(R.string.series_3rd_rock_from_the_sun);
        // The audio id is spelled out in words while the title id uses digits. The two are paired
        // only by sitting in the same block.
        songAudioName = quizSeeder.resourceName(R.raw.third_rock_from_the_sun);
        difficulty = 2;
        Song song23_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song23_1990s);

        songName = quizSeeder.resourceName(R.string.series_70s_show);
        songAudioName = quizSeeder.resourceName(R.raw.seventies_show);
        difficulty = 2;
        Song song24_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song24_1990s);

        songName = quizSeeder.resourceName(R.string.series_freaks_geeks);
        songAudioName = quizSeeder.resourceName(R.raw.freaks_geeks);
        difficulty = 3;
        Song song25_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song25_1990s);

        songName = quizSeeder.resourceName(R.string.series_curb_your_enthusiasm);
        songAudioName = quizSeeder.resourceName(R.raw.curb_your_enthusiasm);
        difficulty = 3;
        Song song26_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song26_1990s);

        songName = quizSeeder.resourceName(R.string.series_farscape);
        songAudioName = quizSeeder.resourceName(R.raw.farscape);
        difficulty = 4;
        Song song27_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song27_1990s);

        songName = quizSeeder.resourceName(R.string.series_boy_meets_world);
        songAudioName = quizSeeder.resourceName(R.raw.boy_meets_world);
        difficulty = 3;
        Song song28_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song28_1990s);

        songName = quizSeeder.resourceName(R.string.series_babylon5);
        songAudioName = quizSeeder.resourceName(R.raw.babylon5);
        difficulty = 3;
        Song song29_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song29_1990s);

        songName = quizSeeder.resourceName(R.string.series_st_voyager);
        songAudioName = quizSeeder.resourceName(R.raw.st_voyager);
        difficulty = 3;
        Song song30_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song30_1990s);

        songName = quizSeeder.resourceName(R.string.series_spin_city);
        songAudioName = quizSeeder.resourceName(R.raw.spin_city);
        difficulty = 4;
        Song song31_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song31_1990s);

        songName = quizSeeder.resourceName(R.string.series_raymond);
        songAudioName = quizSeeder.resourceName(R.raw.raymond);
        difficulty = 2;
        Song song32_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song32_1990s);

        songName = quizSeeder.resourceName(R.string.series_parker_lewis);
        songAudioName = quizSeeder.resourceName(R.raw.parker_lewis);
        difficulty = 4;
        Song song33_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song33_1990s);

        songName = quizSeeder.resourceName(R.string.series_ally_mcbeal);
        songAudioName = quizSeeder.resourceName(R.raw.ally_mcbeal);
        difficulty = 3;
        Song song34_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song34_1990s);

        songName = quizSeeder.resourceName(R.string.series_grace_under_fire);
        songAudioName = quizSeeder.resourceName(R.raw.grace_under_fire);
        difficulty = 3;
        Song song35_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song35_1990s);

        songName = quizSeeder.resourceName(R.string.series_newsradio);
        songAudioName = quizSeeder.resourceName(R.raw.newsradio);
        difficulty = 3;
        Song song36_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song36_1990s);

        songName = quizSeeder.resourceName(R.string.series_melrose_place);
        songAudioName = quizSeeder.resourceName(R.raw.melrose_place);
        difficulty = 2;
        Song song37_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song37_1990s);

        songName = quizSeeder.resourceName(R.string.series_picket_fences);
        songAudioName = quizSeeder.resourceName(R.raw.picket_fences);
        difficulty = 3;
        Song song38_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song38_1990s);

        songName = quizSeeder.resourceName(R.string.series_chicago_hope);
        songAudioName = quizSeeder.resourceName(R.raw.chicago_hope);
        difficulty = 3;
        Song song39_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song39_1990s);

        songName = quizSeeder.resourceName(R.string.series_ellen);
        songAudioName = quizSeeder.resourceName(R.raw.ellen);
        difficulty = 3;
        Song song40_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song40_1990s);

        songName = quizSeeder.resourceName(R.string.series_seaquest);
        songAudioName = quizSeeder.resourceName(R.raw.seaquest);
        difficulty = 3;
        Song song41_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song41_1990s);

        songName = quizSeeder.resourceName(R.string.series_family_matters);
        songAudioName = quizSeeder.resourceName(R.raw.family_matters);
        difficulty = 2;
        Song song42_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song42_1990s);

        // Difficulty 4 again. Nothing in this method limits how many songs share a difficulty or
        // how many songs one group holds.
        songName = quizSeeder.resourceName(R.string.series_quantum);
        songAudioName = quizSeeder.resourceName(R.raw.quantum_leap);
        difficulty = 4;
        Song song43_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song43_1990s);

        songName = quizSeeder.resourceName(R.string.series_felicity);
        songAudioName = quizSeeder.resourceName(R.raw.felicity);
        difficulty = 4;
        Song song44_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song44_1990s);

        songName = quizSeeder.resourceName(R.string.series_mad_about_you);
        songAudioName = quizSeeder.resourceName(R.raw.mad_about_you);
        difficulty = 3;
        Song song45_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song45_1990s);

        songName = quizSeeder.resourceName(R.string.series_drew_carey);
        songAudioName = quizSeeder.resourceName(R.raw.drew_carey);
        difficulty = 3;
        Song song46_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song46_1990s);

        songName = quizSeeder.resourceName(R.string.series_xena);
        songAudioName = quizSeeder.resourceName(R.raw.xena);
        difficulty = 3;
        Song song47_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song47_1990s);

        songName = quizSeeder.resourceName(R.string.series_hercules);
        songAudioName = quizSeeder.resourceName(R.raw.hercules);
        difficulty = 3;
        Song song48_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song48_1990s);

        songName = quizSeeder.resourceName(R.string.series_walker_texas);
        songAudioName = quizSeeder.resourceName(R.raw.walker);
        difficulty = 2;
        Song song49_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song49_1990s);

        songName = quizSeeder.resourceName(R.string.series_blossom);
        songAudioName = quizSeeder.resourceName(R.raw.blossom);
        difficulty = 3;
        Song song50_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song50_1990s);

        songName = quizSeeder.resourceName(R.string.series_wings);
        songAudioName = quizSeeder.resourceName(R.raw.wings);
        difficulty = 3;
        Song song51_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song51_1990s);

        songName = quizSeeder.resourceName(R.string.series_clarissa);
        songAudioName = quizSeeder.resourceName(R.raw.clarissa);
        difficulty = 3;
        Song song52_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song52_1990s);

        songName = quizSeeder.resourceName(R.string.series_seinfield);
        songAudioName = quizSeeder.resourceName(R.raw.seinfield);
        difficulty = 1;
        Song song53_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song53_1990s);

        songName = quizSeeder.resourceName(R.string.series_murphy_brown);
        songAudioName = quizSeeder.resourceName(R.raw.murphy_brown);
        difficulty = 2;
        Song song54_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song54_1990s);

        songName = quizSeeder.resourceName(R.string.series_wonder_years);
        songAudioName = quizSeeder.resourceName(R.raw.wonder_years);
        difficulty = 1;
        Song song55_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song55_1990s);

        songName = quizSeeder.resourceName(R.string.series_tribe);
        // Same block shape as the others, reading the raw resource through resourceName like every
        // other audio id.
        songAudioName =quizSeeder.resourceName(R.raw.the_tribe);
        difficulty = 3;
        Song song56_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song56_1990s);

        songName = quizSeeder.resourceName(R.string.series_nikita);
        songAudioName = quizSeeder.resourceName(R.raw.nikita);
        difficulty = 4;
        Song song57_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song57_1990s);

        songName = quizSeeder.resourceName(R.string.series_absolutely_fabulous);
        songAudioName = quizSeeder.resourceName(R.raw.absolutely_fabulous);
        difficulty = 4;
        Song song58_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song58_1990s);

        songName = quizSeeder.resourceName(R.string.series_street_justice);
        songAudioName = quizSeeder.resourceName(R.raw.street_justice);
        difficulty = 3;
        Song song59_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song59_1990s);

        songName = quizSeeder.resourceName(R.string.series_relic_hunter);
        songAudioName = quizSeeder.resourceName(R.raw.relic_hunter);
        difficulty = 2;
        Song song60_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song60_1990s);

        songName = quizSeeder.resourceName(R.string.series_big_easy);
        songAudioName = quizSeeder.resourceName(R.raw.big_easy);
        difficulty = 1;
        Song song61_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song61_1990s);

        songName = quizSeeder.resourceName(R.string.series_practice);
        songAudioName = quizSeeder.resourceName(R.raw.practice);
        difficulty = 2;
        Song song62_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song62_1990s);

        // Start of the last block of the second group. After its insert, the second category holds
        // 63 songs, from song1990s1 through song63_1990s.
        songName = quizSeeder.resourceName(R.string.series_dr_quinn);
        songAudioName = quizSeeder.resourceName(R.raw.dr_quinn);
        difficulty = 3;
        Song song63_1990s = new Song(songName, songAudioName, difficulty, category1990s.id.longValue());

        quizSeeder.songDao.insert(song63_1990s);

        // The two later groups are seeded by separate QuizSeeder methods. They are called after
        // both categories above are inserted, in this fixed order, and both return before the tag
        // bookkeeping below starts. An exception from either leaves the tag unrecorded and skips
        // onComplete.
        quizSeeder.seedTvSeries2000s();
        quizSeeder.seedTvSeries2010s();

        // Record the "dbSetup" tag as done: store its timestamp and drop it from the pending set
        PersistedMap tagLastSeen = PersistHolder.tagLastSeenMap;
        // Captured once and used for both the in-memory list and the stored string, so both hold
        // the same millisecond value.
        long millis = new Date().getTime();
        // This load call runs before its map is read. Reading the map first would skip
        // whatever that call does to the map.
        tagLastSeen.load();

        // The map holds, per tag name, a list of timestamps. The new time is appended rather than
        // replacing the list, so each completed run adds one more value under "dbSetup".
        List<Long> dates = tagLastSeen.entries.get(
                "dbSetup"
        );
        // A missing key gives null, so a new list is created for the first run. For example, no
        // entry gives [millis], while an existing entry [t1] gives [t1, millis].
        if(dates == null) dates = new ArrayList<>(1);

        dates.add(millis);
        // put stores the list under the key. This covers the case where the list was just created
        // and the map did not hold it yet.
        tagLastSeen.entries.put("dbSetup", dates);

        // The write goes to the map's own SharedPreferences under the same "dbSetup" key.
        // joinLongs encodes the whole list, so the stored string always carries every timestamp,
        // not only the new one.
        SharedPreferences.Editor editor = tagLastSeen.prefs.edit();
        String encodedCsv = tagLastSeen.joinLongs(dates);

        editor.putString("dbSetup", encodedCsv);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Completion below can therefore be signalled before the value reaches disk.
        editor.apply();
        // An in-memory collection call made after the map write is queued. No preferences editor
        // is used for this step here.
        PersistHolder.seenNames.add("dbSetup");

        // The shared to-do set from PersistHolder, which holds tag names still pending. "dbSetup"
        // is removed from it below.
        PersistedSet tagSet = PersistHolder.toDoSet;

        // The set's preferences load lazily: prefs stays null until first needed. This block fills
        // both prefs and values once, and later calls skip it because prefs is then non-null.
        if(tagSet.prefs == null) {
            PrefsLoader loader = tagSet.loader;
            SharedPreferences prefs = null;

            try {
                // get waits on the calling thread until the loader's task produces its
                // SharedPreferences. This seeding method can block here if that task has not
                // finished.
                prefs = loader.prefsTask.get();
            } catch (InterruptedException | ExecutionException e) { }

            tagSet.prefs = prefs;
            // A missing key gives an empty HashSet, so the remove below always operates on a real
            // set.
            tagSet.values = prefs.getStringSet(
                    "PersistedSetValues",
                    new HashSet<>()
            );
        }

        // Removing a tag that is not present changes nothing. A rerun, or a set that never held
        // "dbSetup", still goes on to the write below.
        tagSet.values.remove("dbSetup");

        // A fresh editor from the set's own preferences, separate from the editor used for the tag
        // map above.
        SharedPreferences.Editor tagSetEditor = tagSet.prefs.edit();

        // The whole set is written back under "PersistedSetValues", replacing the stored set, so
        // every other pending tag in it is written again unchanged.
        tagSetEditor.putStringSet("PersistedSetValues", tagSet.values);
        // Queued like the earlier write, so the stored set may reach disk after subscribers have
        // already seen completion.
        tagSetEditor.apply();
        // End marker paired with the start log. Reaching it means every insert and both preference
        // writes were issued.
        Timber.i("Setting up DP finished");

        // The only signal this method sends to the emitter. It runs after all inserts and
        // bookkeeping, and no path here calls onError.
        emitter.onComplete();
    }
}
