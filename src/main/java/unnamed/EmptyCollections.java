/*
 * Holds one shared am0 whose a field is set to a new empty ArrayList when the class loads.
 */
package unnamed;

import java.util.ArrayList;

public abstract class EmptyCollections {
    public static final am0 EMPTY;

    static {
        am0 holder = new am0();
        holder.a = new ArrayList();
        EMPTY = holder;
    }
}
