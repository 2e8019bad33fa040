/*
 * Called with a tag and a data size, and acts only on tag 1, the ZIP64 extended-information field;
 * any other tag returns Unit untouched. For tag 1 it reads 8-byte little-endian replacements from
 * the source into the shared LongRefs, and the BooleanRef records that the field was seen.
 */
package unnamed;

import java.io.IOException;

public final class Zip64ExtraParser extends BaseLambda implements Function2 {
    public final BooleanRef $hasZip64Extra;
    public final long $headerSize;
    public final LongRef $localHeaderOffset;
    public final LongRef $size;
    public final BufferedSource2 $this_readZipEntry;
    public final LongRef $zipEntrySize;

    public Zip64ExtraParser(BooleanRef booleanRef, long j, LongRef longRef, BufferedSource2 bufferedSource2, LongRef longRef2, LongRef longRef3) {
        super(2);
        this.$hasZip64Extra = booleanRef;
        this.$headerSize = j;
        this.$size = longRef;
        this.$this_readZipEntry = bufferedSource2;
        this.$zipEntrySize = longRef2;
        this.$localHeaderOffset = longRef3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            int tag = ((Number) obj).intValue();
            long dataSize = ((Number) obj2).longValue();
            if (tag == 1) {
                boolean z = this.$hasZip64Extra.value;
                // The flag is set before its old value is tested, so a second tag 1 finds true and
                // throws the repeated error.
                this.$hasZip64Extra.value = true;
                if (!z) {
                    // Data shorter than headerSize fails, so size 8 with headerSize 16 throws the
                    // too-short error.
                    if (dataSize < this.$headerSize) {
                        throw new IOException("bad zip: zip64 extra too short");
                    }
                    // 4294967295 is 2^32−1. The reads must stay in the order size, zipEntrySize,
                    // localHeaderOffset, because each one consumes the next 8 bytes of the source.
                    this.$size.value = this.$size.value == 4294967295L ? this.$this_readZipEntry.readLongLe() : this.$size.value;
                    LongRef longRef = this.$zipEntrySize;
                    longRef.value = longRef.value == 4294967295L ? this.$this_readZipEntry.readLongLe() : 0L;
                    LongRef longRef2 = this.$localHeaderOffset;
                    longRef2.value = longRef2.value == 4294967295L ? this.$this_readZipEntry.readLongLe() : 0L;
                } else {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
