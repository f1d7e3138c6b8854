/*
 * Joins list elements by position with a separator, so the list should have fast indexed get. Bit
 * 1 of the mask replaces the separator with ", ", and bit 0x20 turns off the default DispatchMode.
 * With no DispatchMode, a CharSequence or null is appended as it is, a Character as a char, and
 * anything else through String.valueOf.
 */
package app.core;

import java.util.List;

public abstract class ListJoiner {
    public static String joinToString(List list, String str, int i) {
        try {
            DispatchMode dispatchMode = DispatchMode.DEFAULT;
            if ((i & 1) != 0) {
                // For example, ["a", "b"] with separator "|" gives "a|b" under mask 0x20, and "a,
                // b" under mask 0x21.
                str = ", ";
            }
            if ((i & 0x20) != 0) {
                dispatchMode = null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append((CharSequence) "");
            int size = list.size();
            int count = 0;
            for (int index = 0; index < size; index++) {
                Object obj = list.get(index);
                count++;
                // The separator goes before every element except the first, so an empty list gives
                // "".
                if (count > 1) {
                    sb.append((CharSequence) str);
                }
                if (dispatchMode != null) {
                    sb.append((CharSequence) dispatchMode.invoke(obj));
                } else if (obj == null || (obj instanceof CharSequence)) {
                    sb.append((CharSequence) obj);
                } else if (obj instanceof Character) {
                    sb.append(((Character) obj).charValue());
                } else {
                    sb.append((CharSequence) String.valueOf(obj));
                }
            }
            sb.append((CharSequence) "");
            return sb.toString();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
