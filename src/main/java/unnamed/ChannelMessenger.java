/*
 * Sends method calls over a named channel and installs the handler for incoming calls on that
 * channel. send wraps the method name and arguments in a MethodCall, has the codec encode it into
 * a ByteBuffer envelope, and gives the bytes to the Transport. A TransportCallback is attached
 * only when a callback is supplied. setHandler wraps the handler in an SdkHelper and registers it
 * with the task queue when one was given, and directly otherwise.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ChannelMessenger {
    public final String channel;
    public final Transport messenger;
    public final MessageCodec codec;
    public final OptionalModuleChecker taskQueue;

    public ChannelMessenger(Transport messenger, String name) {
        // Uses StandardCodec.INSTANCE and no task queue, so setHandler on an instance built this
        // way always takes the branch without a queue.
        this(messenger, name, StandardCodec.INSTANCE, null);
    }

    public ChannelMessenger(Transport messenger, String name, MessageCodec codec, OptionalModuleChecker taskQueue) {
        this.messenger = messenger;
        this.channel = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public final void send(String method, Object arguments, ResultCallback4 callback) {
        Transport messenger = this.messenger;
        String name = this.channel;
        MethodCall call = new MethodCall(method, arguments);
        ByteBuffer envelope = codec.encodeEnvelope(call);
        // With a null callback the transport is given a null reply handler.
        if (callback != null) {
            TransportCallback reply = new TransportCallback(1, this, callback);
            messenger.send(name, envelope, reply);
        } else {
            TransportCallback replyCallback = null;
            messenger.send(name, envelope, replyCallback);
        }
    }

    public final void setHandler(ReplyHandler handler) {
        String name = this.channel;
        Transport messenger = this.messenger;
        OptionalModuleChecker taskQueue = this.taskQueue;
        if (taskQueue != null) {
            SdkHelper incomingProtoMessageHandler = null;
            // A null handler is passed to the transport as null instead of being wrapped, on both
            // branches.
            if (handler != null) {
                SdkHelper protoMessageHandler = new SdkHelper(7, this, handler);
                incomingProtoMessageHandler = protoMessageHandler;
            }
            messenger.setHandlerWithQueue(name, incomingProtoMessageHandler, taskQueue);
        } else {
            SdkHelper incomingProtoMessageHandler2 = null;
            if (handler != null) {
                SdkHelper protoMessageHandler2 = new SdkHelper(7, this, handler);
                incomingProtoMessageHandler2 = protoMessageHandler2;
            }
            messenger.setHandler(name, incomingProtoMessageHandler2);
        }
    }
}
