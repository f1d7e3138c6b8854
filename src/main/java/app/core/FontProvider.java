/*
 * Builds Typeface objects with the android.graphics.fonts API. Each source is first turned into a
 * FontFamily: content-resolver files, resource font files, a list of font-info arrays, or a single
 * resource. That family is then wrapped in a Typeface.CustomFallbackBuilder, styled after the
 * member closest to the requested style. In the style int, value 1 means bold and value 2 means
 * italic; styleDistance scores candidates and findBestFont keeps the lowest. Font-loading failures
 * are caught and lead to null, while the stream and selection entry points throw.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FontProvider extends TypefaceCompatBase {
    public static Font findBestFont(FontFamily fontFamily, int i) {
        // Example: style 3 asks for weight 700 with slant 1 (italic); style 0 asks for weight 400
        // upright.
        FontStyle fontStyle = new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0);
        // The first font is the starting candidate, so the family needs at least one font. On a
        // tie the earlier font stays, because only a strictly smaller distance replaces it.
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        for (int i2 = 1; i2 < fontFamily.getSize(); i2++) {
            Font font2 = fontFamily.getFont(i2);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    public static FontFamily buildFontFamily(FontInfo[] fontInfoArr, ContentResolver contentResolver) {
        // Stays null until a font builds, so an empty array, or one where every file fails, gives
        // a null family.
        FontFamily.Builder builder = null;
        for (FontInfo fontInfo : fontInfoArr) {
            try {
                // Each file is opened read-only; a null descriptor is skipped.
                ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.uri, "r", null);
                if (openFileDescriptor != null) {
                    try {
                        Font build = new Font.Builder(openFileDescriptor).setWeight(fontInfo.weight).setSlant(fontInfo.italic ? 1 : 0).setTtcIndex(fontInfo.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(build);
                        } else {
                            builder.addFont(build);
                        }
                    } catch (Throwable th) {
                        try {
                            openFileDescriptor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                }
                if (openFileDescriptor != null) {
                    // Closed on the normal path too. A failed build rethrows before this line, so
                    // each opened descriptor is closed once.
                    openFileDescriptor.close();
                }
            } catch (IOException unused) {
            }
        }
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        // A slant mismatch costs 2, and each whole 100 of weight difference costs 1 (integer
        // division). Example: wanting (700, upright) scores 2 + 3 = 5 against (400, italic) and 1
        // against (600, upright).
        return (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2) + (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100);
    }

    @Override
    public final Typeface createFromFamilyFile(Context context, FontFamilyInfo fontFamilyInfo, Resources resources, int i) {
        Typeface typeface = null;
        int i2 = 0;
        try {
            FontFileInfo[] fontFileInfoArr = fontFamilyInfo.files;
            int length = fontFileInfoArr.length;
            FontFamily.Builder builder = null;
            while (i2 < length) {
                FontFileInfo fontFileInfo = fontFileInfoArr[i2];
                // A resource font that fails to load is skipped, and the family is built from the
                // rest.
                try {
                    Font build2 = new Font.Builder(resources, fontFileInfo.resourceId).setWeight(fontFileInfo.weight).setSlant(fontFileInfo.italic ? 1 : 0).setTtcIndex(fontFileInfo.ttcIndex).setFontVariationSettings(fontFileInfo.variationSettings).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(build2);
                    } else {
                        builder.addFont(build2);
                    }
                } catch (IOException unused) {
                }
                i2++;
            }
            // If no file loaded, the method returns null.
            if (builder != null) {
                FontFamily fontFamily = builder.build();
                typeface = new Typeface.CustomFallbackBuilder(fontFamily).setStyle(findBestFont(fontFamily, i).getStyle()).build();
            }
        } catch (Exception unused2) {
        }
        return typeface;
    }

    @Override
    public final Typeface createFromFontInfoList(Context context, FontInfo[] fontInfoArr, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily buildFontFamily = buildFontFamily(fontInfoArr, contentResolver);
            if (buildFontFamily != null) {
                return new Typeface.CustomFallbackBuilder(buildFontFamily).setStyle(findBestFont(buildFontFamily, i).getStyle()).build();
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfoWithFallback(Context context, List list, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // The first array forms the primary family. If it yields nothing, the result is null
            // even when later arrays would build.
            FontFamily buildFontFamily = buildFontFamily((FontInfo[]) list.get(0), contentResolver);
            if (buildFontFamily != null) {
                Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(buildFontFamily);
                for (int i2 = 1; i2 < list.size(); i2++) {
                    // Later arrays are added as fallback families in list order; those that build
                    // nothing are skipped.
                    FontFamily buildFontFamily2 = buildFontFamily((FontInfo[]) list.get(i2), contentResolver);
                    if (buildFontFamily2 != null) {
                        customFallbackBuilder.addCustomFallback(buildFontFamily2);
                    }
                }
                // The style is matched against the primary family only.
                return customFallbackBuilder.setStyle(findBestFont(buildFontFamily, i).getStyle()).build();
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream inputStream) {
        // Always throws; use the family, font-info or resource paths instead.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResourcesFile(Context context, Resources resources, int i, String str, int i2) {
        try {
            // Builds a one-font family from the resource, and the Typeface takes that font's own
            // style.
            Font build = new Font.Builder(resources, i).build();
            FontFamily build2 = new FontFamily.Builder(build).build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(build.getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final FontInfo selectBestMatch(FontInfo[] fontInfoArr, int i) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
