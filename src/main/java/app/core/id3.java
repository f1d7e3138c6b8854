package app.core;

import javax.net.ssl.SSLSocket;

/** okhttp's DeferredSocketAdapter.Factory: b = matchesSocket, c = create. */
public interface id3 {
    boolean b(SSLSocket sslSocket);

    pg3 c(SSLSocket sslSocket) throws NoSuchMethodException;
}
