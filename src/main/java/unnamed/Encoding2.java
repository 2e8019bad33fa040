/*
 * Value object wrapping a non-null name. Equality and hash depend only on that name, and toString
 * renders it as Encoding{name="..."}.
 */
package unnamed;

public final class Encoding2 {
    public final String name;

    public Encoding2(String str) {
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding2)) {
            return false;
        }
        return this.name.equals(((Encoding2) obj).name);
    }

    public final int hashCode() {
        // XOR with 1000003 mixes the name's hash, and equal names still give equal hashes.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        return CrashReporter.appendTwoStrings(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
