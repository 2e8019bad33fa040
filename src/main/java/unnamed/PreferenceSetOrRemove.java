/*
 * Coroutine body for a DataStore preferences edit that writes a single key: it stores the captured
 * value, or removes the key when the value is null. create copies the captured key and value into
 * a new instance bound to the MutablePreferences being edited, and invoke runs that instance at
 * once and returns Unit.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreferenceSetOrRemove extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the MutablePreferences under edit; invokeSuspend casts and uses it, so the
     * body must run on an instance made by create.
     */
    public Object preferences;
    public final Object value;
    public final Preferences.Key key;

    public PreferenceSetOrRemove(Continuation completion, Preferences.Key key, Object value) {
        super(2, completion);
        this.value = value;
        this.key = key;
    }

    @Override
    public final Continuation create(Object preferences, Continuation completion) {
        Object value = this.value;
        PreferenceSetOrRemove result = new PreferenceSetOrRemove(completion, key, value);
        result.preferences = preferences;
        return result;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // A new instance per call keeps each edit's preferences binding separate from this
        // captured template.
        PreferenceSetOrRemove result = (PreferenceSetOrRemove) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        result.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any preference is touched.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key key = this.key;
        Object value = this.value;
        // A null value removes the key instead of storing it
        if (value == null) {
            preferences.remove(key);
        } else {
            preferences.set(key, value);
        }
        return Unit.INSTANCE;
    }
}
