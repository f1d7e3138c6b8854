package app.core;

import com.tom_roush.pdfbox.cos.COSName;

/**
 * A PDF name (pdfbox's COSName). FontRef(name, true) is COSName's constructor for its static
 * names; here it looks the name up with COSName.getPDFName.
 */
public final class FontRef {
    public static final COSName BASE_FONT = COSName.BASE_FONT;

    public final COSName name;

    public FontRef(String name, boolean staticName) {
        this.name = COSName.getPDFName(name);
    }
}
