/*
 * Adapts a Pigeon client-cert request API to a message handler, forwarding each incoming message
 * and its reply callback to one of three channel routines chosen by the mode fixed at
 * construction.
 */
package unnamed;

import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest;

public final class ClientCertRequestHandler implements MessageHandler {
    // Selects which of the API's channel handlers this instance forwards to
    public final int mode;
    public final PigeonApiClientCertRequest request;

    public ClientCertRequestHandler(PigeonApiClientCertRequest request, int mode) {
        this.mode = mode;
        this.request = request;
    }

    @Override
    public final void onMessage(Object message, ReplyCallback reply) {
        // Modes 0 and 1 pick specific routines; any other value, such as 5, falls to the default
        // branch.
        switch (mode) {
            case 0:
                ((PigeonApiClientCertRequest.Companion) null).c(request, message, reply);
                return;
            case 1:
                ((PigeonApiClientCertRequest.Companion) null).a(request, message, reply);
                return;
            default:
                ((PigeonApiClientCertRequest.Companion) null).b(request, message, reply);
                return;
        }
    }
}
