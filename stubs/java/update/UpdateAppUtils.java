/** Stand-in for the UpdateAppUtils app-update library (not served): keeps the context; no update check is made. */
package update;

import android.content.Context;

public final class UpdateAppUtils {
    private static Context sContext;

    private UpdateAppUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
