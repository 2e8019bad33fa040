/*
 * kotlinx serialization handler for double arrays, built on xf0 with the element serializer dm.a
 * and shared as the singleton c. Decoding starts from an empty array or from a yl builder made
 * from an existing array, and each decoded element is appended to that builder. Encoding writes
 * the first i elements one at a time, each with its index.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class zl extends xf0 {
    public static final zl c = new zl(dm.a);

    public zl(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override // unnamed.xf0
    public final int d(Object obj) {
        double[] dArr = (double[]) obj;
        s10.f(dArr, "<this>");
        return dArr.length;
    }

    @Override // unnamed.xf0
    public final void f(xf decoder, int i, Object obj) {
        yl ylVar = (yl) obj;
        s10.f(ylVar, "builder");
        double v = decoder.v(this.b, i);
        // vf0.c runs on the builder before the write at position b, then b advances by one, so
        // elements land in decode order.
        vf0.c(ylVar);
        double[] dArr = ylVar.a;
        int i2 = ylVar.b;
        ylVar.b = i2 + 1;
        dArr[i2] = v;
    }

    @Override // unnamed.xf0
    public final Object g(Object obj) {
        double[] dArr = (double[]) obj;
        s10.f(dArr, "<this>");
        yl ylVar = new yl();
        ylVar.a = dArr;
        ylVar.b = dArr.length;
        // The builder's count starts at the array length, for example 3 for a three-element array,
        // so new elements go after the existing ones; b(10) is then called on it.
        ylVar.b(10);
        return ylVar;
    }

    @Override // unnamed.xf0
    public final Object i() {
        return new double[0];
    }

    @Override // unnamed.xf0
    public final void j(yf encoder, Object obj, int i) {
        double[] dArr = (double[]) obj;
        s10.f(encoder, "encoder");
        s10.f(dArr, "content");
        // Each element is tagged with its position i2 before its value is written, for example
        // index 0 and then the value 1.5.
        for (int i2 = 0; i2 < i; i2++) {
            double d = dArr[i2];
            zn0 elementEncoder = (zn0) encoder;
            wf0 descriptor = this.b;
            s10.f(descriptor, "descriptor");
            elementEncoder.t(descriptor, i2);
            elementEncoder.d(d);
        }
    }
}
