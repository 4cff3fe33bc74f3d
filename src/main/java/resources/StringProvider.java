package resources;

import android.content.Context;

/**
 * The resolver under the name the select-quiz screen gives it.
 */
public class StringProvider extends ResourceResolver {

    public StringProvider(Context context) {
        super(context);
    }
}
