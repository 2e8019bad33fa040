/*
 * ProtoException subtype that only passes its message to the superclass.
 */
package unnamed;

public final class InvalidProtoException extends ProtoException {
    public InvalidProtoException(String message) {
        super(message);
    }
}
