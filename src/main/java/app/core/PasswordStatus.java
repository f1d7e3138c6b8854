package app.core;

/**
 * GET /api/auth/password (TaskCoroutine kind 8): the login method (null when blank), whether a
 * password is set, and whether changing it asks for the old one.
 */
public final class PasswordStatus {
    public final String loginMethod;
    public final boolean hasPassword;
    public final boolean requireOldPassword;

    public PasswordStatus(String loginMethod, boolean hasPassword, boolean requireOldPassword) {
        this.loginMethod = loginMethod;
        this.hasPassword = hasPassword;
        this.requireOldPassword = requireOldPassword;
    }
}
