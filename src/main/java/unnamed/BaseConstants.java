/*
 * Abstract base that adds one shared integer constant, zero, to AbstractBase.
 */
package unnamed;

public abstract class BaseConstants extends AbstractBase {
    public static final int ZERO_VALUE = 0;
}
