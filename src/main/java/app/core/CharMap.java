/*
 * Holds font naming data and two lookups. putEntry records glyph names against their byte codes
 * read as big-endian integers. mapCode turns a character code into a glyph index by checking
 * glyphIndexCache first and then scanning cmapRanges in list order.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CharMap {
    public int tableCount;
    public String postScriptName;
    public int offsetSize = 4;
    public final ArrayList ranges = new ArrayList();
    public int platformId = 0;
    public String familyName = null;
    public String styleName = null;
    public final HashMap codeToName = new HashMap();
    public final HashMap nameToBytes = new HashMap();
    public final HashMap glyphIndexCache = new HashMap();
    public final ArrayList cmapRanges = new ArrayList();
    /**
     * Stays -1 until putEntry registers the single-space name.
     */
    public int spaceCode = -1;

    // Reads the first count bytes as a big-endian unsigned value.
    public static int bytesToInt(byte[] bytes, int count) {
        int value = 0;
        for (int index = 0; index < count; index++) {
            value = value << 8 | bytes[index] & 0xff;
        }
        return value;
    }

    /**
     * Stores a copy of the bytes, so later changes to the caller's array do not reach the map; a
     * repeated code overwrites the earlier name in codeToName.
     */
    public final void putEntry(String str, byte[] bArr) {
        HashMap hashMap = this.nameToBytes;
        hashMap.put(str, bArr.clone());
        int i2 = 0;
        for (byte b : bArr) {
            // (b + 256) % 256 maps a signed byte to 0..255; for example, bytes {0x01, 0xFF} give 1
            // and then (1 << 8) | 255 = 511.
            i2 = (i2 << 8) | ((b + 256) % 256);
        }
        this.codeToName.put(Integer.valueOf(i2), str);
        if (" ".equals(str)) {
            this.spaceCode = i2;
        }
    }

    public final int mapCode(int i) {
        int i2;
        HashMap hashMap = this.glyphIndexCache;
        Integer valueOf = Integer.valueOf(i);
        Integer num = (Integer) hashMap.get(valueOf);
        if (num != null) {
            return num.intValue();
        }
        // Only the low 16 bits are compared because the code is cast to char, and the first range
        // that contains it wins; for example, start 0x41 with firstIndex 10 turns code 0x43 into
        // 12, and no match at all returns 0.
        Iterator it = this.cmapRanges.iterator();
        while (it.hasNext()) {
            CodeRange range = (CodeRange) it.next();
            char c = (char) i;
            char c2 = range.start;
            char c3 = range.end;
            boolean z = false;
            if (c2 <= c && c <= c3) {
                z = true;
            }
            if (z) {
                i2 = (c - c2) + range.firstIndex;
            } else {
                i2 = -1;
            }
            if (i2 != -1) {
                return i2;
            }
        }
        return 0;
    }

    public String toString() {
        return this.familyName;
    }
}
