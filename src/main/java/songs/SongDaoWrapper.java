package songs;

import de.calvinor.introquiz.data.model.SongDao;

/** The songs' data source: the DAO. */
public final class SongDaoWrapper {
    public final SongDao dao;

    /**
     * Keeps the DAO as given; SongRepository reaches it through the dao field.
     */
    public SongDaoWrapper(SongDao dao) {
        this.dao = dao;
    }
}
