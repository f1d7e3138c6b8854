/*
 * Returns a new byte array of the requested length filled from a per-thread SecureRandom.
 */
package app.core;

import java.security.SecureRandom;

public abstract class SecureRandomBytes {
    public static final PerThreadRandom secureRandom = new PerThreadRandom(8);

    public static byte[] randomBytes(int i) {
        byte[] bArr = new byte[i];
        ((SecureRandom) secureRandom.get()).nextBytes(bArr);
        return bArr;
    }
}
