package providers;

import categories.CategoryDaoWrapper;
import categories.CategoryRepository;

/**
 * Provides the category repository over its data source.
 */
public final class CategoryProviders {

    public static CategoryRepository provideCategoryRepository(CategoryDaoWrapper dataSource) {
        return new CategoryRepository(dataSource);
    }
}
