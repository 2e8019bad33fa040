/*
 * Runs one of two jobs against a u instance, chosen by the variant given at construction. Variant
 * 0 finds or creates the record for the current key in the 1004 entry of u.b's map and stamps it
 * with the scene. It then rewrites the stored 1004 list: matching records take the scene, records
 * selected by u.b(next, record) are dropped, and the record is appended if nothing matched. Any
 * exception on that path is caught and al.e is called.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.bugly.proguard.aa;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.t;
import com.tencent.bugly.proguard.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CrashTask implements Runnable {

    // Variant 0 saves a crash record; any other variant flips the stored flag for the scene.
    static final int CRASH_TASK = 0;

    public final int variant;
    public final u manager;
    /**
     * Scene number written into the record's d field, or used as the prefix of the preference key
     * in the toggle path.
     */
    public final int scene;

    public CrashTask(u manager, int scene, int variant) {
        this.variant = variant;
        this.manager = manager;
        this.scene = scene;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case CRASH_TASK:
                try {
                    // A null or empty key string ends the task with nothing written.
                    if (TextUtils.isEmpty(u.a(this.manager))) {
                        return;
                    }
                    List arrayList = u.a(this.manager, 1004);
                    // A missing stored list is treated as empty, so the record is simply appended.
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    if (u.b(this.manager).get(1004) == null) {
                        u.b(this.manager).put(1004, new HashMap());
                    }
                    Object object = ((Map) u.b(this.manager).get(1004)).get(u.a(this.manager));
                    t record;
                    // If absent, build a new record of type 1004 and register it under the key.
                    if (object == null) {
                        record = new t();
                        record.a = 1004;
                        record.g = u.a;
                        record.b = u.a(this.manager);
                        record.f = aa.b().o;
                        record.e = aa.b().h;
                        record.c = System.currentTimeMillis();
                        record.d = scene;
                        ((Map) u.b(this.manager).get(1004)).put(u.a(this.manager), record);
                    } else {
                        // Otherwise update its scene in place.
                        record = (t) ((Map) u.b(this.manager).get(1004)).get(u.a(this.manager));
                        record.d = scene;
                    }
                    // Matches are collected and removed after the loop, because changing the list
                    // during iteration can throw ConcurrentModificationException.
                    ArrayList removed = new ArrayList();
                    Iterator iterator = arrayList.iterator();
                    boolean bool = false;
                    while (iterator.hasNext()) {
                        t next = (t) iterator.next();
                        if (u.a(next, record)) {
                            // Carry the scene across the merge.
                            next.d = record.d;
                            bool = true;
                        }
                        // A record can both match and be removed in one pass; it is then dropped,
                        // and because bool is already true the current record is not appended
                        // either.
                        if (u.b(next, record)) {
                            removed.add(next);
                        }
                    }
                    arrayList.removeAll(removed);
                    if (!bool) {
                        // Not merged into an existing record: append the new one.
                        arrayList.add(record);
                    }
                    u.a(this.manager, 1004, arrayList);
                } catch (Exception e) {
                    al.e("saveCrashRecord failed");
                }
                return;
            default:
                // Flip the enabled flag for the scene and persist it.
                boolean current = u.b(this.manager, scene);
                // Key is the scene, an underscore, then the key string; for example, scene 3 with
                // key k uses "3_k", and a read value of true is written back as false.
                u.c(manager).edit().putBoolean(scene + "_" + u.a(this.manager), !current).commit();
        }
    }
}
