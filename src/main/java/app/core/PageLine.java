package app.core;

import java.util.List;
import java.util.Objects;

/** One laid-out line of a text page: its text, whether it is a heading, and the tags it carries. */
public final class PageLine {
    public final String text;
    public final boolean heading;
    public final List tags;

    public PageLine(String text, boolean heading, List tags) {
        this.text = text;
        this.heading = heading;
        this.tags = tags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PageLine)) return false;
        PageLine that = (PageLine) other;
        return text.equals(that.text) && heading == that.heading && Objects.equals(tags, that.tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, heading, tags);
    }

    @Override
    public String toString() {
        return "PageLine(text=" + text + ", heading=" + heading + ", tags=" + tags + ")";
    }
}
