package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import java.io.InputStream;
import java.util.List;

/**
 * Base of the app's copy of androidx.core's TypefaceCompat implementation (FontProvider): the
 * library's base class is package-private, so the copy declares the calls it implements here.
 */
public abstract class TypefaceCompatBase {
    public abstract Typeface createFromFamilyFile(Context context, FontFamilyInfo fontFamilyInfo, Resources resources, int style);

    public abstract Typeface createFromFontInfoList(Context context, FontInfo[] fontInfoArr, int style);

    public abstract Typeface createFromFontInfoWithFallback(Context context, List fontInfoLists, int style);

    public abstract Typeface createFromInputStream(Context context, InputStream inputStream);

    public abstract Typeface createFromResourcesFile(Context context, Resources resources, int id, String path, int style);

    public abstract FontInfo selectBestMatch(FontInfo[] fontInfoArr, int style);
}
