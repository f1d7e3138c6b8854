/*
 * Provides word-level helpers for a ChaCha-style block permutation on a 16-int state. It offers a
 * quarter round, ten column-plus-diagonal double rounds, and a little-endian byte-to-int
 * conversion that builds the SIGMA words.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class ChaCha20Core {
    /**
     * Sixteen bytes become four little-endian ints, built once at class load.
     */
    public static final int[] SIGMA = toIntArray(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    // add, xor and rotate on four words of the state
    public static void quarterRound(int a, int b, int c, int d, int[] arr) {
        // Additions wrap modulo 2^32 through int overflow.
        arr[a] = arr[a] + arr[b];
        int x = arr[d] ^ arr[a];
        // Java masks int shift counts to five bits, so >>> -16 shifts by 16 and the pair rotates
        // left by 16. The later steps rotate by 12, 8 and 7 the same way.
        arr[d] = (x << 16) | (x >>> (-16));
        arr[c] = arr[c] + arr[d];
        int x2 = arr[b] ^ arr[c];
        arr[b] = (x2 << 12) | (x2 >>> (-12));
        arr[a] = arr[a] + arr[b];
        int x3 = arr[d] ^ arr[a];
        arr[d] = (x3 << 8) | (x3 >>> (-8));
        arr[c] = arr[c] + arr[d];
        int x4 = arr[b] ^ arr[c];
        arr[b] = (x4 << 7) | (x4 >>> (-7));
    }

    // ten double rounds: column rounds followed by diagonal rounds
    public static void permuteRounds(int[] iArr) {
        // The array is changed in place and must hold at least 16 ints.
        for (int i = 0; i < 10; i++) {
            quarterRound(0, 4, 8, 12, iArr);
            quarterRound(1, 5, 9, 13, iArr);
            quarterRound(2, 6, 10, 14, iArr);
            quarterRound(3, 7, 11, 15, iArr);
            quarterRound(0, 5, 10, 15, iArr);
            quarterRound(1, 6, 11, 12, iArr);
            quarterRound(2, 7, 8, 13, iArr);
            quarterRound(3, 4, 9, 14, iArr);
        }
    }

    public static int[] toIntArray(byte[] bArr) {
        // asIntBuffer covers only whole ints, so a length that is not a multiple of four drops its
        // trailing bytes.
        IntBuffer asIntBuffer = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] iArr = new int[asIntBuffer.remaining()];
        asIntBuffer.get(iArr);
        return iArr;
    }
}
