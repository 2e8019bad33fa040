/*
 * Holds lookup tables that turn integer bit flags and type codes into barcode format and
 * value-type constants, builds scanner format options from a flag mask, and reports whether a
 * barcode module is present locally. The three maps are filled once in the static block and only
 * read afterwards. buildFormatOptions reads legacyFormatMap to pick formats, and
 * isDynamiteModuleAvailable keeps its answer in a shared AtomicReference so later calls skip the
 * lookup.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BarcodeFormats {
    /**
     * Keys are single-bit flags (1, 2, 4 … 4096) plus -1 for the unknown format, so each format
     * owns one bit of a mask.
     */
    public static final SparseArray formatMap;
    /**
     * Keys are consecutive value-type codes from 0 to 12, with 0 as the unknown type.
     */
    public static final SparseArray typeMap;
    /**
     * Null until the first availability check, then holds the cached Boolean.
     */
    public static final AtomicReference dynamiteAvailable = new AtomicReference();
    /**
     * Uses the same bit flags as formatMap but has no -1 entry, so a mask can never select the
     * unknown format.
     */
    public static final HashMap legacyFormatMap;

    static {
        SparseArray sparseArray = new SparseArray();
        formatMap = sparseArray;
        SparseArray sparseArray2 = new SparseArray();
        typeMap = sparseArray2;
        sparseArray.put(-1, BarcodeFormatCode.FORMAT_UNKNOWN);
        sparseArray.put(1, BarcodeFormatCode.FORMAT_CODE_128);
        sparseArray.put(2, BarcodeFormatCode.FORMAT_CODE_39);
        sparseArray.put(4, BarcodeFormatCode.FORMAT_CODE_93);
        sparseArray.put(8, BarcodeFormatCode.FORMAT_CODABAR);
        sparseArray.put(16, BarcodeFormatCode.FORMAT_DATA_MATRIX);
        sparseArray.put(32, BarcodeFormatCode.FORMAT_EAN_13);
        sparseArray.put(64, BarcodeFormatCode.FORMAT_EAN_8);
        sparseArray.put(128, BarcodeFormatCode.FORMAT_ITF);
        sparseArray.put(256, BarcodeFormatCode.FORMAT_QR_CODE);
        sparseArray.put(512, BarcodeFormatCode.FORMAT_UPC_A);
        sparseArray.put(1024, BarcodeFormatCode.FORMAT_UPC_E);
        sparseArray.put(2048, BarcodeFormatCode.FORMAT_PDF417);
        sparseArray.put(4096, BarcodeFormatCode.FORMAT_AZTEC);
        sparseArray2.put(0, BarcodeValueTypeCode.TYPE_UNKNOWN);
        sparseArray2.put(1, BarcodeValueTypeCode.TYPE_CONTACT_INFO);
        sparseArray2.put(2, BarcodeValueTypeCode.TYPE_EMAIL);
        sparseArray2.put(3, BarcodeValueTypeCode.TYPE_ISBN);
        sparseArray2.put(4, BarcodeValueTypeCode.TYPE_PHONE);
        sparseArray2.put(5, BarcodeValueTypeCode.TYPE_PRODUCT);
        sparseArray2.put(6, BarcodeValueTypeCode.TYPE_SMS);
        sparseArray2.put(7, BarcodeValueTypeCode.TYPE_TEXT);
        sparseArray2.put(8, BarcodeValueTypeCode.TYPE_URL);
        sparseArray2.put(9, BarcodeValueTypeCode.TYPE_WIFI);
        sparseArray2.put(10, BarcodeValueTypeCode.TYPE_GEO);
        sparseArray2.put(11, BarcodeValueTypeCode.TYPE_CALENDAR_EVENT);
        sparseArray2.put(12, BarcodeValueTypeCode.TYPE_DRIVER_LICENSE);
        HashMap map = new HashMap();
        legacyFormatMap = map;
        map.put(1, LegacyBarcodeFormat.CODE_128);
        map.put(2, LegacyBarcodeFormat.CODE_39);
        map.put(4, LegacyBarcodeFormat.CODE_93);
        map.put(8, LegacyBarcodeFormat.CODABAR);
        map.put(16, LegacyBarcodeFormat.DATA_MATRIX);
        map.put(32, LegacyBarcodeFormat.EAN_13);
        map.put(64, LegacyBarcodeFormat.EAN_8);
        map.put(128, LegacyBarcodeFormat.ITF);
        map.put(256, LegacyBarcodeFormat.QR_CODE);
        map.put(512, LegacyBarcodeFormat.UPC_A);
        map.put(1024, LegacyBarcodeFormat.UPC_E);
        map.put(2048, LegacyBarcodeFormat.PDF417);
        map.put(4096, LegacyBarcodeFormat.AZTEC);
    }

    /**
     * Turns options.formats into a list of legacy formats wrapped in a KeyHolder. A mask of 0
     * selects every format; otherwise each set bit adds its format. For example, formats 288 (256
     * | 32) yields QR_CODE and EAN_13, in HashMap iteration order rather than flag order.
     */
    public static KeyHolder buildFormatOptions(ScannerOptions options) {
        int preferredFormat = options.formats;
        ListBuilder builder = new ListBuilder();
        HashMap map = BarcodeFormats.legacyFormatMap;
        copy: {
            if (preferredFormat == 0) {
                // 0 表示全部格式
                Collection values = (Collection) map.values();
                if (values instanceof Collection) {
                    int size = builder.size;
                    // Growing once to the final size avoids repeated resizing, whether the bulk
                    // copy or the iterator path runs.
                    builder.ensureCapacity(values.size() + size);
                    if (values instanceof CopyableCollection) {
                        CopyableCollection copyable = (CopyableCollection) values;
                        Object[] contents = (Object[]) builder.contents;
                        // copyInto returns the new count after writing from builder.size onward,
                        // so the builder's size is set from it and the iterator loop below is
                        // skipped.
                        builder.size = copyable.copyInto(builder.size, contents);
                        break copy;
                    }
                }
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    builder.add(iterator.next());
                }
            } else {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Mask bits with no table entry, for example 8192, match nothing and are
                    // ignored.
                    if ((((Integer) entry.getKey()).intValue() & preferredFormat) != 0) {
                        builder.add((LegacyBarcodeFormat) entry.getValue());
                    }
                }
            }
        }
        Symbol symbol = new Symbol(15);
        symbol.formats = builder.build();
        return new KeyHolder(symbol);
    }

    public static void reportDeviceBarcodeLoad(EventReporter reporter, BarcodeLoadInfo barcodeLoadOptions) {
        reporter.report(new LoadEventFactory(barcodeLoadOptions), EventType.ON_DEVICE_BARCODE_LOAD);
    }

    public static boolean isDynamiteModuleAvailable() {
        AtomicReference<Boolean> cached = dynamiteAvailable;
        // Concurrent first calls may each run the lookup below before either stores a result.
        if (cached.get() != null) {
            return (Boolean) cached.get();
        }
        Context context = AppContextHolder.getInstance().getContext();
        ModuleSet moduleName = FeatureModules.modules;
        // A local version of 0 or below counts as unavailable.
        boolean available = ModuleVersions.localVersion(context, "com.google.mlkit.dynamite.barcode") > 0;
        cached.set(available);
        return available;
    }
}
