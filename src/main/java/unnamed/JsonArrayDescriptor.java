/*
 * Describes a JSON array to kotlinx.serialization as a list whose element descriptor comes from
 * ElementSerializer.instance. Index-by-name, element-descriptor, annotation and optional lookups
 * are forwarded to a ListDescriptor built from that element descriptor. Name, kind, element count,
 * nullability and inline status are answered with fixed values.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonArrayDescriptor implements SerialDescriptor {
    /**
     * INSTANCE is built before SERIAL_NAME is assigned in the static block; the constructor never
     * reads SERIAL_NAME, so this order does not affect it.
     */
    public static final JsonArrayDescriptor INSTANCE;
    public static final String SERIAL_NAME;
    public final ListDescriptor elementDescriptor;

    static {
        JsonArrayDescriptor jsonArrayDescriptor = new JsonArrayDescriptor();
        INSTANCE = jsonArrayDescriptor;
        SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    }

    public JsonArrayDescriptor() {
        // ElementSerializer.instance must already be set up, because its descriptor is read here
        // and checked against null.
        SerialDescriptor serialDescriptor = ElementSerializer.instance.getDescriptor();
        Intrinsics.checkParameterNotNull(serialDescriptor, "elementDesc");
        this.elementDescriptor = new ListDescriptor(serialDescriptor, 1);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isNullable() {
        this.elementDescriptor.getClass();
        return false;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int getElementIndex(String name) {
        Intrinsics.checkParameterNotNull(name, "name");
        return this.elementDescriptor.getElementIndex(name);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int getElementsCount() {
        this.elementDescriptor.getClass();
        // The count is fixed at 1, whatever the length of the actual array.
        return 1;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final String getElementName(int i) {
        this.elementDescriptor.getClass();
        // Element names are the decimal index, so index 2 is named "2".
        return String.valueOf(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final List getElementAnnotations(int i) {
        // The forwarded call's result is discarded, and the empty list is returned instead.
        this.elementDescriptor.getElementAnnotations(i);
        return EmptyList.INSTANCE;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.elementDescriptor.getElementDescriptor(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final List getAnnotations() {
        this.elementDescriptor.getClass();
        return EmptyList.INSTANCE;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final NamedObject getKind() {
        this.elementDescriptor.getClass();
        return StructureKinds.list;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isElementOptional(int i) {
        // The forwarded call's result is discarded; no element is reported as optional.
        this.elementDescriptor.isElementOptional(i);
        return false;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isInline() {
        this.elementDescriptor.getClass();
        return false;
    }
}
