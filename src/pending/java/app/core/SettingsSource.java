package app.core;

import app.core.bj3;
import app.core.ja4;

public interface SettingsSource extends bj3 {

    /**
     * As an interface field, this is implicitly public, static and final, and every implementer
     * shares it.
     */
    ja4 defaultValue = ja4.X;
}
