/*
 * Message codec on top of StandardMessageCodec. Variant 0 adds four file-selector types: each is
 * written as one tag byte followed by a list of its fields. On reading, the list is turned back
 * into the object and the required fields are checked. Any other variant, and any other value,
 * uses only the base codec. Writer and reader have to keep the same tags and field order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class PigeonCodec extends StandardMessageCodec {
    /**
     * Shared instance of variant 0, the one with the file-selector types.
     */
    public static final PigeonCodec STANDARD = new PigeonCodec(0);
    /**
     * 0 turns on the custom tags; any other value defers every read and write to the base codec.
     */
    public final int variant;

    public PigeonCodec(int i) {
        super();
        this.variant = i;
    }

    // Tags -127..-124 carry the exception code, error, file response and type filter values.
    @Override
    public Object readValueOfType(byte b, ByteBuffer byteBuffer) {
        // For a variant other than 0 every tag, custom or not, goes to the base codec.
        switch (this.variant) {
            case 0:
                switch (b) {
                    // writeValue sends this tag as 129; read back as a signed byte it is 129 - 256
                    // = -127, and 130 to 132 likewise become -126 to -124.
                    case -127:
                        Object readValue = readValue(byteBuffer);
                        // A null stays null; otherwise the number picks the constant by its
                        // position in values().
                        return readValue == null ? null : FileSelectorExceptionCode.values()[((Long) readValue).intValue()];
                    case -126:
                        // Positions match the writer: 0 is the code, already turned back into an
                        // enum by the nested readValue through tag -127, and 1 is the message.
                        ArrayList<Object> arrayList = (ArrayList) readValue(byteBuffer);
                        FileSelectorError error = new FileSelectorError();
                        FileSelectorExceptionCode code = (FileSelectorExceptionCode) arrayList.get(0);
                        // The code is checked before the message, so when both are null the error
                        // names fileSelectorExceptionCode.
                        if (code != null) {
                            error.fileSelectorExceptionCode = code;
                            String str2 = (String) arrayList.get(1);
                            if (str2 != null) {
                                error.message = str2;
                                return error;
                            }
                            throw new IllegalStateException("Nonnull field \"message\" is null.");
                        }
                        throw new IllegalStateException("Nonnull field \"fileSelectorExceptionCode\" is null.");
                    case -125:
                        ArrayList<Object> arrayList2 = (ArrayList) readValue(byteBuffer);
                        FileResponse response = new FileResponse();
                        // List positions 0 to 5 follow the writer: path, name, mimeType, size,
                        // bytes, error. Only name, mimeType and error may be null.
                        String path = (String) arrayList2.get(0);
                        if (path == null) {
                            throw new IllegalStateException("Nonnull field \"path\" is null.");
                        }
                        response.path = path;
                        response.name = (String) arrayList2.get(1);
                        response.mimeType = (String) arrayList2.get(2);
                        Long size = (Long) arrayList2.get(3);
                        if (size == null) {
                            throw new IllegalStateException("Nonnull field \"size\" is null.");
                        }
                        response.size = size;
                        byte[] bytes = (byte[]) arrayList2.get(4);
                        if (bytes == null) {
                            throw new IllegalStateException("Nonnull field \"bytes\" is null.");
                        }
                        response.bytes = bytes;
                        // The nested error was already turned back into an object through tag -126
                        // during readValue.
                        response.error = (FileSelectorError) arrayList2.get(5);
                        return response;
                    case -124:
                        ArrayList<Object> arrayList3 = (ArrayList) readValue(byteBuffer);
                        FileTypeFilter filter = new FileTypeFilter();
                        // Position 0 holds the mimeTypes and position 1 the extensions; both are
                        // required, and mimeTypes is checked first.
                        List list = (List) arrayList3.get(0);
                        if (list != null) {
                            filter.mimeTypes = list;
                            List list2 = (List) arrayList3.get(1);
                            if (list2 != null) {
                                filter.extensions = list2;
                                return filter;
                            }
                            throw new IllegalStateException("Nonnull field \"extensions\" is null.");
                        }
                        throw new IllegalStateException("Nonnull field \"mimeTypes\" is null.");
                    // Tags outside -127 to -124 are left to the standard types.
                    default:
                        return super.readValueOfType(b, byteBuffer);
                }
            default:
                return super.readValueOfType(b, byteBuffer);
        }
    }

    @Override
    public final void writeValue(ByteArrayOutputStream byteArrayOutputStream, Object obj) {
        switch (this.variant) {
            case 0:
                if (obj instanceof FileSelectorExceptionCode) {
                    // Tag byte for the exception code; the matching read case is -127.
                    byteArrayOutputStream.write(129);
                    // The constant's index field is sent, but the reader maps the number back
                    // through values(), so a round trip works only when index equals the
                    // constant's position.
                    writeValue(byteArrayOutputStream, obj == null ? null : Integer.valueOf(((FileSelectorExceptionCode) obj).index));
                    return;
                } else if (obj instanceof FileSelectorError) {
                    byteArrayOutputStream.write(130);
                    FileSelectorError error = (FileSelectorError) obj;
                    error.getClass();
                    // Field order must match the positions read under tag -126: code, then
                    // message.
                    ArrayList arrayList = new ArrayList(2);
                    arrayList.add(error.fileSelectorExceptionCode);
                    arrayList.add(error.message);
                    writeValue(byteArrayOutputStream, arrayList);
                    return;
                } else if (obj instanceof FileResponse) {
                    byteArrayOutputStream.write(131);
                    FileResponse response = (FileResponse) obj;
                    response.getClass();
                    // Six entries in the order read under tag -125; null name, mimeType or error
                    // are written as nulls.
                    ArrayList arrayList2 = new ArrayList(6);
                    arrayList2.add(response.path);
                    arrayList2.add(response.name);
                    arrayList2.add(response.mimeType);
                    arrayList2.add(response.size);
                    arrayList2.add(response.bytes);
                    arrayList2.add(response.error);
                    writeValue(byteArrayOutputStream, arrayList2);
                    return;
                } else if (obj instanceof FileTypeFilter) {
                    byteArrayOutputStream.write(132);
                    FileTypeFilter filter = (FileTypeFilter) obj;
                    filter.getClass();
                    // mimeTypes goes first and extensions second, matching the reader under tag
                    // -124.
                    ArrayList arrayList3 = new ArrayList(2);
                    arrayList3.add(filter.mimeTypes);
                    arrayList3.add(filter.extensions);
                    writeValue(byteArrayOutputStream, arrayList3);
                    return;
                } else {
                    // Everything else goes to the base codec, which calls back into writeValue for
                    // list elements, so nested custom objects still get their tags.
                    super.writeValue(byteArrayOutputStream, obj);
                    return;
                }
            default:
                // Other variants only check the stream for null before deferring.
                Intrinsics.checkNotNullParameter(byteArrayOutputStream, "stream");
                super.writeValue(byteArrayOutputStream, obj);
                return;
        }
    }
}
