/*
 * Resolves an ad network name to the adapter configuration that serves it, and asks that
 * configuration for bidding tokens. Two caches feed the lookups: configurations registered by
 * callers, keyed by network name, and built-in configurations created by reflection, keyed by
 * class name. The bidding methods check the registered configuration first and fall back to the
 * built-in one. A registered configuration therefore overrides the built-in class for the same
 * name.
 */
package adapter.registry;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.adapter.config.DefaultAdapterClasses;
import com.bytedance.msdk.adapter.config.ITTAdapterConfiguration;
import com.bytedance.msdk.adapter.util.Preconditions;
import com.bytedance.msdk.adapter.util.Reflection;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdapterRegistry {

    /**
     * Keyed by adapter class name, not network name; filled lazily by the getters, and a failed
     * creation leaves no entry, so it is retried on the next request.
     */
    private final Map<String, ITTAdapterConfiguration> ttConfigs = new ConcurrentHashMap<>();
    /**
     * Keyed by network name and filled only through registerGmConfiguration; ConcurrentHashMap
     * rejects null keys and values, so registering with a null name or configuration throws
     * NullPointerException.
     */
    private final Map<String, GMCustomAdapterConfiguration> gmConfigs = new ConcurrentHashMap<>();

    public ITTAdapterConfiguration getTtConfiguration(String adnName) {
        String className = DefaultAdapterClasses.getClassNameByAdnName(adnName);
        // Network names with no known adapter class return null without touching the cache.
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        ITTAdapterConfiguration config = ttConfigs.get(className);
        if (config == null) {
            try {
                config = Reflection.instantiateClassWithEmptyConstructor(className, ITTAdapterConfiguration.class);
                if (config != null) {
                    ttConfigs.put(className, config);
                }
            } catch (Throwable ignored) {
            }
        }
        return config;
    }

    public GMCustomAdapterConfiguration getGmConfiguration(String adnName) {
        // Guards against get(null), which ConcurrentHashMap would reject with
        // NullPointerException.
        if (TextUtils.isEmpty(adnName)) {
            return null;
        }
        return gmConfigs.get(adnName);
    }

    public String getBiddingToken(Context context, Map<String, Object> localExtra, String adnName) {
        Preconditions.checkNotNull(context);
        GMCustomAdapterConfiguration gmConfig = getGmConfiguration(adnName);
        if (gmConfig != null) {
            return gmConfig.getBiddingToken(context, localExtra);
        }
        ITTAdapterConfiguration ttConfig = getTtConfiguration(adnName);
        if (ttConfig == null) {
            return null;
        }
        return ttConfig.getBiddingToken(context, localExtra);
    }

    public Map<String, Object> getBiddingTokenMap(Context context, Map<String, Object> localExtra, String adnName) {
        Preconditions.checkNotNull(context);
        GMCustomAdapterConfiguration gmConfig = getGmConfiguration(adnName);
        if (gmConfig != null) {
            HashMap<String, Object> tokenMap = new HashMap<>();
            // A registered configuration's result is built here under the keys "buyerId" and
            // "sdkInfo", while the built-in path returns whatever map its configuration builds.
            tokenMap.put("buyerId", gmConfig.getBiddingToken(context, localExtra));
            tokenMap.put("sdkInfo", gmConfig.getSdkInfo(context, localExtra));
            return tokenMap;
        }
        ITTAdapterConfiguration ttConfig = getTtConfiguration(adnName);
        if (ttConfig == null) {
            return null;
        }
        return ttConfig.getBiddingTokenMap(context, localExtra);
    }

    public Map<String, ITTAdapterConfiguration> getAllTtConfigurations() {
        // Creates every known built-in configuration not yet cached; unlike getTtConfiguration
        // only Exceptions are swallowed, so Errors propagate.
        Set<String> classNamesSet = DefaultAdapterClasses.getClassNamesSet();
        for (String className : classNamesSet) {
            try {
                ITTAdapterConfiguration existing = ttConfigs.containsKey(className) ? ttConfigs.get(className) : null;
                if (existing == null) {
                    ITTAdapterConfiguration created =
                            Reflection.instantiateClassWithEmptyConstructor(className, ITTAdapterConfiguration.class);
                    if (created != null) {
                        ttConfigs.put(className, created);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Returns the live cache itself, so callers see later additions and can modify it.
        return ttConfigs;
    }

    public void registerGmConfiguration(String adnName, GMCustomAdapterConfiguration configuration) {
        gmConfigs.put(adnName, configuration);
    }
}
