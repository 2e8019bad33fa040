/*
 * Enum of provider kinds, each carrying a fixed integer code.
 */
package unnamed;

public enum ProviderKind {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    private final int value;

    ProviderKind(int value) {
        this.value = value;
    }
}
