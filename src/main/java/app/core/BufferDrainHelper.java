/*
 * Drains a BinaryWriter passed as this interface; other implementations throw ClassCastException.
 */
package app.core;

public interface BufferDrainHelper {
    static void drainBuffer(BufferDrainHelper binaryWriterAdapter) {
        BinaryWriter writer = (BinaryWriter) binaryWriterAdapter;
        writer.drain(8, false, true);
    }
}
