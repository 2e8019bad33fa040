/*
 * A generated message type. Its static block registers DEFAULT_INSTANCE with GeneratedMessage and
 * builds extensionDescriptor, a MESSAGE-typed extension whose default value is DescriptorInfo's
 * default instance. dynamicMethod answers numbered requests from GeneratedMessage.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage implements MessageOrBuilder {

	private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

	public static final MessageExtension extensionDescriptor;

	private int bitField0;

	private long firstLong;

	private long secondLong;

	private DescriptorInfo descriptorInfo;

	private byte memoizedIsInitialized = 2;

	static {
		GeneratedMessage.registerDefaultInstance(ProtoMessage.class,
				DEFAULT_INSTANCE);
		DescriptorInfo defaultValue = DescriptorInfo.getDefaultInstance();
		FieldType type = FieldType.MESSAGE;
		ExtensionInfo descriptor = new ExtensionInfo(13258261, type);
		extensionDescriptor = new MessageExtension(
				defaultValue,
				DEFAULT_INSTANCE,
				DEFAULT_INSTANCE,
				descriptor);
	}

	@Override
	public final Object dynamicMethod(int method, GeneratedMessage arg) {
		// Cases are offset by one, so method 1 reads the memoized flag. Method 2 maps to 1, which
		// has no case, so it falls to default. Default stores 0 when arg is null and 1 otherwise,
		// then returns null.
		switch (method - 1) {
		case 0:
			return memoizedIsInitialized;
		case 2:
			Object[] objects = new Object[] { "", "", "", "" };
			return new SchemaInfo(DEFAULT_INSTANCE,
					"",
					objects);
		case 3:
			return new ProtoMessage();
		case 4:
			return new MessageBuilder(DEFAULT_INSTANCE);
		case 5:
			return DEFAULT_INSTANCE;
		default:
			memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
			return null;
		}
	}

}
