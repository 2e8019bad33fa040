/*
 * Narrows the inherited call member to a varargs form that takes any number of arguments.
 */
package unnamed;

public interface VarargsCallable extends CallableMember {
    @Override
    Object call(Object... params);
}
