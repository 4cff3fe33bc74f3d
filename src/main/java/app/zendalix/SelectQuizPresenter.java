/*
 * Drives the quiz selection screen for one category. handleIntent either restores an already
 * prepared screen, resolves a shortcut name to a category, or loads the category whose id the
 * intent carries. Loading merges three Rx flows that run on the io scheduler and are observed on
 * the main thread: the category's songs in progress, the next open songs sorted by level, and the
 * current user. The presenter passes itself to helper objects such as SongFilter, which reads
 * selectedSongs while the flows run.
 */
package app.zendalix;

import android.content.Intent;

import app.quiz.task.DispatchingConsumer;
import app.quiz2.AddLetterTile;
import app.quiz2.QuizAnswerConsumer;
import app.quiz2.QuizPairConsumer;
import app.quiz2.QuizSongConsumer;
import app.quiz2.ShowPossibleLettersAction;
import app.quiz2.SongInfoBinder;

import categories.CategoryNameFilter;
import categories.CategoryRepository;

import com.google.android.gms.analytics.HitBuilders;

import db.DaoSession;
import db.TipWallet;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.data.model.SongDao;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mvp.QuizPresenterBase;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import quiz.logic.SkuDetailsHandler;

import resources.ResourceResolver;

import shortcut.ShortcutCategories;
import shortcut.ShortcutCategoryMapper;

import stats.AnalyticsTracker;

import users.UserRepository;

public class SelectQuizPresenter extends QuizPresenterBase<SelectQuizView> {

    public final CategoryRepository categoryRepository;
    public final AnalyticsTracker analytics;
    public final UserRepository userRepository;
    public final ResourceResolver resourceResolver;

    /**
     * Set inside stateUpdates when the category is loaded. onQuizResult reads its id, so it stays
     * null until a load has run.
     */
    public Category currentCategory;
    /**
     * A non-null wallet together with a non-empty selectedSongs makes handleIntent restore the
     * screen instead of loading again. restoreScreen reads its currentNotes.
     */
    public TipWallet wallet;
    /**
     * Final and never reassigned. Its first three entries map to the three start buttons in
     * showMissingSongs, and SongFilter drops any song already in it.
     */
    public final List<Song> selectedSongs = new ArrayList();

    public SelectQuizPresenter(CategoryRepository categoryRepository,
                        UserRepository userRepository,
                        ResourceResolver resourceResolver,
                        AnalyticsTracker analytics) {
        this.categoryRepository = categoryRepository;
        this.userRepository = userRepository;
        this.resourceResolver = resourceResolver;
        this.analytics = analytics;
    }


    @Override
    public void handleIntent(Intent intent) {
        boolean continueQuiz;
        // Example: with a wallet but an empty song list, the intent is processed again as if the
        // screen were new.
        if (wallet == null || selectedSongs == null || selectedSongs.isEmpty()) {
            continueQuiz = false;
        } else {
            continueQuiz = true;
        }
        if (continueQuiz) {
            restoreScreen();
            return;
        }

        // Shortcut path: the extra holds a shortcut name, not a category id.
        if (intent.hasExtra("CATEGORY")) {
            String categoryTerm = intent.getStringExtra("CATEGORY");
            ResourceResolver provider = this.resourceResolver;
            // 0 marks that no shortcut name matched. Only a match leads to a category string
            // resource below.
            int searchedCategory = 0;
            for (int category : ShortcutCategories.all()) {
                if (ShortcutCategories.nameOf(category).equals(categoryTerm)) {
                    searchedCategory = category;
                    break;
                }
            }
            String categoryName = "";
            if (searchedCategory != 0) {
                // Each of the four indices selects one decade string. Any other index leaves
                // categoryName unchanged.
                switch (ShortcutCategories.indexOf(searchedCategory)) {
                    case 0:
                        categoryName = provider.getString(R.string.category_tv_series_1980_1989);
                        break;
                    case 1:
                        categoryName = provider.getString(R.string.category_tv_series_1990_1999);
                        break;
                    case 2:
                        categoryName = provider.getString(R.string.category_tv_series_2000_2009);
                        break;
                    case 3:
                        categoryName = provider.getString(R.string.category_tv_series_2010_2019);
                }
            }
            // The category list is read when the flow below runs on the io scheduler.
            Observable<Category> categoriesFlow = Observable.defer(() -> Observable.fromIterable(categoryRepository.dataSource.dao.loadAll()));
            CategoryNameFilter nameFilter = new CategoryNameFilter(categoryName, provider);
            ShortcutCategoryMapper mapper = ShortcutCategoryMapper.INSTANCE;
            // Receives only the first category that passes the name filter, after mapping.
            // firstElement completes without a value when none match, so the consumer is then
            // never called.
            QuizPairConsumer onSuccess = new QuizPairConsumer(this, 1);
            // Runs the category lookup on the io scheduler.
            categoriesFlow.filter(nameFilter).firstElement().map(mapper)
                    .subscribeOn(Schedulers.io())
                    .subscribe(onSuccess);
            // The event is sent right away, before the io lookup finishes. It is labelled with the
            // resolved name.
            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
            event.set("&ec", "Shortcuts");
            event.set("&ea", "Shortcut used");
            event.set("&el", categoryName);
            analytics.tracker.send(event.build());
            return;
        }

        // A missing extra yields -1, which loadCategory then uses as the id.
        long categoryId = intent.getLongExtra("categoryId", -1L);
        loadCategory(categoryId);
    }


