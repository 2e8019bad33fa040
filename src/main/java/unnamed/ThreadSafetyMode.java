package unnamed;

public enum ThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final EnumEntryList entries;

    static {
        entries = EnumEntryLists.create(values());
    }

    private ThreadSafetyMode() {
    }
}
