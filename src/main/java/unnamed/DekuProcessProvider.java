/*
 * Creates one DekuLifecycleManager per process when the provider is created and keeps it in a
 * static field. The same field serves query and getLifecycleManager, both under the class lock.
 * query hands the URI and projection to the manager. If no manager exists, query and the other
 * provider operations answer null or 0.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.android.play.deku.DekuLifecycleManager;

/**
 * Base of the Deku providers. The first one created in a process starts the process's
 * DekuLifecycleManager; a query answers the experiment data path, and any other URI gets null.
 * The provider writes nothing.
 */
public class DekuProcessProvider extends ContentProvider {
    private static final String TAG = "DekuProcessProvider";
    /**
     * Guarded by the class lock, both in onCreate and in the synchronized static getter.
     */
    private static DekuLifecycleManager lifecycleManager;

    @Override
    public boolean onCreate() {
        try {
            synchronized (DekuProcessProvider.class) {
                // One manager per process, that is per application object.
                if (lifecycleManager == null
                        || lifecycleManager.getApplication() != getContext().getApplicationContext()) {
                    DekuLifecycleManager manager = new DekuLifecycleManager(getContext());
                    manager.initialize();
                    lifecycleManager = manager;
                }
            }
        } catch (Throwable e) {
            Log.w(TAG, "Failed to start DekuLifecycleManager.", e);
        }
        // Always true, even when the manager failed to start; queries then return null.
        return true;
    }

    public static synchronized DekuLifecycleManager getLifecycleManager() {
        return lifecycleManager;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        DekuLifecycleManager manager = getLifecycleManager();
        // Null until a manager has started successfully.
        return manager == null ? null : manager.getExperimentDataCursor(uri, projection);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
