package app.core;

import javax.net.ssl.SSLSocket;

/**
 * okhttp BouncyCastleSocketAdapter.factory (a DeferredSocketAdapter.Factory, Android artifact only):
 * matches BouncyCastle sockets (the adapter it builds is AlpnSocketHelper).
 */
public final class AlpnHelperFactory {
    public boolean matchesSocket(SSLSocket socket) {
        return BouncyCastleCheck.available && socket instanceof org.bouncycastle.jsse.BCSSLSocket;
    }
}
