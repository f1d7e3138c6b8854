/*
 * Extends KSerializer with access to child-element and type-parameter serializers.
 */
package app.core;
import kotlinx.serialization.KSerializer;

public interface TypeSerializer extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
