package app.core;

/** A parsed URL (ktor's Url): the whole string and its protocol. */
public final class UrlParts {
    public final String url;
    public final String urlString;
    public final Protocol protocol;
    /** ktor Url.user / Url.password: null when the URL has none. */
    public String user;
    public String password;

    public UrlParts(String urlString, Protocol protocol) {
        this.url = urlString;
        this.urlString = urlString;
        this.protocol = protocol;
    }

    /** ktor's URLProtocol: its name, e.g. "https". */
    public static final class Protocol {
        public final String name;

        public Protocol(String name) {
            this.name = name;
        }
    }
}
