/*
 * Holds one side of a confusable pair and compares by value: cards with equal fields are equal and
 * hash alike.
 */
package app.core;

import java.util.Objects;

/** One side of a confusable pair: {"term", "definition", "ref"}. The old two-field form has an empty ref. */
public final class TermCard {
    public final String term;
    public final String definition;
    public final String ref;

    public TermCard(String term, String definition, String ref) {
        this.term = term;
        this.definition = definition;
        this.ref = ref;
    }

    /**
     * The two-field form stores ref as "", not null, so TermCard("a", "b") equals TermCard("a",
     * "b", "") but not a card built with a null ref.
     */
    public TermCard(String term, String definition) {
        this(term, definition, "");
    }

    public String getTerm() { return term; }
    public String getDefinition() { return definition; }
    public String getRef() { return ref; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TermCard)) return false;
        TermCard that = (TermCard) other;
        // term and definition must be non-null on this side; only ref is compared in a
        // null-tolerant way.
        return term.equals(that.term) && definition.equals(that.definition) && Objects.equals(ref, that.ref);
    }

    @Override
    public int hashCode() {
        return Objects.hash(term, definition, ref);
    }

    @Override
    public String toString() {
        return "TermCard(term=" + term + ", definition=" + definition + ", ref=" + ref + ")";
    }
}
