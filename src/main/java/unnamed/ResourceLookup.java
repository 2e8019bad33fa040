/*
 * Interface that resolves a string to an int through a Context, in two forms.
 */
package unnamed;

import android.content.Context;

public interface ResourceLookup {
    int resolveResource(Context context, String str, boolean z);

    int resolveResourceId(Context context, String str);
}
