package categories;

public final class CategoryRepository {
    public final CategoryDaoWrapper dataSource;
    /** The same data source; the select-quiz presenter reads it as localSource. */
    public final CategoryDaoWrapper localSource;

    public CategoryRepository(CategoryDaoWrapper dataSource) {
        this.dataSource = dataSource;
        this.localSource = dataSource;
    }
}
