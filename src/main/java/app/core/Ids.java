package app.core;

import java.util.UUID;

/** New ids for chapters, books, jobs and requests. */
public final class Ids {
    private Ids() {
    }

    /** A random UUID string. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** The ProduceID of AIGC metadata: a random UUID string. */
    public static String newProduceId() {
        return UUID.randomUUID().toString();
    }
}
