/*
 * Adds no behaviour of its own and passes the request and field descriptor straight to
 * BaseInvoker.
 */
package unnamed;

public final class DelegatingInvoker extends BaseInvoker {
    public DelegatingInvoker(ClientRequest clientRequest, FieldDescriptor fieldDescriptor) {
        super(clientRequest, fieldDescriptor);
    }
}
