/*
 * Declares no members of its own; implementing it means implementing bv.
 */
package unnamed;

public interface ProtoMessage4 extends bv {

}
