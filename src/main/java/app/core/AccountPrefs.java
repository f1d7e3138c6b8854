package app.core;

/** The login token and server base under the names AiClient.estimateStudyRounds calls (AuthUtils). */
public final class AccountPrefs {
    private AccountPrefs() {
    }

    public static String getToken(AppContext context) {
        return AuthUtils.getStoredToken(context);
    }

    public static String getBaseUrl(AppContext context) {
        return AuthUtils.getServerUrl(context);
    }
}
