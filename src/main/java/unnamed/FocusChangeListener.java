/*
 * Forwards focus changes of a platform view to its controller, in one of two modes chosen by
 * variant. On gaining focus, both modes send "viewFocused" with the view's id through the sender
 * stored in the controller's g field. If no sender is set, nothing is sent. On losing focus,
 * variant 0 passes the id to c on the controller's f field, skipping this when f is null. Any
 * other variant only checks that the controller is not null.
 */
package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final io.flutter.plugin.platform.c platformView;
    public final PlatformViewState params;
    public final int variant;

    public FocusChangeListener(io.flutter.plugin.platform.c controller, PlatformViewState state, int variant) {
        this.variant = variant;
        this.platformView = controller;
        this.params = state;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only 0 selects the first mode; every other value, for example 1, takes the default
        // branch.
        switch (this.variant) {
            case 0:
                PlatformViewState state = this.params;
                io.flutter.plugin.platform.c controller = this.platformView;
                int viewId = state.viewId;
                if (hasFocus) {
                    ViewEventSender sender = (ViewEventSender) controller.g.sender;
                    if (sender != null) {
                        sender.send("viewFocused", viewId, null);
                        return;
                    }
                    return;
                }
                io.flutter.plugin.editing.b editing = controller.f;
                if (editing != null) {
                    editing.c(viewId);
                    return;
                }
                return;
            default:
                io.flutter.plugin.platform.c controller2 = this.platformView;
                if (hasFocus) {
                    ChannelWrapper channel = controller2.g;
                    PlatformViewState state2 = this.params;
                    ViewEventSender sender2 = (ViewEventSender) channel.sender;
                    if (sender2 != null) {
                        sender2.send("viewFocused", state2.viewId, null);
                        return;
                    }
                    return;
                }
                controller2.getClass();
                return;
        }
    }
}
