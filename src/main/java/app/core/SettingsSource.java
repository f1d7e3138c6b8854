/*
 * Interface that joins ktor Headers with bj3 and exposes the Headers companion as the constant
 * defaultValue.
 */
package app.core;

import app.core.bj3;

public interface SettingsSource extends io.ktor.http.Headers, bj3 {

    io.ktor.http.Headers.Companion defaultValue = io.ktor.http.Headers.Companion;
}
