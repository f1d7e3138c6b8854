package app.core;

import okhttp3.internal.platform.BouncyCastlePlatform;

/** okhttp BouncyCastlePlatform.isSupported: BouncyCastle JSSE is on the class path. */
public final class BouncyCastleCheck {
    public static final boolean available = BouncyCastlePlatform.Companion.isSupported();

    private BouncyCastleCheck() {
    }
}
