/*
 * Routes an incoming message and its reply callback to PigeonApiWebViewClient.Companion, passing
 * the stored client: method b is used for callbackType 0 and method a otherwise.
 */
package unnamed;

import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient;

public final class WebViewClientMessageHandler implements MessageHandler {
    public final int callbackType;
    public final PigeonApiWebViewClient client;

    public WebViewClientMessageHandler(PigeonApiWebViewClient client, int callbackType) {
        this.callbackType = callbackType;
        this.client = client;
    }

    @Override
    public final void handle(Object message, ReplyCallback reply) {
        Object companion = null;
        switch (this.callbackType) {
            case 0:
                ((PigeonApiWebViewClient.Companion) companion).b(this.client, message, reply);
                return;
            // Every callbackType other than 0, negative values included, takes this branch.
            default:
                ((PigeonApiWebViewClient.Companion) companion).a(this.client, message, reply);
                return;
        }
    }
}
