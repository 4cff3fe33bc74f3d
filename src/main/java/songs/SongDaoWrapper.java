package songs;

import de.calvinor.introquiz.data.model.SongDao;

/** The songs' data source: the DAO. */
public final class SongDaoWrapper {
    public final SongDao dao;
    /** The same DAO; the quiz presenter reads it as songDao. */
    public final SongDao songDao;

    public SongDaoWrapper(SongDao dao) {
        this.dao = dao;
        this.songDao = dao;
    }
}
