/*
 * Holds the state of a suspended login call on its owner. On resume it stores the result, sets the
 * sign bit of state and calls login again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public int state;
    public Object result;
    public final WeChatSdk owner;

    public SuspendContinuation2(WeChatSdk wxapiImpl, Continuation continuation) {
        super(continuation);
        this.owner = wxapiImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.login(this);
    }
}
