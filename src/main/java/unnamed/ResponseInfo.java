/*
 * Protobuf-style message holding code, message, token and a raw status int, with a shared default
 * instance registered in the static block. dynamicMethod answers numbered method requests, and
 * getStatusValue maps the raw status to a value from 1 to 3.
 */
package unnamed;

public final class ResponseInfo extends GeneratedMessage implements MessageOrBuilder {
    private int bitField0;
    private String code = "";
    private String message = "";
    private int status;
    private String token = "";
    private static final ResponseInfo DEFAULT_INSTANCE = new ResponseInfo();

    static {
        // DEFAULT_INSTANCE is declared above this block, so static initialization has already
        // created it when it is registered.
        GeneratedMessage.registerDefaultInstance(ResponseInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage message) {
        // Cases are offset by one: methodToInvoke 4 lands on case 3 and builds a new empty
        // ResponseInfo, 1 yields byte 1, and 6 yields the shared default.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ProtoFieldType.STATUS_VERIFIER, "", "", ""};
                ResponseInfo responseInfo = DEFAULT_INSTANCE;
                return new MessageInfo(responseInfo, "", objArr);
            case 3:
                return new ResponseInfo();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getCode() {
        return this.code;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatusValue() {
        int i;
        int i2 = this.status;
        int i3 = 0;
        // Raw 0, 1 and 2 map to 1, 2 and 3. Any other raw value maps to 0, which the final return
        // turns into 1, so status 7 gives 1.
        if (i2 == 0) {
            i = 1;
        } else if (i2 == 1) {
            i = 2;
        } else {
            i = i2 != 2 ? i3 : 3;
        }
        if (i != 0) {
            return i;
        }
        return 1;
    }

    public static ResponseInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
