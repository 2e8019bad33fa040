/*
 * Value object that pairs a field tag with a Cardinality encoding and implements Declaration. Two
 * instances are equal when both tag and intEncoding match. hashCode XORs each part with a fixed
 * constant and adds the two results. annotationType always reports Declaration.
 */
package unnamed;

public final class ProtobufTagAnnotation implements Declaration {
    public final int tag;
    public final Cardinality intEncoding;

    public ProtobufTagAnnotation(int tag, Cardinality intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Declaration)) {
            return false;
        }
        ProtobufTagAnnotation annotation = (ProtobufTagAnnotation) (Declaration) other;
        // intEncoding is dereferenced on both sides here and in hashCode, so both calls expect it
        // to be non-null.
        if (this.tag != annotation.tag || !this.intEncoding.equals(annotation.intEncoding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.tag ^ 0xde0d66) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }

    @Override
    public final Class annotationType() {
        return Declaration.class;
    }
}
