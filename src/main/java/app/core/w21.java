package app.core;

/** The config of a ktor client plugin hook (SharedHelper.d hands it to l7). */
public interface w21 {
}
