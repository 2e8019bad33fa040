/*
 * Looks up providers by class and unwraps their values. get returns null when findProvider finds
 * nothing, while getSet reads from getProvider and casts its value to a Set.
 */
package unnamed;

import java.util.Set;

public abstract class ProviderRegistry {
    public Object get(Class clazz) {
        Provider2 result = findProvider(clazz);

        if (result == null) {
            return null;
        }

        return result.get();
    }

    public abstract Provider2 findProvider(Class cls);

    public Set getSet(Class cls) {
        Provider2 result = getProvider(cls);
        return (Set) result.get();
    }

    public abstract Provider2 getProvider(Class cls);
}
