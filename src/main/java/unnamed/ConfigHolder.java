/*
 * Holds one AdConfig in a final field set once at construction.
 */
package unnamed;

public final class ConfigHolder {
    public final AdConfig value;

    public ConfigHolder(AdConfig value) {
        this.value = value;
    }
}
