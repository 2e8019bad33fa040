// Stand-in for the Flutter embedding's DartExecutor. No Dart runs here: this messenger records what
// Android sends to Dart and lets its caller play Dart: callFromDart() calls the app's handler for a
// channel, answer()/answerWith() reply to Android's calls (at once, and to those still waiting).
// Until a caller says otherwise, Dart answers "isVip" with false and leaves other calls unanswered.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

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
        public String errorCode;
        public String errorMessage;

        @Override
        public void success(Object result) {
            replied = true;
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            replied = true;
            errorCode = code;
            errorMessage = message;
        }

        @Override
        public void notImplemented() {
            replied = true;
            notImplemented = true;
        }
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<Call> sent = new ArrayList<>();
    private final Map<String, Function<Object, Object>> answers = new HashMap<>();
    private DartEntrypoint entrypoint;

    public DartExecutor() {
        answer("isVip", false);
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        executeDartEntrypoint(dartEntrypoint, null);
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result callback) {
        Call call = new Call(channel, method, arguments, callback);
        Function<Object, Object> answer;
        synchronized (this) {
            sent.add(call);
            answer = answers.get(method);
        }
        if (answer != null) {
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
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** Dart answers every call of method with value, from now on and to the calls still waiting. */
    public void answer(String method, Object value) {
        answerWith(method, arguments -> value);
    }

    /** Dart answers every call of method with what answer computes from the call's arguments. */
    public void answerWith(String method, Function<Object, Object> answer) {
        List<Call> waiting = new ArrayList<>();
        synchronized (this) {
            answers.put(method, answer);
            for (Call call : sent) {
                if (!call.answered && call.method.equals(method)) {
                    waiting.add(call);
                }
            }
        }
        for (Call call : waiting) {
            reply(call, answer);
        }
    }

    private static void reply(Call call, Function<Object, Object> answer) {
        call.answered = true;
        if (call.callback != null) {
            call.callback.success(answer.apply(call.arguments));
        }
    }

    /** Every call Android has sent to Dart, in order. */
    public synchronized List<Call> sentCalls() {
        return new ArrayList<>(sent);
    }
}
