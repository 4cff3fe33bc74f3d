package app.zendalix;

import android.content.Intent;

import mapping.CategoryFlatMapper;

import base.QuizPresenterBase;

import app.quiz2.AddLetterTile;
import app.quiz2.QuizPairConsumer;
import app.quiz2.QuizSongConsumer;
import app.quiz2.ShowPossibleLettersAction;
import app.quiz2.SongInfoBinder;

import app.quiz.task.DispatchingConsumer;

import categories.CategoryNameFilter;
import categories.CategoryRepository;

import database.DaoSession;
import database.TipWallet;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.data.model.SongDao;

import loading.LoadingConsumer;

import quiz.logic.SkuDetailsHandler;

import resources.StringProvider;

import shortcut.ShortcutCategoryMapper;

import tracking.Analytics;

import users.UserRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k7.i_2;

import u7.b0_2;
import u7.j_2;
import u7.l;
import u7.n_2;
import u7.u_2;
import u7.v_2;

import v8.h_2;

public class SelectQuizPresenter extends QuizPresenterBase<SelectQuizView> {

    public final CategoryRepository categoryRepository;
    public final Analytics analytics;
    public final UserRepository songRepository;
    public final StringProvider stringProvider;

    public Category currentCategory;
    public TipWallet currentQuiz;
    /**
     * Never reassigned, so the null check in handleIntent cannot fail.
     */
    public final List<Song> selectedSongs = new ArrayList();

    public SelectQuizPresenter(CategoryRepository categoryRepository,
                        UserRepository songRepository,
                        StringProvider stringProvider,
                        Analytics analytics) {
        this.categoryRepository = categoryRepository;
        this.songRepository = songRepository;
        this.stringProvider = stringProvider;
        this.analytics = analytics;
    }


