/*
 * Two list helpers. The first builds a mutable ArrayList from varargs with spare room. The second
 * wraps a list in a view that applies a function, using a RandomAccess variant when the source
 * list supports fast indexing.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public abstract class ListUtils {
    public static ArrayList newArrayList(Object... elements) {
        int length = elements.length;
        CollectionChecks.checkNonNegative(length, "arraySize");
        // Capacity is length + 5 + length/10, saturated to the int range. For example, 20 elements
        // give 20 + 5 + 2 = 27.
        int capacity = IntCasts.saturatedCast(((long) length) + 5 + ((long) (length / 10)));
        ArrayList arrayList = new ArrayList(capacity);
        Collections.addAll(arrayList, elements);
        return arrayList;
    }

    public static AbstractList transformList(List list, ValueFunction function) {
        return list instanceof RandomAccess ? new RandomAccessTransformingList(list, function) : new TransformingList(list, function);
    }
}
