/*
 * Protobuf message with a name, an item list, a version and a data blob, built from bytes by
 * parseFrom. parseFrom gets a new empty message from the default instance through dynamicMethod.
 * The Schema registered for the class then merges the bytes into it and makes it immutable, and an
 * initialization check follows. Every failure caught on the way is rethrown as ProtoException.
 */
package unnamed;

import java.io.IOException;

public final class ParsedMessage extends GeneratedMessage implements MessageOrBuilder {
    private String name = "";
    private ItemList items = EmptyLists.EMPTY;
    private int version;
    private DataBlob data = DataBlob.EMPTY;
    private int bitField;

    private static final ParsedMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ParsedMessage();
        GeneratedMessage.registerDefaultInstance(ParsedMessage.class, DEFAULT_INSTANCE);
    }

    private byte memoizedIsInitialized = (byte) 2;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage other) {
        int ordinal;
        byte b = 1;
        // Numbering starts at 1: methodToInvoke 1 returns the memoized flag, 3 the MessageInfo, 4
        // a new message, 5 a DefaultInstanceMethod and 6 the default instance. Value 2 and values
        // outside 1 to 6 store the flag instead.
        ordinal = methodToInvoke - 1;
        switch (ordinal) {
            case 0:
                return memoizedIsInitialized;

            case 2:
                Object[] objArr = new Object[]{"", "", ListItem.class, "", ProtoFieldType.PARSED_MESSAGE_FIELD, "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new ParsedMessage();

            case 4:
                return new DefaultInstanceMethod(26, DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                if (other == null) {
                    b = (byte) 0;
                }
                memoizedIsInitialized = b;
                return null;
        }
    }

    public final ItemList getItems() {
        return this.items;
    }

    public static ParsedMessage parseFrom(byte[] bytes, EventOwner owner) throws ProtoException {
        ParsedMessage localCopy = DEFAULT_INSTANCE;
        int offset = 0;
        int length = bytes.length;
        // Operation 4 maps to ordinal 3, which builds a new ParsedMessage, so the bytes are merged
        // into that object and not into the default instance.
        ParsedMessage copy = (ParsedMessage) localCopy.dynamicMethod(4, null);
        try {
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(copy.getClass());
            // Merges the whole array, from offset 0 to bytes.length.
            schema.mergeFrom(copy, bytes, offset, offset + length, new WidgetState(owner));
            // Runs only when the merge completed without an exception.
            schema.makeImmutable(copy);
        } catch (ProtoException e) {
            throw e;
        } catch (UninitializedException uninitialized) {
            throw new ProtoException(uninitialized.getMessage());
        } catch (IOException ioException) {
            // An IOException that wraps a ProtoException rethrows the wrapped exception. Any other
            // IOException is wrapped, keeping its message.
            if (ioException.getCause() instanceof ProtoException) {
                throw (ProtoException) ioException.getCause();
            }
            throw new ProtoException(ioException.getMessage(), ioException);
        } catch (IndexOutOfBoundsException outOfBounds) {
            // Reading past the end of the array is reported as a truncated message.
            throw ProtoException.truncatedMessage();
        }
        // Even a fully merged message fails here if the initialization check rejects it, and the
        // error carries the UninitializedException message.
        if (!GeneratedMessage.isInitialized(copy, true)) {
            UninitializedException uninitialized = new UninitializedException();
            throw new ProtoException(uninitialized.getMessage());
        }
        return copy;
    }
}
