/*
 * Wraps an Android LocaleList so that equality, hash code and text all come straight from the
 * wrapped list.
 */
package app.core;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListHolder(final LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(final Object o) {
        // Two holders are equal exactly when their lists are equal, which keeps this consistent
        // with hashCode below.
        return o instanceof LocaleListHolder && this.localeList.equals(((LocaleListHolder)o).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
