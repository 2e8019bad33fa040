/*
 * Mutable holder for three components of types se0, fx0 and vm0, set directly through its public
 * fields.
 */
package unnamed;

public final class ComponentHolder {
    public se0 config;
    public fx0 handler;
    public vm0 storage;
}
