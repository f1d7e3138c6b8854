/*
 * Represents a Type 1 font whose program comes from embedded bytes when they parse to a
 * Type1Program, and otherwise from the default provider's lookup by base font name. The
 * constructor fixes the program and the embedded flag, then builds the font matrix and a prepared
 * transform that getCharWidth applies to glyph widths. The bounding box, font matrix and default
 * width are computed lazily and cached in fields.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public final class Type1Font extends BaseFont {
    public final boolean embedded;
    public final FontProgram fontProgram;
    public final FontTransform fontTransform;
    public Sprite boundingBox;
    public Float defaultWidth = null;
    public FontMatrix fontMatrix;

    public Type1Font(PropertyStore properties) throws IOException {
        super(properties);
        new HashMap<>();
        byte[] bytes = null;
        FontFile fontFile = this.fontFile;
        // Embedded bytes are read only when a font file with a stream exists; an empty stream
        // counts as no embedded program.
        if (fontFile != null) {
            FontStream fontStream = fontFile.getFontStream();
            if (fontStream != null) {
                bytes = fontStream.toByteArray();
                if (bytes.length == 0) {
                    properties.getProperty(FontRef.BASE_FONT);
                    bytes = null;
                }
            }
        }
        Type1Program type1Program = null;
        if (bytes != null) {
            try {
                // Only the first parsed object is used, and it is kept only if it is a
                // Type1Program; a parse IOException falls through to the provider lookup.
                PsObject psObject = (PsObject) new PsParser(0).parse(bytes, new AppUtils4(17)).get(0);
                if (psObject instanceof Type1Program) {
                    type1Program = (Type1Program) psObject;
                } else {
                    psObject.getClass();
                }
            } catch (IOException unused) {
                this.store.getProperty(FontRef.BASE_FONT);
            }
        }
        if (type1Program != null) {
            this.fontProgram = type1Program;
            this.embedded = true;
        } else {
            // Without a usable embedded program, the font is looked up by its base font name with
            // the font file passed along, and embedded stays false even when the result is a
            // fallback.
            FontProvider defaultProvider = AuthUtils.getDefaultProvider();
            String property = this.store.getProperty(FontRef.BASE_FONT);
            FontLoadResult loadResult = ((DefaultSpecSource) defaultProvider).findFont(property, fontFile);
            this.fontProgram = (FontProgram) loadResult.font;
            if (loadResult.isFallback) {
                this.fontProgram.getName();
                this.store.getProperty(FontRef.BASE_FONT);
            }
            this.embedded = false;
        }
        // The transform is built from getFontMatrix's result after initFontMatrix, prepared once,
        // and reused for every width.
        initFontMatrix();
        FontTransform transform = getFontMatrix().toTransform();
        transform.prepare();
        this.fontTransform = transform;
    }

    @Override
    public final FontMatrix getFontMatrix() {
        FontMatrix defaultFontMatrix = FontDefaults.DEFAULT_MATRIX;
        // The matrix is cached only when the program supplies exactly six values. A null or
        // wrong-size list returns the default without caching, so the program is asked again next
        // time. An IOException caches the default.
        if (this.fontMatrix == null) {
            List values = null;
            try {
                values = this.fontProgram.getMatrixValues();
            } catch (IOException unused) {
                this.fontMatrix = defaultFontMatrix;
            }
            if (values == null || values.size() != 6) {
                return defaultFontMatrix;
            }
            this.fontMatrix = new FontMatrix(((Number) values.get(0)).floatValue(), ((Number) values.get(1)).floatValue(), ((Number) values.get(2)).floatValue(), ((Number) values.get(3)).floatValue(), ((Number) values.get(4)).floatValue(), ((Number) values.get(5)).floatValue());
        }
        return this.fontMatrix;
    }

    @Override
    public final Sprite getBoundingBox() throws IOException {
        Sprite box;
        FontBounds bounds;
        if (this.boundingBox == null) {
            FontFile fontFile = this.fontFile;
            // File bounds are used unless they are absent or all four corners are zero, in which
            // case the program's own font box is used; the choice is cached.
            if (fontFile == null || (bounds = fontFile.getBounds()) == null || (bounds.getLowerLeftX() == 0.0f && bounds.getLowerLeftY() == 0.0f && bounds.getUpperRightX() == 0.0f && bounds.getUpperRightY() == 0.0f)) {
                box = this.fontProgram.getFontBox();
            } else {
                box = new Sprite(bounds.getLowerLeftX(), bounds.getLowerLeftY(), bounds.getUpperRightX(), bounds.getUpperRightY());
            }
            this.boundingBox = box;
        }
        return this.boundingBox;
    }

    @Override
    public final float getCharWidth(int code) throws IOException {
        String name = GlyphNames.nameOf(code);
        // A non-embedded font missing the glyph retries with the name derived from its Unicode
        // value when that value is one character, and falls back to .notdef otherwise; embedded
        // fonts use the name as is.
        if (!this.embedded && !this.fontProgram.contains(name)) {
            String unicode = GlyphList.unicodeOf(name);
            if (unicode == null || unicode.length() != 1) {
                name = ".notdef";
            } else {
                name = FileUtils.unicodeNameOf(unicode.codePointAt(0));
                if (!this.fontProgram.contains(name)) {
                    name = ".notdef";
                }
            }
        }
        // The width becomes the x of the point (width, 0) passed through the font transform, so
        // only the transform's effect on the x axis reaches the result.
        float[] point = {this.fontProgram.widthOf(name), 0.0f};
        this.fontTransform.transform(point, point);
        return point[0];
    }

    @Override
    public final boolean isEmbedded() {
        return this.embedded;
    }

    @Override
    public final float getDefaultWidth() {
        if (this.defaultWidth == null) {
            // Set to 500 on first use and cached.
            this.defaultWidth = Float.valueOf(500.0f);
        }
        return this.defaultWidth.floatValue();
    }

    @Override
    public final String getName() {
        return this.store.getProperty(FontRef.BASE_FONT);
    }

    @Override
    public final int readCharCode(ByteArrayInputStream in) throws IOException {
        // Each character code is one byte, and end of stream returns -1.
        return in.read();
    }

    @Override
    public final FontEncoding getEncoding() {
        // Encoding priority is item data for non-embedded fonts, then the program's key when the
        // program is a KeyHolder, then the standard encoding; embedded fonts never use item data.
        if (!this.embedded) {
            ItemData data = this.itemData;
            if (data != null) {
                return new CustomEncoding(data);
            }
        }
        FontProgram program = this.fontProgram;
        if (program instanceof KeyHolder) {
            return CustomEncoding.from(((KeyHolder) program).getKey());
        }
        return EncodingDefaults.STANDARD;
    }
}
