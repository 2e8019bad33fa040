// Stand-in for the Flutter embedding's MessageCodec (platform-view creation arguments).
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
