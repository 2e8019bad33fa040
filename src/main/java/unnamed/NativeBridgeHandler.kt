/*
 * Bundles several unrelated handlers into one class whose behaviour depends on the `kind` code and
 * on which constructor filled the two untyped slots `state` and `holder`. Each method casts those
 * slots to the types its role needs, so calling a method on an instance built for another role
 * fails at the cast. The roles are a lazily created singleton, method-channel handlers for text
 * input and platform calls, JSON parsers for system UI settings, a SQLite read that joins events
 * with their metadata, flow collection chosen by `kind`, and a transport backend lookup that
 * caches its map in `holder` on first use.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.BaseBundle
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// `kind` selects which of the behaviours below an instance carries
open class NativeBridgeHandler(@JvmField val kind: Int) : nq, y90, mj0, oc0 {

    /**
     * First role-dependent slot, holding a Context, a channel, a map, a flow, a store or a list
     * depending on the constructor and `kind`; methods cast it to whatever their role expects.
     */
    @JvmField
    var state: Any? = null

    /**
     * Second role-dependent slot; getBackend also uses it as a lazy cache, where null means the
     * backend map has not been built yet.
     */
    @JvmField
    var holder: Any? = null

    constructor(kind: Int, state: Any?, holder: Any?) : this(kind) {
        this.state = state
        this.holder = holder
    }

    /**
     * Takes holder before state, the reverse of the three-argument form; the Boolean only gives
     * this overload its own signature.
     */
    constructor(holder: Any?, state: Any?, kind: Int, swapped: Boolean) : this(kind) {
        this.holder = holder
        this.state = state
    }

    /**
     * Kind 5: the given kd1 becomes holder and state starts as an empty HashMap; onMethodCall
     * later reads holder as this kd1 and may replace state.
     */
    constructor(channelHandler: kd1) : this(5) {
        this.holder = channelHandler
        this.state = HashMap<Any?, Any?>()
    }

    /**
     * Kind 15 keeps an AtomicLong starting at -1 in holder and builds a d31 in state with options
     * named "mlkit:vision"; any other kind stores the Context in state with holder null, which is
     * the starting point getBackend expects.
     */
    constructor(context: Context, kind: Int) : this(kind) {
        when (kind) {
            15 -> {
                holder = AtomicLong(-1L)
                val options = pq0("mlkit:vision")
                state = d31(context, d31.i, options, mw.b)
            }
            else -> {
                holder = null
                state = context
            }
        }
    }

    /**
     * Creates a method channel on the messenger, keeps it in state and registers a handler on it:
     * kind 11 uses "flutter/textinput" with a kd1 wrapping this instance, and every other kind
     * uses "flutter/platform".
     */
    constructor(messenger: ni, kind: Int) : this(kind) {
        when (kind) {
            11 -> {
                val handler = kd1(this)
                val channel = aa0(messenger, "flutter/textinput", za0.a, null)
                state = channel
                channel.b(handler)
            }
            else -> {
                val handler = bj0(this, 8)
                val channel = aa0(messenger, "flutter/platform", za0.a, null)
                state = channel
                channel.b(handler)
            }
        }
    }

    companion object {
        /**
         * Volatile so that a thread which sees a non-null instance also sees the executor that was
         * put in holder before the instance was published.
         */
        @JvmField
        @Volatile
        var instance: NativeBridgeHandler? = null

        @JvmStatic
        fun getInstance(): NativeBridgeHandler? {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check under the class lock keeps two racing threads from both creating
            // one.
            if (instance == null) {
                synchronized(NativeBridgeHandler::class.java) {
                    if (instance == null) {
                        // The singleton is kind 0 with a single-thread executor in holder, so
                        // tasks submitted to it run one at a time in submission order.
                        val handler = NativeBridgeHandler(0)
                        handler.holder = Executors.newSingleThreadExecutor()
                        instance = handler
                    }
                }
            }
            return instance
        }

        /**
         * Each of the seven keys yields a nullable value: isNull is true both for an absent key
         * and for an explicit JSON null, so either case leaves that style field null, while a
         * present value of the wrong type makes the getter throw JSONException. Brightness strings
         * are converted through de0.a.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseSystemUiOverlayStyle(handler: NativeBridgeHandler, jsonObject: JSONObject): q01 {
            val statusBarColor =
                    if (jsonObject.isNull("statusBarColor")) null
                    else jsonObject.getInt("statusBarColor")
            val statusBarIconBrightness =
                    if (jsonObject.isNull("statusBarIconBrightness")) null
                    else de0.a(jsonObject.getString("statusBarIconBrightness"))
            val systemStatusBarContrastEnforced =
                    if (jsonObject.isNull("systemStatusBarContrastEnforced")) null
                    else jsonObject.getBoolean("systemStatusBarContrastEnforced")
            val systemNavigationBarColor =
                    if (jsonObject.isNull("systemNavigationBarColor")) null
                    else jsonObject.getInt("systemNavigationBarColor")
            val systemNavigationBarIconBrightness =
                    if (jsonObject.isNull("systemNavigationBarIconBrightness")) null
                    else de0.a(jsonObject.getString("systemNavigationBarIconBrightness"))
            val systemNavigationBarDividerColor =
                    if (jsonObject.isNull("systemNavigationBarDividerColor")) null
                    else jsonObject.getInt("systemNavigationBarDividerColor")
            val systemNavigationBarContrastEnforced =
                    if (jsonObject.isNull("systemNavigationBarContrastEnforced")) null
                    else jsonObject.getBoolean("systemNavigationBarContrastEnforced")

            val style = q01(0)
            style.a = statusBarColor
            style.b = statusBarIconBrightness
            style.c = systemStatusBarContrastEnforced
            style.d = systemNavigationBarColor
            style.e = systemNavigationBarIconBrightness
            style.f = systemNavigationBarDividerColor
            style.g = systemNavigationBarContrastEnforced
            return style
        }

        /**
         * Converts the name through ie0.a, which is declared to throw NoSuchFieldException; the
         * four listed modes map to themselves and any other result falls back to EDGE_TO_EDGE.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class)
        fun parseSystemUiMode(s: String, handler: NativeBridgeHandler): ie0 {
            return when (ie0.a(s)) {
                ie0.LEAN_BACK -> ie0.LEAN_BACK
                ie0.IMMERSIVE -> ie0.IMMERSIVE
                ie0.IMMERSIVE_STICKY -> ie0.IMMERSIVE_STICKY
                ie0.EDGE_TO_EDGE -> ie0.EDGE_TO_EDGE
                else -> ie0.EDGE_TO_EDGE
            }
        }

        /**
         * Keeps only TOP_OVERLAYS and BOTTOM_OVERLAYS entries in array order, keeping duplicates;
         * other values are dropped, so an empty array or one holding neither yields an empty list.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseSystemOverlays(
            handler: NativeBridgeHandler,
            jsonArray: JSONArray
        ): ArrayList<je0> {
            val list = ArrayList<je0>()
            for (i in 0..<jsonArray.length()) {
                when (je0.a(jsonArray.getString(i))) {
                    je0.TOP_OVERLAYS -> list.add(je0.TOP_OVERLAYS)
                    je0.BOTTOM_OVERLAYS -> list.add(je0.BOTTOM_OVERLAYS)
                    else -> {}
                }
            }
            return list
        }

        /**
         * Starts from the map jj0.e builds with the text entry and adds the four selection and
         * composing indices under their key names.
         */
        @JvmStatic
        fun createTextEditingState(
            text: String,
            selectionBase: Int,
            selectionExtent: Int,
            composingBase: Int,
            composingExtent: Int
        ): HashMap<String?, Any?> {
            return jj0.e("text", text).apply {
                this["selectionBase"] = selectionBase
                this["selectionExtent"] = selectionExtent
                this["composingBase"] = composingBase
                this["composingExtent"] = composingExtent
            }
        }

        /**
         * Removes every key starting with "accessCode" from the "cuAuthCacheName" preferences and
         * keeps the rest. Removal goes through the editor, not the map from getAll, so the loop
         * never changes what it iterates over; commit writes synchronously, so the keys are gone
         * from storage when this returns.
         */
        @JvmStatic
        fun clearAccessCodes(context: Context) {
            val sharedPreferences = context.getSharedPreferences("cuAuthCacheName", 0)
            val editor = sharedPreferences.edit()
            for (key in sharedPreferences.all.keys) {
                if (key.startsWith("accessCode")) {
                    editor.remove(key)
                }
            }
            editor.commit()
        }
    }

    /**
     * Loads one transport context's events and merges their metadata. First the events rows for
     * the context id are read into list, with the query's row limit taken from store.d.b; then a
     * single event_metadata query collects metadata for all those ids, grouped by event id;
     * finally each event that has metadata is rebuilt with those name/value pairs added. If the
     * context has no id, no events are read.
     */
    override fun apply(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val store = state as oj0
        val list = ArrayList<e6>()
        val transportContext = holder as i6
        val contextId = oj0.k(database, transportContext)
        if (contextId != null) {
            oj0.q(
                database.query(
                    "events",
                    arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                        "code", "inline"),
                    "context_id = ?",
                    arrayOf(contextId.toString()),
                    null,
                    null,
                    null,
                    store.d.b.toString()
                ),
                eq0(store, list, transportContext, 6)
            )
        }
        val metadata = HashMap<Long, Set<nj0>>()
        // Builds the id list inline, so ids 4, 7 and 9 give "event_id IN (4,7,9)"; the ids are
        // Long values from the first query.
        val builder = StringBuilder("event_id IN (")
        for (i in list.indices) {
            builder.append(list[i].a)
            if (i < list.size - 1) {
                builder.append(',')
            }
        }
        builder.append(')')
        oj0.q(
            database.query("event_metadata", arrayOf("event_id", "name", "value"), builder.toString(), null,
                null, null, null),
            yg(metadata)
        )
        // A ListIterator lets set replace each rebuilt event at the same position, so the original
        // order is kept; events without metadata stay as they were.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (!metadata.containsKey(event.a)) {
                continue
            }
            val eventBuilder = event.c.c()
            val id = event.a
            for (entry in metadata[id]!!) {
                eventBuilder.c(entry.a, entry.b)
            }
            val rebuilt = eventBuilder.d()
            iterator.set(e6(id, event.b, rebuilt))
        }
        return list
    }

    /**
     * Removes the entry keyed by state from the map held in holder's c.
     */
    override fun b(item: xp0) {
        ((holder as ch0).c as MutableMap<Any?, Any?>).remove(state as yp0)
    }

    /**
     * Kind 1 collects state through a q7 built with holder as the preferences key. Kind 2 runs
     * state's block on a qj0 wrapper and then collects holder, so holder's values follow state's
     * in sequence. Every other kind feeds the upstream handler's values through a q7 built from
     * holder's suspending function.
     */
    override suspend fun collect(collector: oq) {
        when (this.kind) {
            1 -> {
                (state as ch0).collect(q7(collector, holder as Preferences.Key<*>, 0))
            }
            2 -> {
                // The wrapper carries the caller's coroutine context and is released in finally,
                // even when the block throws.
                val safeCollector = qj0(collector, coroutineContext)
                try {
                    (state as suspend (qj0) -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                (holder as nq).collect(collector)
            }
            else -> {
                val upstream = state as NativeBridgeHandler
                val downstream = q7(holder as suspend (Any?) -> Unit, collector)
                try {
                    upstream.collect(downstream)
                } catch (e: d) {
                    // Only the abort raised for this collector ends collection quietly
                    if (e.a !== downstream) {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Passes the list that mj1.a builds from the exception to holder's a.
     */
    fun reportException(e: Exception) {
        val list = mj1.a(e)
        (holder as ch0).a(list)
    }

    /**
     * The first call, with holder still null, reads the meta-data of the TransportBackendDiscovery
     * service and caches a map from backend name to class name in holder; later calls use only
     * that cache. A missing PackageManager, service info or bundle caches an empty map, so every
     * later lookup returns null without retrying.
     */
    fun getBackend(str: String): CctBackendFactory? {
        if (holder == null) {
            val context = state as Context
            val bundle: BaseBundle? = try {
                val packageManager: PackageManager? = context.packageManager

                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                            ComponentName(
                                    context,
                                    TransportBackendDiscovery::class.java
                            ), PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (_: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }

            val backends: Map<String, String>
            if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)

                    // Only String values under keys starting with "backend:" count. Each non-blank
                    // name in the comma-separated value maps to the key minus that 8-character
                    // prefix, so key "backend:p.Factory" with value "cct, legacy" maps both "cct"
                    // and "legacy" to "p.Factory".
                    if (value is String && key.startsWith("backend:")) {
                        value.split(",").forEach { backendName ->
                            val trim = backendName.trim()
                            if (trim.isNotEmpty()) {
                                found[trim] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }

            holder = backends
        }

        // An unknown name returns null; a known class is loaded, cast with asSubclass to
        // CctBackendFactory and created through its no-argument constructor.
        val className = (holder as Map<*, *>)[str] as String? ?: return null

        // Each reflective failure listed below is logged and turned into null, so callers only
        // need a null check.
        return try {
            Class.forName(className)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
            null
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        }
    }

    /**
     * Inserts the string at index 0 of state's list, so the newest item comes first, then passes
     * the whole list to holder's a.
     */
    fun prependItem(o: Any?) {
        val item = o as String
        val list = state as ArrayList<String>
        list.add(0, item)
        (holder as ch0).a(list)
    }

    /**
     * When the kd1 in holder has no a, this replies with the current state whatever the method
     * name. Otherwise only "getKeyboardState" is handled: state becomes a read-only view of the
     * map in the first element of the eq0's array, so the reply cannot be used to modify that map.
     */
    override fun onMethodCall(call: w90, result: z90) {
        val channelHandler = holder as kd1
        if (channelHandler.a == null) {
            result.success(state)
            return
        }
        if (call.a != "getKeyboardState") {
            result.notImplemented()
            return
        }
        try {
            state = Collections.unmodifiableMap((((channelHandler.a as eq0).b as Array<q50>)[0] as n50).b)
        } catch (e: IllegalStateException) {
            result.error("error", e.message, null)
        }
        result.success(state)
    }
}
