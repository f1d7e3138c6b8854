/*
 * Builds a PDF font encoding from an encoding dictionary: code and name tables are seeded from a
 * base encoding, then overridden by the dictionary's Differences array. The first constructor
 * picks the base and copies its tables before buildCodeMap runs; the second sets no base, so
 * Differences fills empty tables.
 */
package app.core;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.pdmodel.font.encoding.Encoding;
import java.util.HashMap;

public final class FontEncoding extends BaseEncoding {
    /**
     * Holds only the codes assigned by Differences, unlike baseCodes, which also keeps the base
     * entries.
     */
    public final HashMap codeToName = new HashMap<>();
    public final PropertyStore dict;
    public final Encoding base;

    public FontEncoding(PropertyStore propertyStore, boolean z, Encoding baseEncoding) {
        Encoding baseEncoding2;
        this.dict = propertyStore;
        COSName pdfName = COSName.BASE_ENCODING;
        if (propertyStore.entries.containsKey(pdfName)) {
            baseEncoding2 = BaseEncoding.fromObject(propertyStore.getObject(pdfName));
        } else {
            baseEncoding2 = null;
        }
        // An explicit BaseEncoding wins; otherwise a true z selects StandardEncodings.STANDARD and
        // a false z uses the passed encoding, so the exception below fires only when z is false,
        // the dictionary yields none and the argument is null.
        baseEncoding = baseEncoding2 == null ? z ? StandardEncodings.STANDARD : baseEncoding : baseEncoding2;
        if (baseEncoding == null) {
            throw new IllegalArgumentException("Symbolic fonts must have a built-in encoding");
        }
        this.base = baseEncoding;
        this.baseCodes.putAll(baseEncoding.getCodeToNameMap());
        this.baseNames.putAll(baseEncoding.getNameToCodeMap());
        buildCodeMap();
    }

    public FontEncoding(PropertyStore propertyStore) {
        this.dict = propertyStore;
        this.base = null;
        buildCodeMap();
    }

    @Override // app.core.BaseEncoding
    public final COSBase getDictionary() {
        return this.dict;
    }

    /**
     * Walks Differences: a number sets the current code, and each name after it takes that code,
     * then the next one. Example: [32 /space /a 65 /B] maps 32 to space, 33 to a and 65 to B.
     * Names before any number land on code -1.
     */
    public final void buildCodeMap() {
        COSBase object = this.dict.get(COSName.DIFFERENCES);
        COSArray pdfArray = object instanceof COSArray ? (COSArray) object : null;
        if (pdfArray == null) {
            return;
        }
        int iIntValue = -1;
        for (int i = 0; i < pdfArray.size(); i++) {
            COSBase item = pdfArray.getObject(i);
            if (item instanceof COSNumber) {
                iIntValue = ((COSNumber) item).intValue();
            } else if (item instanceof COSName) {
                String str2 = ((COSName) item).getName();
                Number numValueOf = Integer.valueOf(iIntValue);
                String str3 = (String) this.baseCodes.get(Integer.valueOf(iIntValue));
                // The old name's reverse entry is dropped only if it still points at this code, so
                // a name also mapped from another code keeps that mapping.
                if (str3 != null && (numValueOf = (Number) this.baseNames.get(str3)) != null && numValueOf.intValue() == iIntValue) {
                    this.baseNames.remove(str3);
                }
                this.baseNames.put(str2, Integer.valueOf(iIntValue));
                this.baseCodes.put(Integer.valueOf(iIntValue), str2);
                this.codeToName.put(Integer.valueOf(iIntValue), str2);
                iIntValue++;
            }
        }
    }
}
