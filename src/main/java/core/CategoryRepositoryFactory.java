package core;

import categories.CategoryDaoWrapper;
import categories.CategoryRepository;
import providers.CategoryProviders;

/**
 * Creates the category repository through its provider.
 */
public final class CategoryRepositoryFactory {

    public static CategoryRepository create(CategoryDaoWrapper dataSource) {
        return CategoryProviders.provideCategoryRepository(dataSource);
    }
}
