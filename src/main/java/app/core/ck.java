package app.core;

import kotlin.text.Regex;

/**
 * RegisterAction's account input rules: username and password, each checked with e(text) = the
 * whole text matches (AccountRules holds the patterns).
 */
public final class ck {
    public static final Rule username = new Rule(AccountRules.INSTANCE.getAccountPattern());
    public static final Rule password = new Rule(AccountRules.INSTANCE.getPasswordPattern());

    private ck() {
    }

    /** One rule: e(text) = regex.matches(text). */
    public static final class Rule {
        public final Regex regex;

        public Rule(Regex regex) {
            this.regex = regex;
        }

        public boolean e(String text) {
            return this.regex.matches(text);
        }
    }
}
