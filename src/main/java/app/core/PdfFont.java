/*
 * Base class for PDF fonts. It loads an extra glyph-name table once per class load and keeps
 * per-instance font data: a descriptor, a font stream, a font index and a weak-keyed glyph cache.
 * Its constructor registers 22 stream operators through register, one for each code from 0 to 21.
 */
package app.core;

import com.tom_roush.pdfbox.pdmodel.font.encoding.GlyphList;
import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;

public abstract class PdfFont extends FontBase
{
    public static final GlyphList ADDITIONAL_GLYPHS;

    static
    {
        try
        {
            InputStream inputStream;
            // On Android the glyph list is read from the app assets, and elsewhere from the class
            // path, so the same resource path works in both environments.
            if (FontUtils.isAndroid())
            {
                inputStream = FontUtils.assets
                        .open("com/tom_roush/pdfbox/resources/glyphlist/additional.txt");
            }
            else
            {
                inputStream = GlyphList.class.getResourceAsStream(
                        "/com/tom_roush/pdfbox/resources/glyphlist/additional.txt");
            }
            // The additional names are layered over the standard Adobe glyph list rather than
            // replacing it.
            ADDITIONAL_GLYPHS = new GlyphList(GlyphList.getAdobeGlyphList(), inputStream);
            inputStream.close();
        }
        catch (IOException ex)
        {
            // A read failure is rethrown unchecked, so class initialisation fails and the class
            // cannot be used.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Keys are held weakly, so an entry goes away once its key is no longer referenced elsewhere.
     */
    public final WeakHashMap glyphCache = new WeakHashMap<>();
    public com.tom_roush.pdfbox.pdmodel.font.PDFontDescriptor fontDescriptor;
    public com.tom_roush.pdfbox.pdmodel.common.PDStream fontFile;
    public int fontIndex;

    /**
     * Registers the stream operators handled by this engine.
     */
    public PdfFont()
    {
        // Each code from 0 to 21 is used exactly once, but the registration order does not follow
        // numeric order.
        register(new StreamOperator(0));
        register(new StreamOperator(1));
        register(new StreamOperator(2));
        register(new StreamOperator(3));
        register(new StreamOperator(11));
        register(new StreamOperator(8));
        register(new StreamOperator(7));
        register(new StreamOperator(6));
        register(new StreamOperator(9));
        register(new StreamOperator(4));
        register(new StreamOperator(5));
        register(new StreamOperator(10));
        register(new StreamOperator(18));
        register(new StreamOperator(19));
        register(new StreamOperator(14));
        register(new StreamOperator(12));
        register(new StreamOperator(15));
        register(new StreamOperator(16));
        register(new StreamOperator(17));
        register(new StreamOperator(13));
        register(new StreamOperator(20));
        register(new StreamOperator(21));
    }

}
