package app.core;

/** okhttp's AndroidSocketAdapter over the given OpenSSLSocketImpl class. */
public class ie implements pg3 {
    public final Class<?> a;

    public ie(final Class<?> sslSocketClass) {
        this.a = sslSocketClass;
    }
}
