/*
 * Holds one shared TextInputHost built from DefaultSpecSource.DEFAULT.
 */
package app.core;

public abstract class ThemeHolder {

    public static final TextInputHost defaultSpec = new TextInputHost(DefaultSpecSource.DEFAULT);
}
