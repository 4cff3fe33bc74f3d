package shortcut;

import de.calvinor.introquiz.data.model.Category;

import io.reactivex.functions.Function;

/** Maps the category a shortcut names to its id. */
public final class ShortcutCategoryMapper implements Function<Category, Long> {
    public static final ShortcutCategoryMapper INSTANCE = new ShortcutCategoryMapper();

    @Override
    public Long apply(Category category) {
        // Returns the id as is; RxJava's map fails if it is null.
        return category.id;
    }
}
