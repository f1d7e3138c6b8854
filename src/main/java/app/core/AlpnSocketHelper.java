/*
 * Adapts a Bouncy Castle TLS socket to the TlsProtocolAdapter interface used for ALPN negotiation.
 * Availability comes from a static BouncyCastleCheck flag, the negotiated protocol is read from
 * the socket after the handshake, and outgoing protocol names are written into the socket's
 * parameters before it. Every socket passed in is cast to BCSSLSocket, so plain JSSE sockets fail
 * with ClassCastException.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class AlpnSocketHelper implements TlsProtocolAdapter {
    public static final AlpnHelperFactory bcAlpnHelper = new AlpnHelperFactory();

    @Override
    public final String getApplicationProtocol2(SSLSocket socket) {
        // Bouncy Castle can report no protocol as either null or an empty string, and both are
        // returned as null.
        String applicationProtocol = ((BCSSLSocket) socket).getApplicationProtocol();
        return (applicationProtocol == null || applicationProtocol.equals("")) ? null : applicationProtocol;
    }

    @Override
    public final boolean isAlpnSupported(SSLSocket socket) {
        return false;
    }

    @Override
    public final boolean isSupported() {
        boolean available = BouncyCastleCheck.available;
        return BouncyCastleCheck.available;
    }

    @Override
    public final void setApplicationProtocols(SSLSocket socket, String host, List protocols) {
        // Parameters are copied out, changed and written back only when isAlpnSupported accepts
        // the socket; otherwise the socket is left untouched.
        if (isAlpnSupported(socket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) socket;
            BCSSLParameters parameters = bcSocket.getParameters();
            okhttp3.internal.platform.Platform platform = okhttp3.internal.platform.Platform.Companion.get();
            // The protocol list is turned into name strings by AppUtils4 before being stored as an
            // array.
            parameters.setApplicationProtocols((String[]) AppUtils4.toProtocolNames(protocols).toArray(new String[0]));
            bcSocket.setParameters(parameters);
        }
    }
}
