/*
 * Lite message with three string fields and a bit field. Its shared default instance is created
 * and registered when the class loads. The runtime reaches its behavior through dynamicMethod,
 * which answers numbered requests.
 */
package unnamed;

public final class ProtoMessage3 extends ProtoLiteMessage implements ProtoLiteMessageOrBuilder {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField;
    private String firstText;
    private String secondText;
    private String thirdText;

    static {
        ProtoMessage3 protoMessage = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage;
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage3.class, protoMessage);
    }

    /**
     * Every text field starts as the empty string rather than null.
     */
    public ProtoMessage3() {
        String str = "";
        this.firstText = str;
        this.secondText = str;
        this.thirdText = str;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoLiteMessage arg1) {
        // The request number is shifted by one. 1 returns the byte 1, 3 builds schema info, 4 a
        // new instance, 5 a default-instance helper and 6 the shared default. 2 and any other
        // value return null.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;

            case 1: return null;

            case 2: return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});

            case 3: return new ProtoMessage3();

            case 4: return new DefaultInstanceMethod(8, DEFAULT_INSTANCE);

            case 5: return DEFAULT_INSTANCE;

            default: return null;
        }
    }
}
