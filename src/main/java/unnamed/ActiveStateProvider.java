/*
 * Contract for reporting the current Session and whether it is active.
 */
package unnamed;

public interface ActiveStateProvider {
    Session getSession();

    boolean isActive();
}
