/*
 * Wraps an Android LocaleList in a LocaleListHolder so a locale preference can be built from a
 * comma-separated string of language tags, compared, hashed and printed. A null or empty string
 * maps to the shared EMPTY value.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocales {
    /**
     * Holds a zero-length LocaleList. forLanguageTags returns it for null or empty input.
     */
    public static final AppLocales EMPTY;
    public final LocaleListHolder list;

    static {
        LocaleList localeList = new LocaleList(new Locale[0]);
        EMPTY = new AppLocales(new LocaleListHolder(localeList));
    }

    public AppLocales(LocaleListHolder localeListHolder) {
        this.list = localeListHolder;
    }

    /**
     * Converts each comma-separated tag with Locale.forLanguageTag, keeping the order given.
     * LocaleList rejects repeated locales, so input such as "en,en" throws.
     */
    public static AppLocales forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        int i = LocaleConstants.NONE;
        // The limit -1 keeps trailing empty entries: "en,fr," splits into three parts, and the
        // last part is converted like any other.
        String[] strArr = str.split(",", -1);
        Locale[] localeArr = new Locale[strArr.length];
        int length = strArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            localeArr[i2] = Locale.forLanguageTag(strArr[i2]);
        }
        LocaleList localeList = new LocaleList(localeArr);
        AppLocales appLocales = new AppLocales(new LocaleListHolder(localeList));
        return appLocales;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AppLocales)) {
            return false;
        }
        return this.list.equals(((AppLocales) obj).list);
    }

    public final int hashCode() {
        return this.list.localeList.hashCode();
    }

    public final String toString() {
        return this.list.localeList.toString();
    }
}
