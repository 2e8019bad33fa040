/*
 * Reports focus changes for one platform view, identified by viewId. When the view gains focus, a
 * viewFocused message carrying the id is sent through the ChannelMessenger stored in
 * platformViews.g.b, if one is present. When it loses focus, the id is passed to the c method of
 * platformViews.f, if that is non-null.
 */
package unnamed;

import android.view.View;

public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final io.flutter.plugin.platform.c platformViews;
    public final int viewId;

    public ViewFocusListener(io.flutter.plugin.platform.c platformViews, int viewId) {
        this.platformViews = platformViews;
        this.viewId = viewId;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        io.flutter.plugin.platform.c platformViews = this.platformViews;
        int viewId = this.viewId;
        ChannelMessenger channelMessenger = null;
        if (hasFocus) {
            channelMessenger = (ChannelMessenger) platformViews.g.b;
            if (channelMessenger != null) {
                // Sent without a reply callback, so no response is handled.
                channelMessenger.send("viewFocused", viewId, null);
                return;
            }
            return;
        }
        io.flutter.plugin.editing.b editor = platformViews.f;
        if (editor != null) {
            editor.c(viewId);
        }
    }
}
