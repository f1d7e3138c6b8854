package app.core;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import java.util.Map;

/** pdfbox-android COSDictionary as FontEncoding names it: entries = items, getObject / get = getDictionaryObject. */
public class PropertyStore extends COSDictionary {
    public final Map entries = items;

    public COSBase getObject(COSName key) {
        return getDictionaryObject(key);
    }

    public COSBase get(COSName key) {
        return getDictionaryObject(key);
    }
}
