/*
 * Only holds the category data source it is given.
 */
package categories;

public final class CategoryRepository {
    public final CategoryDaoWrapper dataSource;

    public CategoryRepository(CategoryDaoWrapper dataSource) {
        this.dataSource = dataSource;
    }
}
