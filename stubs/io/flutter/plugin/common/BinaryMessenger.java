// Stand-in for the Flutter embedding (a host program that no registry serves): the messenger between
// Android and Dart, reduced to the method-channel traffic the app sends and receives.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result callback);
}
