package resources;

import android.content.Context;
import android.content.res.Resources;

import app.platform.util.ResourceUtils;

/**
 * Looks up the app's resources: strings by id, ids by entry name and type code (1 drawable,
 * 2 raw, 3 string).
 */
public class ResourceResolver {

    public final Context context;
    public final Resources resources;

    public ResourceResolver(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }

    public String getString(int resId) {
        return resources.getString(resId);
    }

    /**
     * Returns 0 when this package has no resource of that name and type, as getIdentifier does;
     * type code 4 throws.
     */
    public int getResourceId(String entryName, int typeCode) {
        return resources.getIdentifier(entryName, ResourceUtils.getResourceTypeName(typeCode), context.getPackageName());
    }
}
