package app.core;

/** The empty helper (SharedHelper.EMPTY_HELPER). */
public class j64 {
}
