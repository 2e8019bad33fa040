/*
 * Produces a Delegate from a given Injector through its single method.
 */
package unnamed;

public interface DelegateFactory {
    Delegate createDelegate(Injector param1);
}
