package app.core;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.font.encoding.Encoding;
import java.util.Map;

/**
 * pdfbox-android Encoding as its first-commit copies name it: baseCodes / baseNames are Encoding's
 * own codeToName / inverted maps, getDictionary() is getCOSObject().
 */
public abstract class BaseEncoding extends Encoding {
    public final Map baseCodes = codeToName;
    public final Map baseNames = inverted;

    public abstract COSBase getDictionary();

    @Override
    public COSBase getCOSObject() {
        return getDictionary();
    }

    /** DictionaryEncoding.getEncodingName without a base (the copy keeps no name of its own). */
    @Override
    public String getEncodingName() {
        return "differences";
    }

    /** DictionaryEncoding: a /BaseEncoding name gives Encoding.getInstance(name), anything else null. */
    public static Encoding fromObject(COSBase base) {
        return base instanceof COSName ? Encoding.getInstance((COSName) base) : null;
    }
}
