/*
 * Reads the stored Progress rows for one song from the greenDAO tip storage table.
 */
package quiz.logic;

import org.greenrobot.greendao.Property;

import de.calvinor.introquiz.data.model.Progress;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.data.model.TipStorageDao;

import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class TipRepository {
    public final TipStorageDao tipStorage;

    public TipRepository(TipStorageDao tipStorageDao) {
        this.tipStorage = tipStorageDao;
    }

    /**
     * Builds a query for SongId = ? bound to the song's id and returns every matching row, or an
     * empty list when none match. A null song throws NullPointerException when its id is read.
     */
    public final List<Progress> findTipsForSong(Song song) {
        TipStorageDao dao = this.tipStorage;
        Objects.requireNonNull(dao);
        QueryBuilder queryBuilder = dao.queryBuilder();
        Property songIdProperty = TipStorageDao.Properties.SongId;
        Long songId = song.id;
        Objects.requireNonNull(songIdProperty);
        queryBuilder.where(new WhereCondition.PropertyCondition(songIdProperty, "=?", songId));
        return queryBuilder.build().list();
    }
}
