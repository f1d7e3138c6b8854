package app.core;

import java.util.List;
import javax.net.ssl.SSLSocket;

/**
 * okhttp SocketAdapter (okhttp3.internal.platform.android, in okhttp's Android artifact only; the
 * served okhttp-jvm lacks it): getSelectedProtocol = getApplicationProtocol2, matchesSocket =
 * isAlpnSupported, configureTlsExtensions = setApplicationProtocols.
 */
public interface TlsProtocolAdapter {
    String getApplicationProtocol2(SSLSocket socket);

    boolean isAlpnSupported(SSLSocket socket);

    boolean isSupported();

    void setApplicationProtocols(SSLSocket socket, String host, List protocols);
}
