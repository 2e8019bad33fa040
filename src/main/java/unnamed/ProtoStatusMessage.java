/*
 * Message class holding a status code, an extension field and an item list that starts empty.
 * Loading the class registers a shared default instance with gb1. The runtime calls m with a
 * method code to get the initialization flag, schema info, a new instance, a DefaultInstanceMethod
 * wrapper or the default instance. getStatus maps the raw status code to a number from 1 to 3.
 */
package unnamed;

public final class ProtoStatusMessage extends gb1 implements ce1 {
    private static final ProtoStatusMessage defaultInstance = new ProtoStatusMessage();
    private int bitField0;
    private int statusCode;
    private ExtensionInfo extras;
    /**
     * Starts at 2. m with method 1 returns it, and the fallback branch of m overwrites it with 0
     * or 1.
     */
    private byte memoizedInitialized = 2;
    private ItemList items = EmptyLists.EMPTY;

    static {
        // Registers the default instance when the class is loaded, before any instance is used.
        gb1.h(ProtoStatusMessage.class, defaultInstance);
    }

    // Answers the message runtime's request selected by method
    @Override
    public final Object m(int method, gb1 arg) {
        int one = 1;
        // The code is shifted to zero-based: method 1 gives the flag, 3 the schema info, 4 a new
        // instance, 5 the wrapper and 6 the default instance. Any other code, such as 2, sets the
        // flag to 1 when arg is non-null and to 0 otherwise, and returns null.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            memoizedInitialized = arg == null ? (byte) 0 : (byte) one;
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new DefaultInstanceMethod(9, defaultInstance);
                }
                return new ProtoStatusMessage();
            }
            Object[] objects = {"", "", ProtoFieldType.INSTANCE, "", ""};
            ProtoStatusMessage defaultInstance = ProtoStatusMessage.defaultInstance;
            return new bf1(defaultInstance,
                    "",
                    objects);
        }
        return memoizedInitialized;
    }

    public final ItemList getItems() {
        return items;
    }

    public final int getStatus() {
        int statusCode = this.statusCode;
        // Raw codes 0, 1 and 2 map to 1, 2 and 3. Any other code yields 0, which is returned as 1,
        // so 7 gives 1.
        int result;
        if (statusCode != 0) {
            result = 2;
            if (statusCode != 1) {
                if (statusCode != 2) {
                    result = 0;
                } else {
                    result = 3;
                }
            }
        } else {
            result = 1;
        }
        if (result == 0) {
            return 1;
        }
        return result;
    }
}
