/*
 * Extracts one component of a stored URL string, chosen by kind: 0 for the query, 1 for the path,
 * 2 for the user, 3 for the password, and any other value for the fragment. Each branch finds
 * delimiter positions with StringSearch and returns a substring of urlString. Branches 2 and 3
 * first check the already-parsed user or password on UrlParts, returning null when it is absent.
 */
package app.core;

public final class UrlPartReader implements Tic {
    public final int kind;
    public final UrlParts uri;

    public UrlPartReader(UrlParts urlParts, int i) {
        this.kind = i;
        this.uri = urlParts;
    }

    @Override // app.core.Tic
    public final Object run() {
        switch (this.kind) {
            case 0:
                String urlStr = this.uri.urlString;
                int queryStart = StringSearch.indexOf(urlStr, '?', 0, 6) + 1;
                if (queryStart == 0) {
                    return "";
                }
                int queryEnd = StringSearch.indexOf(urlStr, '#', queryStart, 4);
                if (queryEnd == -1) {
                    String substring = urlStr.substring(queryStart);
                    return substring;
                }
                String substring2 = urlStr.substring(queryStart, queryEnd);
                return substring2;
            case 1:
                String urlStr2 = this.uri.urlString;
                // "+ 3" skips the "://" after the scheme.
                int pathStart = StringSearch.indexOf(urlStr2, '/', this.uri.protocol.name.length() + 3, 4);
                if (pathStart == -1) {
                    return "";
                }
                int pathEnd = StringSearch.indexOf(urlStr2, '#', pathStart, 4);
                if (pathEnd == -1) {
                    String substring5 = urlStr2.substring(pathStart);
                    return substring5;
                }
                String substring6 = urlStr2.substring(pathStart, pathEnd);
                return substring6;
            case 2:
                String urlStr3 = this.uri.urlString;
                String user = this.uri.user;
                if (user == null) {
                    return null;
                }
                if (user.length() == 0) {
                    return "";
                }
                int userStart = this.uri.protocol.name.length() + 3;
                // The user name runs from just after "://" up to the first ':' or '@', whichever
                // comes first.
                String substring10 = urlStr3.substring(userStart, StringSearch.indexOfAny(urlStr3, new char[]{':', '@'}, userStart, false));
                return substring10;
            case 3:
                String urlStr4 = this.uri.urlString;
                String password = this.uri.password;
                if (password == null) {
                    return null;
                }
                if (password.length() == 0) {
                    return "";
                }
                // The password lies between the ':' that follows the scheme's "://" and the '@'.
                String substring12 = urlStr4.substring(StringSearch.indexOf(urlStr4, ':', this.uri.protocol.name.length() + 3, 4) + 1, StringSearch.indexOf(urlStr4, '@', 0, 6));
                return substring12;
            default:
                String urlStr5 = this.uri.urlString;
                int fragmentMark = StringSearch.indexOf(urlStr5, '#', 0, 6);
                if (fragmentMark == -1) {
                    return "";
                }
                // Everything after the '#' is the fragment; a URL ending in '#' yields "".
                int i = fragmentMark + 1;
                String substring13 = urlStr5.substring(i);
                return substring13;
        }
    }
}
