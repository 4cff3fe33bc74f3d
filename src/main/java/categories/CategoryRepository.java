package categories;

public final class CategoryRepository {
    public final CategoryDaoWrapper dataSource;
    /** The same data source; the select-quiz presenter reads it as localSource, the quiz presenter as db. */
    public final CategoryDaoWrapper localSource;
    public final CategoryDaoWrapper db;

    public CategoryRepository(CategoryDaoWrapper dataSource) {
        this.dataSource = dataSource;
        this.localSource = dataSource;
        this.db = dataSource;
    }
}
