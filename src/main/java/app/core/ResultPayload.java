package app.core;

import java.util.List;

/** A result AsyncTaskCoroutine kind 3 shows: text, or else the items (null reads as empty). Nothing builds it yet. */
public final class ResultPayload {
    public final String text;
    public final List items;

    public ResultPayload(String text, List items) {
        this.text = text;
        this.items = items;
    }
}
