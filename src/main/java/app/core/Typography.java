/*
 * Holds the fifteen Material3 text styles, from displayLarge to labelSmall, as final fields. One
 * constructor copies every slot from a material3 Typography and passes that object to the ix3
 * base. The other takes eight styles and a mask and fills the remaining seven slots from
 * TypographyDefaults. equals, hashCode and toString all cover the same fifteen fields, so
 * instances that match in every slot are equal and hash alike.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
public final class Typography extends ix3 {
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;

    /**
     * Only eight slots can be set here; displayLarge, displayMedium, displaySmall, headlineLarge,
     * headlineSmall, titleLarge and titleSmall always come from TypographyDefaults, whatever the
     * mask, and ix3 gets its no-argument constructor.
     */
    public Typography(TextStyle headlineMedium,
                      TextStyle titleMedium,
                      TextStyle bodyLarge,
                      TextStyle bodyMedium,
                      TextStyle bodySmall,
                      TextStyle labelLarge,
                      TextStyle labelMedium,
                      TextStyle labelSmall,
                      int defaultsMask) {
        // a set bit in defaultsMask selects the default style for that slot
        this.displayLarge = TypographyDefaults.displayLarge;
        this.displayMedium = TypographyDefaults.displayMedium;
        this.displaySmall = TypographyDefaults.displaySmall;
        this.headlineLarge = TypographyDefaults.headlineLarge;
        // A mask of 0x410 takes headlineMedium (0x10) and bodyMedium (0x400) from the defaults and
        // keeps the other six arguments, while a mask of 0 keeps all eight.
        this.headlineMedium = (defaultsMask & 0x10) != 0 ? TypographyDefaults.headlineMedium : headlineMedium;
        this.headlineSmall = TypographyDefaults.headlineSmall;
        this.titleLarge = TypographyDefaults.titleLarge;
        this.titleMedium = (defaultsMask & 0x80) != 0 ? TypographyDefaults.titleMedium : titleMedium;
        this.titleSmall = TypographyDefaults.titleSmall;
        // The body slots use the consecutive bits 0x200, 0x400 and 0x800, and the label slots go
        // on with 0x1000 to 0x4000; any other bit selects nothing.
        this.bodyLarge = (defaultsMask & 0x200) != 0 ? TypographyDefaults.bodyLarge : bodyLarge;
        this.bodyMedium = (defaultsMask & 0x400) != 0 ? TypographyDefaults.bodyMedium : bodyMedium;
        this.bodySmall = (defaultsMask & 0x800) != 0 ? TypographyDefaults.bodySmall : bodySmall;
        this.labelLarge = (defaultsMask & 0x1000) != 0 ? TypographyDefaults.labelLarge : labelLarge;
        this.labelMedium = (defaultsMask & 0x2000) != 0 ? TypographyDefaults.labelMedium : labelMedium;
        this.labelSmall = (defaultsMask & 0x4000) != 0 ? TypographyDefaults.labelSmall : labelSmall;
    }

    /** Every slot from a material3 Typography: the theme typography LocalStringResources hands out. */
    public Typography(androidx.compose.material3.Typography typography) {
        // The base gets the same material3 typography that this constructor copies from.
        super(typography);
        this.displayLarge = typography.getDisplayLarge();
        this.displayMedium = typography.getDisplayMedium();
        this.displaySmall = typography.getDisplaySmall();
        this.headlineLarge = typography.getHeadlineLarge();
        this.headlineMedium = typography.getHeadlineMedium();
        this.headlineSmall = typography.getHeadlineSmall();
        this.titleLarge = typography.getTitleLarge();
        this.titleMedium = typography.getTitleMedium();
        this.titleSmall = typography.getTitleSmall();
        this.bodyLarge = typography.getBodyLarge();
        this.bodyMedium = typography.getBodyMedium();
        this.bodySmall = typography.getBodySmall();
        this.labelLarge = typography.getLabelLarge();
        this.labelMedium = typography.getLabelMedium();
        this.labelSmall = typography.getLabelSmall();
    }

    /**
     * Only these five slots have getters; the other slots are read through the public fields.
     */
    public final TextStyle getBodyMedium() {
        return this.bodyMedium;
    }

    public final TextStyle getBodySmall() {
        return this.bodySmall;
    }

    public final TextStyle getLabelMedium() {
        return this.labelMedium;
    }

    public final TextStyle getLabelSmall() {
        return this.labelSmall;
    }

    public final TextStyle getTitleMedium() {
        return this.titleMedium;
    }

    @Override
    public final String toString() {
        // Lists all fifteen slots in field order, using each style's own toString.
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the fifteen slot hashes in field order with the multiplier 31; each slot's
        // hashCode is called directly, so a null slot makes this throw NullPointerException.
        int result = this.displayLarge.hashCode() * 31;
        result = (result + this.displayMedium.hashCode()) * 31;
        result = (result + this.displaySmall.hashCode()) * 31;
        result = (result + this.headlineLarge.hashCode()) * 31;
        result = (result + this.headlineMedium.hashCode()) * 31;
        result = (result + this.headlineSmall.hashCode()) * 31;
        result = (result + this.titleLarge.hashCode()) * 31;
        result = (result + this.titleMedium.hashCode()) * 31;
        result = (result + this.titleSmall.hashCode()) * 31;
        result = (result + this.bodyLarge.hashCode()) * 31;
        result = (result + this.bodyMedium.hashCode()) * 31;
        result = (result + this.bodySmall.hashCode()) * 31;
        result = (result + this.labelLarge.hashCode()) * 31;
        result = (result + this.labelMedium.hashCode()) * 31;
        // The last slot is added with no final multiplication by 31.
        return result + this.labelSmall.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal without any field checks.
        if (this == other) {
            return true;
        } else if (!(other instanceof Typography)) {
            return false;
        } else {
            Typography typed = (Typography)other;
            // Slots are compared in declaration order, and the first mismatch returns false at
            // once.
            if (!CoreUtils.areEqual(this.displayLarge, typed.displayLarge)) {
                return false;
            } else if (!CoreUtils.areEqual(this.displayMedium, typed.displayMedium)) {
                return false;
            } else if (!CoreUtils.areEqual(this.displaySmall, typed.displaySmall)) {
                return false;
            } else if (!CoreUtils.areEqual(this.headlineLarge, typed.headlineLarge)) {
                return false;
            } else if (!CoreUtils.areEqual(this.headlineMedium, typed.headlineMedium)) {
                return false;
            } else if (!CoreUtils.areEqual(this.headlineSmall, typed.headlineSmall)) {
                return false;
            } else if (!CoreUtils.areEqual(this.titleLarge, typed.titleLarge)) {
                return false;
            } else if (!CoreUtils.areEqual(this.titleMedium, typed.titleMedium)) {
                return false;
            } else if (!CoreUtils.areEqual(this.titleSmall, typed.titleSmall)) {
                return false;
            } else if (!CoreUtils.areEqual(this.bodyLarge, typed.bodyLarge)) {
                return false;
            } else if (!CoreUtils.areEqual(this.bodyMedium, typed.bodyMedium)) {
                return false;
            } else if (!CoreUtils.areEqual(this.bodySmall, typed.bodySmall)) {
                return false;
            } else if (!CoreUtils.areEqual(this.labelLarge, typed.labelLarge)) {
                return false;
            } else if (!CoreUtils.areEqual(this.labelMedium, typed.labelMedium)) {
                return false;
            } else {
                return CoreUtils.areEqual(this.labelSmall, typed.labelSmall);
            }
        }
    }
}
