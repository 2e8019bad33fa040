/*
 * Singleton statistics collector whose public and private methods each forward to a static
 * dispatcher on tmapcloaknotplugin. Each call passes a fixed pair of integers, then this for
 * instance methods, then the method's arguments, and casts the dispatcher's return value to the
 * declared type. Construction runs init, which is forwarded the same way, so every instance is
 * passed to the dispatcher once before getInstance returns it. Static methods pass no instance.
 */
package mediation.sdk.core.internal.stats;

import mediation.sdk.core.internal.config.model.AdnConfigItem;
import mediation.sdk.core.internal.event.EventData;
import mediation.sdk.core.settings.ReportSettings;

import com.bytedance.notpluginpro.tmapcloaknotplugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class StatsCollector {
    private static volatile StatsCollector instance;

    /**
     * Per-key arrays of doubles held in concurrent maps, while labels below is a plain HashMap
     * with no synchronization of its own.
     */
    private final Map<String, double[]> sums = new ConcurrentHashMap<>();
    private final Map<String, double[]> counts = new ConcurrentHashMap<>();

    private final Map<String, String> labels = new HashMap<>();

    public static String getVersion() {
        // Static dispatch: no instance is passed, only the two integers.
        return (String) tmapcloaknotplugin.obj_bytedance_call_notplugin(2, 1);
    }

    private void init() {
        tmapcloaknotplugin.voi_bytedance_call_notplugin(7, 0, this);
    }

    /**
     * Double-checked locking on the volatile field ensures the private constructor, and so init,
     * runs once per class loader.
     */
    public static StatsCollector getInstance() {
        if (instance == null) {
            synchronized (StatsCollector.class) {
                if (instance == null) {
                    instance = new StatsCollector();
                }
            }
        }
        return instance;
    }

    private String getTag(String key) {
        return (String) tmapcloaknotplugin.obj_bytedance_call_notplugin(3, 0, this, key);
    }

    public static String getNameOf(int type) {
        return (String) tmapcloaknotplugin.obj_bytedance_call_notplugin(9, 1, type);
    }

    public void resetCounter(int type) {
        tmapcloaknotplugin.voi_bytedance_call_notplugin(16, 0, this, type);
    }

    private String formatValues(double[] values) {
        return (String) tmapcloaknotplugin.obj_bytedance_call_notplugin(4, 0, this, values);
    }

    public void accumulate(int type, double value) {
        tmapcloaknotplugin.voi_bytedance_call_notplugin(17, 0, this, type, value);
    }

    private void applyConfig(JSONObject config) {
        tmapcloaknotplugin.voi_bytedance_call_notplugin(8, 0, this, config);
    }

    public Map<String, JSONObject> getEntries(int type) {
        // The raw Map from the dispatcher is cast unchecked; a mismatched value type would only
        // fail where an entry is read.
        return (Map) tmapcloaknotplugin.obj_bytedance_call_notplugin(10, 0, this, type);
    }

    private Map<String, JSONObject> collect(String key, double[] values) {
        return (Map) tmapcloaknotplugin.obj_bytedance_call_notplugin(5, 0, this, key, values);
    }

    private JSONObject toJson(EventData event) {
        return (JSONObject) tmapcloaknotplugin.obj_bytedance_call_notplugin(6, 0, this, event);
    }

    public void recordValue(int type, double value) {
        tmapcloaknotplugin.voi_bytedance_call_notplugin(11, 0, this, type, value);
    }

    public void setReports(Map<String, Map<String, List<AdnConfigItem>>> reports) {
        tmapcloaknotplugin.voi_bytedance_call_notplugin(12, 0, this, reports);
    }

    public void setConfig(JSONObject config) {
        tmapcloaknotplugin.voi_bytedance_call_notplugin(13, 0, this, config);
    }

    public void merge(JSONObject beforeFind, JSONObject cached) {
        tmapcloaknotplugin.voi_bytedance_call_notplugin(14, 0, this, beforeFind, cached);
    }

    public void report(boolean flag, ReportSettings settings, JSONObject data,
            Map<String, Object> eventExtraParams) {
        // All four arguments are handed on in order after this; none is checked here.
        tmapcloaknotplugin.voi_bytedance_call_notplugin(15, 0, this, flag, settings, data, eventExtraParams);
    }

    /**
     * Private so that instances come only from getInstance, each one passed through init.
     */
    private StatsCollector() {
        init();
    }
}
