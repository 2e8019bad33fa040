/*
 * Holds one mutable io.flutter.view.f reference, null until assigned.
 */
package unnamed;

public final class FlutterViewHolder {
    public io.flutter.view.f flutterView;
}