    @Override
    public void handleIntent(Intent intent) {
        boolean continueQuiz;
        // An active quiz with selected songs takes priority: the screen is restored and the intent
        // extras are ignored.
        if (currentQuiz == null || selectedSongs == null || selectedSongs.isEmpty()) {
            continueQuiz = false;
        } else {
            continueQuiz = true;
        }
        if (continueQuiz) {
            finishQuiz();
            return;
        }

        if (intent.hasExtra("CATEGORY")) {
            String categoryTerm = intent.getStringExtra("CATEGORY");
            StringProvider provider = this.stringProvider;
            // 0 means no category matched the extra, which leaves categoryName empty.
            int searchedCategory = 0;
            for (int category : n.a_2.a()) {
                if (n.a_2.b(category).equals(categoryTerm)) {
                    searchedCategory = category;
                    break;
                }
            }
            String categoryName = "";
            if (searchedCategory != 0) {
                // Only the first four ordinals have names; any other match also leaves the name
                // empty.
                switch (q.g_2.c(searchedCategory)) {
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
            // The category list is read synchronously on the caller thread; only the flow below
            // runs on the io scheduler.
            List categories = categoryRepository.localSource.dao.j();
            k7.d_2 categoriesFlow = new u_2<>(categories).k(new CategoryFlatMapper(categoryRepository));
            CategoryNameFilter nameFilter = new CategoryNameFilter(categoryName);
            l matchingCategories = new l<>(categoriesFlow, nameFilter);
            // Takes the first matching category only, and emits nothing when none match.
            j_2 firstCategory = new j_2<>(matchingCategories, 0L, null);
            ShortcutCategoryMapper mapper = ShortcutCategoryMapper.INSTANCE;
            v7.c_2 mappedCategory = new v7.c_2<>(firstCategory, mapper);
            i_2 scheduler = a8.a_2.b;
            Objects.requireNonNull(scheduler, "scheduler is null");
            QuizPairConsumer onSuccess = new QuizPairConsumer(this, 1);
            o7.c_2 onError = q7.a_2.e;
            s7.e_2 observer = new s7.e_2<>(onSuccess, onError);
            // Runs the category lookup on the io scheduler.
            try {
                v7.d_2 subscribeOnObserver = new v7.d_2<>(observer, mappedCategory);
                p7.b_2.f(observer, subscribeOnObserver);
                m7.b_2 task = scheduler.b(subscribeOnObserver);
                p7.b_2.c(subscribeOnObserver.p, task);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                f.b_2.a(e);
                NullPointerException subscribeFailure = new NullPointerException("subscribeActual failed");
                subscribeFailure.initCause(e);
                throw subscribeFailure;
            }
            // The shortcut event is tracked right away, before the lookup finishes and even when
            // the name is empty.
            h3.f_2 event = new h3.d_2();
            event.a.put("&ec", "Shortcuts");
            event.a.put("&ea", "Shortcut used");
            event.a.put("&el", categoryName);
            analytics.tracker.r(event.a());
            return;
        }

        // Without a categoryId extra this starts a quiz for -1.
        long categoryId = intent.getLongExtra("categoryId", -1L);
        startQuiz(categoryId);
    }


    @Override
    public void loadData() {
        songRepository.observeUser()
                .u(a8.a_2.b)
                .p(l7.a_2.a())
                .s(new LoadingConsumer(this, 2), q7.a_2.e,
                        q7.a_2.c, q7.a_2.d);
    }



    /**
     * Marks the start buttons of solved songs and shows a message depending on how many songs are solved.
     */
    public final void showMissingSongs() {
        // Despite its name, this counts the solved songs.
        int numberOverallMissingSongs = 0;
        for (Song song : selectedSongs) {
            if (song.solved) {
                numberOverallMissingSongs += 1;

                long currentId = song.id;

                // A solved song enables the button matching its position among the first three
                // selected songs; the size checks stop get() from going out of range.
                if (selectedSongs.size() >= 1 && selectedSongs.get(0).id.longValue() == currentId) {
                    getView().enableStartButton(R.id.btn_start_quiz1);
                } else if (selectedSongs.size() >= 2 && selectedSongs.get(1).id.longValue() == currentId) {
                    getView().enableStartButton(R.id.btn_start_quiz2);
                } else if (selectedSongs.size() >= 3 && selectedSongs.get(2).id.longValue() == currentId) {
                    getView().enableStartButton(R.id.btn_start_quiz3);
                }
            }
        }

        // Zero solved songs shows no message.
        if (numberOverallMissingSongs == 1) {
            getView().showMessage(false, R.string.one_song_missing);
        } else if (numberOverallMissingSongs >= 2) {
            getView().showMessage(true, R.string.next_songs);
        }
    }

    public final k7.d_2<Song> loadCurrentSong(long categoryId) {
        k7.d_2 categorySongsFlow = k7.d_2.n((Category) categoryRepository.localSource.dao.m(categoryId))
            .k(new o7.d_2() {
                @Override
                public Object c(Object value) {
                    Category category = (Category) value;
                    SelectQuizPresenter.this.currentCategory = category;
                    // Loads the songs of the category ordered by level once and keeps them on the entity.
                    if (category.songs == null) {
                        DaoSession daoSession = category.daoSession;
                        if (daoSession == null) {
                            throw new r8.b_2("Entity is detached from DAO context");
                        }
                        SongDao songDao = daoSession.songDao;
                        long currentCategoryId = category.id;
                        // The query is built once per DAO under its lock, so two threads cannot
                        // both create it.
                        synchronized (songDao) {
                            if (songDao.categorySongsQuery == null) {
                                v8.f_2 queryBuilder = new v8.f_2<>(songDao);
                                r8.c_2 categoryIdProperty = SongDao.Properties.CategoryId;
                                queryBuilder.b(new h_2.b_2(categoryIdProperty, "=?", null));
                                StringBuilder orderBuilder = queryBuilder.b;
                                if (orderBuilder == null) {
                                    queryBuilder.b = new StringBuilder();
                                } else if (orderBuilder.length() > 0) {
                                    queryBuilder.b.append(",");
                                }
                                queryBuilder.b.append("T.'LEVEL' ASC");
                                songDao.categorySongsQuery = queryBuilder.a();
                            }
                        }
                        v8.e_2 cachedQuery = songDao.categorySongsQuery;
                        v8.a_2 threadQuery = cachedQuery;
                        v8.b_2 queryData = cachedQuery.h;
                        // The cached query may be used directly only on its owner thread; any
                        // other thread gets its own copy.
                        if (Thread.currentThread() == threadQuery.e) {
                            String[] initialValues = queryData.c;
                            System.arraycopy(initialValues, 0, threadQuery.d, 0, initialValues.length);
                        } else {
                            threadQuery = queryData.a();
                        }
                        v8.e_2 query = (v8.e_2) threadQuery;
                        Long parameter = currentCategoryId;
                        if (query.f == 0 || query.g == 0) {
                            throw new IllegalArgumentException("Illegal parameter index: 0");
                        }
                        if (Thread.currentThread() != query.e) {
                            throw new r8.b_2("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
                        }
                        if (parameter != null) {
                            query.d[0] = parameter.toString();
                        } else {
                            query.d[0] = null;
                        }
                        List songs = query.a();
                        // If another thread cached songs first, its list wins and this result is
                        // dropped.
                        synchronized (category) {
                            if (category.songs == null) {
                                category.songs = songs;
                            }
                        }
                    }
                    return k7.d_2.l(category.songs);
                }
            });
        SongComparator comparator = SongComparator.INSTANCE;
        // Sorted songs are flattened, kept only when unsolved and not yet selected, and then the
        // first one becomes the current song.
        k7.d_2 songLists = ((r7.a_2) categorySongsFlow.v()).c();
        q7.a_2.g_2 sorter = new q7.a_2.g_2<>(comparator);
        v_2 sortedLists = new v_2<>(songLists, sorter);
        o7.d_2 identity = q7.a_2.a;
        n_2 sortedSongs = new n_2<>(sortedLists, identity);
        SongFilter songFilter = new SongFilter(SelectQuizPresenter.this);
        l openSongs = new l<>(sortedSongs, songFilter);
        SkuDetailsHandler skuDetailsHandler = new SkuDetailsHandler(SelectQuizPresenter.this);
        k7.d_2 currentSongFlow = new b0_2<>(openSongs, skuDetailsHandler);
        QuizSongConsumer songConsumer = new QuizSongConsumer(SelectQuizPresenter.this, 1);
        o7.c_2<Object> emptyConsumer = q7.a_2.d;
        o7.a_2 emptyAction = q7.a_2.c;
        return currentSongFlow.i(songConsumer, emptyConsumer, emptyAction, emptyAction)
                .i(emptyConsumer, emptyConsumer, new SongInfoBinder(SelectQuizPresenter.this), emptyAction);
    }

    public final k7.d_2<List<Song>> loadSongs(long categoryId) {
        Category category = (Category) categoryRepository.localSource.dao.m(categoryId);

        List<Song> songs = category.songsInProgress;

        // A list that is empty while ids are still recorded is refilled from the DAO.
        if (songs == null || (songs.isEmpty() && !category.songIdsInProgress.isEmpty())) {
            DaoSession daoSession = category.daoSession;

            if (daoSession == null) {
                throw new r8.b_2("Entity is detached from DAO context");
            }

            r8.a_2 songDao = daoSession.songDao;

            for (Long songId : category.songIdsInProgress) {
                // Appends to the existing list, so a null songsInProgress throws
                // NullPointerException here.
                category.songsInProgress.add((Song) songDao.m(songId));
            }
        }

        List<Song> songsInProgress = category.songsInProgress;

        return k7.d_2.n(songsInProgress)
                .i(new DispatchingConsumer(SelectQuizPresenter.this, 2), q7.a_2.d, q7.a_2.c, q7.a_2.c);
    }


    /**
     * Restores the screen from the current state: marks the solved songs and shows the tips.
     */
    public final void finishQuiz() {
        getView().refresh();
        showMissingSongs();
        // currentQuiz must be set; handleIntent calls this only after checking that.
        getView().showTips(currentQuiz.tips);
    }

    public final void startQuiz(final long categoryId) {
        final k7.d_2<List<Song>> songsFlow = loadSongs(categoryId);

        final k7.d_2<Song> currentSong = loadCurrentSong(categoryId);

        // Songs, current song and user are merged; work runs on the io scheduler and results are
        // handled on the l7 scheduler.
        k7.d_2.f(songsFlow, currentSong, songRepository.observeUser().i(new ShowPossibleLettersAction(SelectQuizPresenter.this), q7.a_2.d, q7.a_2.c, q7.a_2.c))
                .u(a8.a_2.b)
                .p(l7.a_2.a())
                .i(q7.a_2.d, q7.a_2.d,
                        new AddLetterTile(SelectQuizPresenter.this), q7.a_2.c)
                .q();
    }

    /**
     * Reloads the songs in progress of the current category, unless the given id is -1.
     * @param categoryId long with the selected category id.
     */
    public final void onCategorySelected(long categoryId) {
        if (categoryId != -1L) {
            // Reloads currentCategory, not categoryId, so an earlier load must have set it.
            loadSongs(currentCategory.id)
                    .u(a8.a_2.b)
                    .p(l7.a_2.a())
                    .s(new SongsLoadedConsumer(this), q7.a_2.e,
                            q7.a_2.c, q7.a_2.d);
        }
    }
}
