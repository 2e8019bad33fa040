/*
 * A Function whose invoke accepts four arguments and returns an Object.
 */
package unnamed;

public interface QuadFunction extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
