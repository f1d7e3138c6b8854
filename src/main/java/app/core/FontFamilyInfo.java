package app.core;

/** A font family resource's files (androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry). */
public final class FontFamilyInfo {
    public final FontFileInfo[] files;

    public FontFamilyInfo(FontFileInfo[] files) {
        this.files = files;
    }
}
