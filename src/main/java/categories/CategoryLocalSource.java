package categories;

import de.calvinor.introquiz.data.model.CategoryDao;

/**
 * The category data source, under the name the select-quiz screen's injector gives it.
 */
public final class CategoryLocalSource extends CategoryDaoWrapper {

    public CategoryLocalSource(CategoryDao dao) {
        super(dao);
    }
}
