@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonLiteralSerializer

/** The descriptor of kotlinx.serialization.json's JsonLiteral serializer (internal there). */
object ri1 {
    @JvmField
    val b: SerialDescriptor = JsonLiteralSerializer.descriptor
}
