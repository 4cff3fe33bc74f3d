/*
 * Resolves the category's stored resource entry name to a resource id, then to its string, and
 * compares that with the given name.
 */
package categories;

import de.calvinor.introquiz.data.model.Category;

import io.reactivex.functions.Predicate;

import resources.ResourceResolver;

/** Accepts the category whose displayed name is the given one. */
public final class CategoryNameFilter implements Predicate<Category> {
    public final String categoryName;
    public final ResourceResolver resourceResolver;

    public CategoryNameFilter(String categoryName, ResourceResolver resourceResolver) {
        this.categoryName = categoryName;
        this.resourceResolver = resourceResolver;
    }

    @Override
    public boolean test(Category category) {
        // Uses equals, so the match is exact and case-sensitive, and categoryName must not be
        // null.
        return categoryName.equals(resourceResolver.getString(
                resourceResolver.getResourceId(category.nameResourceEntryName, 3)));
    }
}
