package app.core;

import org.bouncycastle.util.encoders.HexEncoder;

/**
 * BouncyCastle HexEncoder (HexCodec builds it as kind 8 of a merged table holder); data is the
 * encoder's own encodingTable.
 */
public class ByteArrayPool extends HexEncoder {
    public final Object data;

    public ByteArrayPool(int kind) {
        super();
        this.data = encodingTable;
    }
}
