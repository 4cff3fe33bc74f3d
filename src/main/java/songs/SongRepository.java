/*
 * Writes a changed song back to storage by passing it to the DAO that the data source wraps.
 */
package songs;

import de.calvinor.introquiz.data.model.Song;

public final class SongRepository {
    public final SongDaoWrapper dataSource;

    public SongRepository(SongDaoWrapper dataSource) {
        this.dataSource = dataSource;
    }

    public void update(Song song) {
        dataSource.dao.update(song);
    }
}
