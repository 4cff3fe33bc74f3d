package i4;

import categories.CategoryDaoWrapper;
import providers.CategoryProviders;

/**
 * The select-quiz screen's factory of the category repository.
 */
public final class i0_2 {

    public static Object d(CategoryDaoWrapper dataSource) {
        return CategoryProviders.provideCategoryRepository(dataSource);
    }
}
