package app.core;

/** A match's groups (kotlin MatchResult.groups) over the result it was made for. */
public final class GroupsLookup {
    public final int kind;
    public final RegexMatchResult result;

    public GroupsLookup(int kind, RegexMatchResult result) {
        this.kind = kind;
        this.result = result;
    }
}
