// Stand-in for the Flutter embedding's NavigationChannel: no Dart runs, so the initial route goes nowhere.
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {
    public void setInitialRoute(String initialRoute) {
    }
}
