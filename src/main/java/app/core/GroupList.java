package app.core;

import java.util.AbstractList;

/** A match's group values (kotlin MatchResult.groupValues): group i, "" when it did not take part. */
public final class GroupList extends AbstractList<String> {
    public final RegexMatchResult result;

    public GroupList(RegexMatchResult result) {
        this.result = result;
    }

    @Override
    public int size() {
        return this.result.matcher.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = this.result.matcher.group(index);
        return group == null ? "" : group;
    }
}
