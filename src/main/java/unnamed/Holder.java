/*
 * Shares one DefaultHolder instance, created when this interface initializes.
 */
package unnamed;

public interface Holder {
   DefaultHolder defaultInstance = new DefaultHolder();
}
