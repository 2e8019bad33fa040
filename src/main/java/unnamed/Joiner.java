/*
 * Joins elements into one string with a fixed separator between them; join makes a StringBuilder
 * and hands the list's iterator to appendTo.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class Joiner {
    public final String separator;

    public final void appendTo(StringBuilder builder, Iterator iterator) {
        try {
            // An empty iterator appends nothing, and a single element gets no separator; with ", "
            // the elements "a", 1 and "b" give "a, 1, b".
            if (iterator.hasNext()) {
                Object first = iterator.next();
                // A null element throws a NullPointerException; a CharSequence is appended as it
                // is, and anything else goes through toString.
                Objects.requireNonNull(first);
                ((Appendable)builder).append(first instanceof CharSequence ? (CharSequence)first : first.toString());

                while(iterator.hasNext()) {
                    ((Appendable)builder).append(this.separator);
                    Object next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable)builder).append(next instanceof CharSequence ? (CharSequence)next : next.toString());
                }
            }

        } catch (IOException e) {
            // Appendable.append declares IOException; this rethrows it unchecked, though
            // StringBuilder itself doesn't throw it.
            throw new AssertionError(e);
        }
    }

    public final String join(List iterable) {
        Iterator iterator = iterable.iterator();
        StringBuilder builder = new StringBuilder();
        this.appendTo(builder, iterator);
        return builder.toString();
    }

    public Joiner(String separator) {
        // Rejects a null separator with a NullPointerException.
        separator.getClass();
        this.separator = separator;
    }
}
