package categories;

import de.calvinor.introquiz.data.model.CategoryDao;

/**
 * The category data source, under the name the category screen's injector gives it.
 */
public final class CategoryDataSource extends CategoryDaoWrapper {

    public CategoryDataSource(CategoryDao dao) {
        super(dao);
    }
}
