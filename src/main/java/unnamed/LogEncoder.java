/*
 * Event logger that turns a reply callback's event into bytes and sends them through a transport.
 * The constructor gets a transport factory for LogDestination and keeps a provider for it. Each
 * encode call first changes the callback's details and event, then builds a fresh encoder
 * configuration, encodes the event and sends the bytes with very low priority.
 */
package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEncoder implements EventLogger {
    public final LoggerOptions config;
    public final SingletonProvider encoderProvider;

    public LogEncoder(Context context, LoggerOptions loggerOptions) {
        this.config = loggerOptions;
        LogDestination logDestination = LogDestination.INSTANCE;
        // The runtime has to be initialized with the context before getInstance is called on the
        // next line.
        TransportRuntime.initialize(context);
        ComponentHolder c = TransportRuntime.getInstance().newFactory(logDestination);
        if (LogDestination.SUPPORTED_ENCODINGS.contains(new EncodingName("json"))) {
            new SingletonProvider(new TransportSupplier(c, 0));
        }
        // encode gets its EventTransport from this provider, built from supplier variant 1 over
        // the same factory.
        this.encoderProvider = new SingletonProvider(new TransportSupplier(c, 1));
    }

    // Fills in the event details, encodes the event and sends it with very low priority.
    @Override
    public final void encode(ReplyCallback replyCallback) {
        EventTransport transport = (EventTransport) this.encoderProvider.get();
        ((LogDetails) replyCallback.details).enabled = false;
        LogDetails details = (LogDetails) replyCallback.details;
        details.active = Boolean.FALSE;
        DetailsRecord record = new DetailsRecord(details);
        EventCodec event = (EventCodec) replyCallback.event;
        // The callback's own event is changed in place, so the caller sees the new details record
        // too.
        event.details = record;
        byte[] bytes;
        try {
            LogSupport.prepare();
            EncoderConfigurator configurator = EncoderConfigurator.INSTANCE;
            EventWrapper wrapper = new EventWrapper(event);
            // A new configuration is built on every call, and its encoder maps are copied into the
            // codec rather than shared with it.
            ComponentHolder encoderConfig = new ComponentHolder(11);
            configurator.configure(encoderConfig);
            bytes = new EventCodec(new HashMap((HashMap) encoderConfig.objectEncoders), new HashMap((HashMap) encoderConfig.valueEncoders), (ObjectEncoder) encoderConfig.fallbackEncoder, 11).encode(wrapper);
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
        transport.send(new LogEvent(bytes, EventPriority.VERY_LOW));
    }
}
