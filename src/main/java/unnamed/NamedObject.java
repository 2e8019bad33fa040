/*
 * The sole constructor fixes type at 1, so toString gives the runtime class's Kotlin simple name
 * and hashCode its string hash; instances of one subclass hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class NamedObject {
    public final int type;

    public NamedObject() {
        type = 1;
    }

    @Override
    public int hashCode() {
        switch (this.type) {
            case 1:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                // Uses the simple name of the runtime class
                String name = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
                // Throws when the simple name is null, as for anonymous classes.
                Intrinsics.checkNotNull(name);
                return name;
            default:
                return super.toString();
        }
    }
}
