/*
 * Opens a message channel named "flutter/settings" on the given messenger, using the shared
 * ChannelCodec and null as the last argument. A single static SettingsQueue, built with 8, is
 * shared by all instances.
 */
package unnamed;

public final class SettingsChannel {
    public final MessageChannel channel;
    public static final SettingsQueue queue;
    static {
        SettingsQueue settingsQueue = new SettingsQueue(8);
        queue = settingsQueue;
    }

    public SettingsChannel(Messenger dartExecutor) {
        ChannelCodec codec = ChannelCodec.INSTANCE;
        this.channel = new MessageChannel(dartExecutor, "flutter/settings", codec, null);
    }
}
