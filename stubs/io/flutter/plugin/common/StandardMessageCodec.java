// Stand-in for the Flutter embedding's StandardMessageCodec: the arguments pass as Java objects.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
