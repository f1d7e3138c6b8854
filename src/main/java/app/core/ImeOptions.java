/*
 * Immutable value describing how a soft keyboard should behave: single-line mode, capitalization,
 * autocorrect, keyboard type, IME action and hint locales. The constructor stores each argument
 * without checking it. equals and hashCode both cover all six fields, so two instances built from
 * the same arguments are interchangeable as map keys. toString prints the integer codes through
 * describe helpers. DEFAULT is built once when the class loads.
 */
package app.core;

public final class ImeOptions {
    public static final ImeOptions DEFAULT;
    public final int capitalization;
    public final int imeAction;
    public final int keyboardType;
    public final androidx.compose.ui.text.intl.LocaleList hintLocales;
    public final boolean singleLine;
    public final boolean autoCorrect;

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, androidx.compose.ui.text.intl.LocaleList hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImeOptions) {
                ImeOptions that = (ImeOptions) other;
                boolean otherSingleLine = that.singleLine;
                // All six fields must match, and the locale lists are compared through
                // NullChecks.areEqual.
                if (this.singleLine == otherSingleLine && this.capitalization == that.capitalization && this.autoCorrect == that.autoCorrect && this.keyboardType == that.keyboardType && this.imeAction == that.imeAction && NullChecks.areEqual(this.hintLocales, that.hintLocales)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is folded into a running result with a factor of 31 per step, in
        // field-declaration order.
        int result = Boolean.hashCode(singleLine) * 31;
        result = HashChain.hashBoolean(JsonBuilders.hashInt(capitalization, result, 31), 31, autoCorrect);
        result = JsonBuilders.hashInt(keyboardType, result, 31);
        result = JsonBuilders.hashInt(imeAction, result, 961);
        // The hint locales contribute the hash of their underlying locale list rather than the
        // hash of the wrapper.
        return result + hintLocales.getLocaleList().hashCode();
    }

    @Override
    public final String toString() {
        // platformImeOptions is always printed as null because the class has no such field.
        return "ImeOptions(singleLine=" + singleLine + ", capitalization=" + StudyScreenKt.describeGranularity(capitalization) + ", autoCorrect=" + autoCorrect + ", keyboardType=" + KeyboardTypeNames.describe(keyboardType) + ", imeAction=" + ImeActionNames.describe(imeAction) + ", platformImeOptions=null, hintLocales=" + hintLocales + ")";
    }

    static {
        androidx.compose.ui.text.intl.LocaleList hintLocales = androidx.compose.ui.text.intl.LocaleList.Companion.getEmpty();
        // Defaults are: not single-line, capitalization 0, autocorrect on, keyboard type 1, IME
        // action 1 and an empty hint-locale list.
        DEFAULT = new ImeOptions(false, 0, true, 1, 1, hintLocales);
    }
}
