/*
 * Wraps a Matcher that is positioned on one match, together with the input it searched. It exposes
 * the matched text, its end-exclusive range and a group list built lazily on first use. next
 * searches the same pattern again from just past this match and returns null when the search would
 * start beyond the end of the input.
 */
package app.core;

import java.util.List;
import java.util.regex.Matcher;
import kotlin.jvm.internal.Intrinsics;

public final class RegexMatchResult {
    public final CharSequence input;
    public final GroupsLookup groupsLookup;
    public GroupList groupList;
    public final Matcher matcher;

    public RegexMatchResult(Matcher matcher, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "input");
        this.matcher = matcher;
        this.input = charSequence;
        this.groupsLookup = new GroupsLookup(0, this);
    }

    public final List getGroups() {
        // The group list is created on first request and then reused by later calls.
        if (this.groupList == null) {
            this.groupList = new GroupList(this);
        }
        GroupList groupList = this.groupList;
        Intrinsics.checkNotNull(groupList);
        return groupList;
    }

    public final kotlin.ranges.IntRange getRange() {
        Matcher matcher = this.matcher;
        return Ranges.until(matcher.start(), matcher.end());
    }

    public final String getValue() {
        String strGroup = this.matcher.group();
        Intrinsics.checkNotNullExpressionValue(strGroup, "group(...)");
        return strGroup;
    }

    public final RegexMatchResult next() {
        Matcher matcher = this.matcher;
        // An empty match advances the start by one so the search cannot stop on the same spot; for
        // example, an empty match at 3 resumes at 4.
        int iEnd = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        // A start exactly at the input length is still searched, since an empty match can occur at
        // the end.
        if (iEnd > charSequence.length()) {
            return null;
        }
        // A fresh matcher over the same pattern and input is used, so this result's matcher keeps
        // its position.
        Matcher matcher2 = matcher.pattern().matcher(charSequence);
        Intrinsics.checkNotNullExpressionValue(matcher2, "matcher(...)");
        return AppUtils2.findMatch(matcher2, iEnd, charSequence);
    }
}
