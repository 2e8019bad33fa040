/*
 * Serializes LongArrayData as a list of longs for kotlinx.serialization, with c as the shared
 * instance built on LongSerializers.INSTANCE. Decoding starts from the empty value i makes or from
 * g, which wraps an existing array in a wt0 builder whose size equals its length; f then appends
 * one decoded long per index. d reports the element count and j encodes the first size elements in
 * order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class xt0 extends xf0 {

    public static final xt0 c = new xt0(LongSerializers.INSTANCE);

    @Override
    public final int d(Object collection) {
        long[] values = ((LongArrayData) collection).data;
        s10.f(values, "$this$collectionSize");
        return values.length;
    }

    @Override
    public final void f(xf decoder, int index, Object obj) {
        wt0 builder = (wt0) obj;
        s10.f(builder, "builder");
        long value = decoder.d(b, index).m();
        vf0.checkBuilder(builder);
        long[] values = builder.data;
        int position = builder.size;
        // f writes at size and then advances it, so data must have room past size; g calls
        // grow(10) before handing a builder out.
        builder.size = position + 1;
        values[position] = value;
    }

    @Override
    public final Object g(Object collection) {
        long[] values = ((LongArrayData) collection).data;
        s10.f(values, "$this$toBuilder");
        wt0 builder = new wt0();
        // The builder starts on the collection's own array, not a copy.
        builder.data = values;
        builder.size = values.length;
        builder.grow(10);
        return builder;
    }

    @Override
    public final Object i() {
        return new LongArrayData(new long[0]);
    }

    @Override
    public final void j(Encoder2 encoder, Object obj, int size) {
        long[] values = ((LongArrayData) obj).data;
        s10.f(encoder, "encoder");
        // size must not exceed values.length, or the loop throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            ((zn0) encoder).u(b, index).h(values[index]);
        }
    }

    public xt0(KSerializer kSerializer) {
        super(kSerializer);
    }

}
