package unnamed;

import java.util.Arrays;

public abstract class HexDecodeTable {

    // Maps '0'-'9', 'A'-'Z' and 'a'-'z' to digit values 0-35; every other ASCII code maps to -1.
    public static final byte[] HEX_DECODE_TABLE;

    static {
        byte[] bArr = new byte[128];
        Arrays.fill(bArr, (byte) -1);
        for (int i = 0; i < 10; i++) {
            bArr[i + 48] = (byte) i;
        }
        int letter = 0;
        while (letter < 26) {
            byte b = (byte) (letter + 10);
            bArr[letter + 65] = b;
            bArr[letter + 97] = b;
            letter++;
        }
        HEX_DECODE_TABLE = bArr;
    }
}
