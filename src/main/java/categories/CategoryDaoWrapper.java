package categories;

import de.calvinor.introquiz.data.model.CategoryDao;

/** The categories' data source: the DAO. */
public class CategoryDaoWrapper {
    public final CategoryDao dao;
    /** The same DAO; the quiz presenter reads it as categoryDao. */
    public final CategoryDao categoryDao;

    public CategoryDaoWrapper(CategoryDao dao) {
        this.dao = dao;
        this.categoryDao = dao;
    }
}
