package categories;

import de.calvinor.introquiz.data.model.CategoryDao;

/** The categories' data source: the DAO. */
public class CategoryDaoWrapper {
    /**
     * The DAO as given; the wrapper holds nothing else.
     */
    public final CategoryDao dao;

    public CategoryDaoWrapper(CategoryDao dao) {
        this.dao = dao;
    }
}
