// Stand-in for the Flutter embedding's DartExecutor. No Dart runs here: this messenger records what
// Android sends to Dart and lets its caller play Dart: callFromDart() calls the app's handler for a
// channel, answer() replies to Android's calls (at once, and to those still waiting).
// Until a caller says otherwise, Dart answers "isVip" with false and leaves other calls unanswered.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {

    /** A call that Android sent to Dart. */
    public static final class Call {
        public final String channel;
        public final String method;
        public final Object arguments;
        final MethodChannel.Result callback;
        public boolean answered;

        Call(String channel, String method, Object arguments, MethodChannel.Result callback) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
            this.callback = callback;
        }

        @Override
        public String toString() {
            return channel + " " + method + " " + arguments;
        }
    }

    /** What the app's handler replied to a call from Dart; replied stays false while it has not. */
    public static final class Reply implements MethodChannel.Result {
        public boolean replied;
        public boolean notImplemented;
        public Object value;

        @Override
        public void success(Object result) {
            replied = true;
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            replied = true;
        }

        @Override
        public void notImplemented() {
            replied = true;
            notImplemented = true;
        }
    }

    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<Call> sent = new ArrayList<>();
    private final Map<String, Object> answers = new HashMap<>();

    public DartExecutor() {
        answer("isVip", false);
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        executeDartEntrypoint(dartEntrypoint, null);
    }

    /**
     * Runs nothing; Flutter's executor starts the Dart program here, so in this stub only answer()
     * ever replies to Android's calls.
     */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result callback) {
        Call call = new Call(channel, method, arguments, callback);
        boolean answered;
        Object answer;
        synchronized (this) {
            sent.add(call);
            answered = answers.containsKey(method);
            answer = answers.get(method);
        }
        // A known answer reaches the callback before invokeMethod returns, on the calling thread;
        // Flutter's reply always comes later on the main thread, and a method Dart lacks gets
        // notImplemented, not silence.
        if (answered) {
            reply(call, answer);
        }
    }

    /** Plays Dart calling method on channel; the returned reply holds what the app's handler answered. */
    public Reply callFromDart(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        Reply reply = new Reply();
        if (handler == null) {
            reply.notImplemented();
        } else {
            // The handler runs on the calling thread; Flutter calls it on the main thread.
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** Dart answers every call of method with value, from now on and to the calls still waiting. */
    public void answer(String method, Object value) {
        List<Call> waiting = new ArrayList<>();
        synchronized (this) {
            answers.put(method, value);
            for (Call call : sent) {
                if (!call.answered && call.method.equals(method)) {
                    waiting.add(call);
                }
            }
        }
        for (Call call : waiting) {
            reply(call, value);
        }
    }

    private static void reply(Call call, Object answer) {
        call.answered = true;
        if (call.callback != null) {
            call.callback.success(answer);
        }
    }

    /** Every call Android has sent to Dart, in order. */
    public synchronized List<Call> sentCalls() {
        return new ArrayList<>(sent);
    }
}
