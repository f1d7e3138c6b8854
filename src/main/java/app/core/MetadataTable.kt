package app.core

import androidx.emoji2.text.flatbuffer.Table
import java.nio.ByteBuffer

/**
 * The emoji metadata root table found by AuthUtils.readFontHeader: a flatbuffer Table whose
 * buffer and position are the Table's own bb and bb_pos, plus the vtable start and size.
 */
class MetadataTable : Table() {
    var buffer: ByteBuffer?
        get() = bb
        set(value) {
            bb = value
        }

    var position: Int
        get() = bb_pos
        set(value) {
            bb_pos = value
        }

    var vtableStart: Int = 0

    var vtableSize: Short = 0
}