    @Override
    public void loadData() {
        // QuizAnswerConsumer with code 2 gets each user emission on the main thread, while the
        // user is read on io.
        userRepository.observeUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuizAnswerConsumer(this, 2));
    }



    /**
     * Marks the start buttons of solved songs and shows a message depending on how many songs are solved.
     */
    public final void showMissingSongs() {
        // Counts solved songs and marks their buttons. A solved song is matched by id against the
        // first three list entries, so a solved song beyond index 2 is counted but marks no
        // button.
        int solvedSongCount = 0;
        for (Song song : selectedSongs) {
            if (song.solved) {
                solvedSongCount += 1;

                long currentId = song.id;

                if (selectedSongs.size() >= 1 && selectedSongs.get(0).id.longValue() == currentId) {
                    getView().markSongSolved(R.id.btn_start_quiz1);
                } else if (selectedSongs.size() >= 2 && selectedSongs.get(1).id.longValue() == currentId) {
                    getView().markSongSolved(R.id.btn_start_quiz2);
                } else if (selectedSongs.size() >= 3 && selectedSongs.get(2).id.longValue() == currentId) {
                    getView().markSongSolved(R.id.btn_start_quiz3);
                }
            }
        }

        // Example: one solved song disables the button with the one-missing text. Two or more
        // enable it with the next-songs text. Zero leaves the button as it was.
        if (solvedSongCount == 1) {
            getView().setNextSongsButton(false, R.string.one_song_missing);
        } else if (solvedSongCount >= 2) {
            getView().setNextSongsButton(true, R.string.next_songs);
        }
    }

    /**
     * Builds a lazy flow: at subscription it loads the category by id, records it as
     * currentCategory and emits its songs. It then sorts them by level, drops solved or already
     * selected ones and ends where SkuDetailsHandler decides. Each song left is passed to
     * QuizSongConsumer, and SongInfoBinder runs on completion.
     */
    public final Observable<Song> stateUpdates(long categoryId) {
        Observable<Song> categorySongsFlow = Observable.fromCallable(() -> (Category) categoryRepository.dataSource.dao.load(categoryId))
            .flatMap(new Function<Object, ObservableSource<Song>>() {
                @Override
                public ObservableSource<Song> apply(Object value) {
                    Category category = (Category) value;
                    SelectQuizPresenter.this.currentCategory = category;
                    // Loads the songs of the category ordered by level once and keeps them on the entity.
                    if (category.songs == null) {
                        DaoSession daoSession = category.daoSession;
                        if (daoSession == null) {
                            throw new DaoException("Entity is detached from DAO context");
                        }
                        SongDao songDao = daoSession.songDao;
                        long currentCategoryId = category.id;
                        // The query is built once per SongDao and shared. The lock keeps two
                        // threads from building it at the same time.
                        synchronized (songDao) {
                            if (songDao.categorySongsQuery == null) {
                                QueryBuilder queryBuilder = songDao.queryBuilder();
                                // The null value is a placeholder; the category id is bound to
                                // parameter 0 below.
                                queryBuilder.where(SongDao.Properties.CategoryId.eq(null));
                                queryBuilder.orderAsc(SongDao.Properties.Level);
                                songDao.categorySongsQuery = queryBuilder.build();
                            }
                        }
                        // forCurrentThread returns a query instance for this thread, so setting
                        // the parameter does not disturb other threads using the shared query.
                        Query query = songDao.categorySongsQuery.forCurrentThread();
                        Long parameter = currentCategoryId;
                        query.setParameter(0, parameter);
                        List songs = query.list();
                        // Re-checks under the entity lock, so a list stored by a concurrent load
                        // is kept instead of replaced.
                        synchronized (category) {
                            if (category.songs == null) {
                                category.songs = songs;
                            }
                        }
                    }
                    return Observable.fromIterable(category.songs);
                }
            });
        SongComparator comparator = SongComparator.INSTANCE;
        // toSortedList waits for every song of the category before emitting, so filtering and
        // takeUntil see songs in level order.
        Observable<List<Song>> sortedLists = categorySongsFlow.toSortedList(comparator).toObservable();
        Observable<Song> sortedSongs = sortedLists.flatMapIterable(songs -> songs);
        SongFilter songFilter = new SongFilter(SelectQuizPresenter.this);
        Observable<Song> openSongs = sortedSongs.filter(songFilter);
        SkuDetailsHandler skuDetailsHandler = new SkuDetailsHandler(SelectQuizPresenter.this);
        Observable<Song> currentSongFlow = openSongs.takeUntil(skuDetailsHandler);
        QuizSongConsumer songConsumer = new QuizSongConsumer(SelectQuizPresenter.this, 1);
        return currentSongFlow.doOnNext(songConsumer)
                .doOnComplete(new SongInfoBinder(SelectQuizPresenter.this));
    }

    /**
     * Loads the category synchronously on the calling thread. When songsInProgress is null, or
     * empty while ids in progress exist, it fills the list by loading each id in order. Example:
     * ids 5 and 7 with an empty list add songs 5 and 7. A non-empty list is returned as is.
     */
    public final Observable<List<Song>> loadSongs(long categoryId) {
        Category category = (Category) categoryRepository.dataSource.dao.load(categoryId);

        List<Song> songs = category.songsInProgress;

        if (songs == null || (songs.isEmpty() && !category.songIdsInProgress.isEmpty())) {
            DaoSession daoSession = category.daoSession;

            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }

            SongDao songDao = daoSession.songDao;

            for (Long songId : category.songIdsInProgress) {
                category.songsInProgress.add((Song) songDao.load(songId));
            }
        }

        List<Song> songsInProgress = category.songsInProgress;

        // Emits the list once. DispatchingConsumer with code 2 sees it before subscribers do.
        return Observable.just(songsInProgress)
                .doOnNext(new DispatchingConsumer(SelectQuizPresenter.this, 2));
    }


    /**
     * Restores the screen from the current state: marks the solved songs and shows the tips.
     */
    public final void restoreScreen() {
        // The showcase comes first, then the solved marks and button state, then the notes count.
        getView().showNextSongsShowcase();
        showMissingSongs();
        // wallet must be set; handleIntent calls this only after checking that.
        getView().onNotesUpdated(wallet.currentNotes);
    }

    public final void loadCategory(final long categoryId) {
        // defer delays loadSongs until subscription, so its database reads run on the io scheduler
        // instead of the caller's thread.
        final Observable<List<Song>> songsFlow = Observable.defer(() -> loadSongs(categoryId));

        // stateUpdates only builds the flow here; its category load also waits for subscription.
        final Observable<Song> currentSong = stateUpdates(categoryId);

        // Songs, current song and user are merged; work runs on the io scheduler and results are
        // handled on the main thread.
        Observable.merge(songsFlow, currentSong, userRepository.observeUser().doOnNext(new ShowPossibleLettersAction(SelectQuizPresenter.this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new AddLetterTile(SelectQuizPresenter.this))
                .subscribe();
    }

    /**
     * Reloads the songs in progress of the current category, unless the given id is -1.
     * @param songId long with the id of the song the quiz screen returned.
     */
    public final void onQuizResult(long songId) {
        // The returned id itself is not used. Any value other than -1 reloads the songs in
        // progress and ends in showMissingSongs via SongsLoadedConsumer.
        if (songId != -1L) {
            // Reloads currentCategory, so an earlier load must have set it.
            loadSongs(currentCategory.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SongsLoadedConsumer(this));
        }
    }
}
