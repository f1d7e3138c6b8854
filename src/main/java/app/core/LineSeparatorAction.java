/*
 * Privileged action returning the line.separator system property, or null if it is unset.
 */
package app.core;

import java.security.PrivilegedAction;

public final class LineSeparatorAction implements PrivilegedAction {
    @Override
    public final Object run() {
        return System.getProperty("line.separator");
    }
}
