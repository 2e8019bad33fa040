/*
 * Combines several roles in one class: a lazily created singleton plus three eagerly created
 * static instances, and a file lock kept in a static LockHolder. It also holds a provider that
 * builds an EmergencyModule from a ServiceLocator, a two-step resource resolver, and a list of
 * emergence ids persisted as one semicolon-joined string in SharedPreferences. addEmergenceId
 * relies on getEmergenceIds to read the current list before rewriting it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;

public final class TbsEmergencyManager implements ComponentProvider, FailureListener, ResourceResolver {
    public static TbsEmergencyManager instance;
    public static LockHolder lockHolder;
    public static final TbsEmergencyManager emergencyHelper = new TbsEmergencyManager();
    public static final TbsEmergencyManager moduleHelper = new TbsEmergencyManager();
    public static final TbsEmergencyManager installHelper = new TbsEmergencyManager();

    public static synchronized TbsEmergencyManager getInstance() {
        TbsEmergencyManager helper;
        // The static synchronized method already holds this Class monitor and the inner block
        // re-enters it, so concurrent first calls create only one instance.
        synchronized (TbsEmergencyManager.class) {
            if (instance == null) {
                instance = new TbsEmergencyManager();
            }
            helper = instance;
        }
        return helper;
    }

    public static void createLockFile(Context context) {
        File lockFile = new File(context.getFilesDir(), "prefs.lock");
        FileOutputStream fos = null;
        LockHolder h = null;
        try {
            fos = new FileOutputStream(lockFile);
            // tryLock does not block. It returns null when another program holds the lock, and a
            // lock already held in this JVM throws, which the catch logs.
            FileLock flock = fos.getChannel().tryLock();
            if (flock != null) {
                AppLog.logDebug("EmergencyManager", "Created lock file: " + lockFile.getAbsolutePath());
                h = new LockHolder(lockFile, fos, flock, 10);
            }
        } catch (Throwable e) {
            AppLog.logInfo("EmergencyManager", "Failed to try to acquire lock: " + lockFile.getAbsolutePath() + " error: " + e.getMessage());
        } finally {
            // A held lock keeps its stream open: closing it would release the lock.
            if (fos != null && h == null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                    AppLog.logInfo("EmergencyManager", "Failed to close: " + e2.getMessage());
                }
            }
        }
        // Overwrites lockHolder, leaving it null whenever the lock was not obtained.
        lockHolder = h;
    }

    public static void onInstallFinish(int errCode) {
        if (errCode == 243) {
            boolean z = QbSdkState.enabled;
        }
        AppLog.logDebug("QbSdk", "onInstallFinish errCode is " + errCode);
        boolean z2 = QbSdkState.enabled;
    }

    @Override
    public Object provide(ServiceLocator locator) {
        // Looks up the ModuleApi from the locator and wraps it in a new EmergencyModule.
        return new EmergencyModule(locator.get(ModuleApi.class));
    }

    @Override
    public ResolveResult resolve(Context context, String name, ResourceLookup resourceLookup) {
        ResolveResult resolveResult = new ResolveResult();
        // Tries resolveResource first, and a nonzero result gives kind 1. Otherwise a nonzero
        // resolveResourceId gives kind -1. If both are 0, kind keeps the value ResolveResult was
        // created with.
        resolveResult.localId = resourceLookup.resolveResource(context, name, true);
        if (resolveResult.localId == 0) {
            resolveResult.resourceId = resourceLookup.resolveResourceId(context, name);
            if (resolveResult.resourceId != 0) {
                resolveResult.kind = -1;
                return resolveResult;
            }
        } else {
            resolveResult.kind = 1;
        }
        return resolveResult;
    }

    public ArrayList getEmergenceIds(Context ctx) {
        // The list is stored as one string split on semicolons, so a;b yields [a, b], and split
        // drops trailing empty pieces.
        String emergenceIds = getPrefs(ctx).getString("emergence_ids", "");
        ArrayList<String> ret = new ArrayList<>();
        String[] split = emergenceIds.split(";");
        if (split.length > 0) {
            ret.addAll(Arrays.asList(split));
        }
        return ret;
    }

    public void addEmergenceId(Context ctx, String emergenceId) {
        ArrayList<String> emergenceIds = getEmergenceIds(ctx);
        emergenceIds.add(emergenceId);
        SharedPreferences.Editor prefsEditor = getPrefs(ctx).edit();
        // Joins with a semicolon between items and none after the last, so [a, b, c] stores a;b;c;
        // duplicates are kept.
        StringBuilder sb = new StringBuilder();
        if (!emergenceIds.isEmpty()) {
            if (emergenceIds.size() > 1) {
                for (int i = 0; i < emergenceIds.size() - 1; i++) {
                    sb.append(emergenceIds.get(i));
                    sb.append(";");
                }
            }
            sb.append(emergenceIds.get(emergenceIds.size() - 1));
        }
        prefsEditor.putString("emergence_ids", sb.toString());
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        prefsEditor.apply();
    }

    public synchronized SharedPreferences getPrefs(Context ctx) {
        return ctx.getSharedPreferences("tbs_emergence", 4);
    }

    @Override
    public void onFailure(Exception exc) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exc);
    }
}
