package app.core;

import kotlin.text.RegexOption;

/** kotlin.text.RegexOption under the app name RegexFlag, with its value / mask read as fields. */
public enum RegexFlag {
    IGNORE_CASE(RegexOption.IGNORE_CASE),
    MULTILINE(RegexOption.MULTILINE),
    LITERAL(RegexOption.LITERAL),
    UNIX_LINES(RegexOption.UNIX_LINES),
    COMMENTS(RegexOption.COMMENTS),
    DOT_MATCHES_ALL(RegexOption.DOT_MATCHES_ALL),
    CANON_EQ(RegexOption.CANON_EQ);

    public final RegexOption option;
    public final int value;
    public final int mask;

    RegexFlag(RegexOption option) {
        this.option = option;
        this.value = option.getValue();
        this.mask = option.getMask();
    }
}
