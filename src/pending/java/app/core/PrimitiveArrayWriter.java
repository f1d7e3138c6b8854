/*
 * Base class for serializers of primitive arrays, which wraps the element serializer's descriptor
 * in an ArrayDescriptor. serialize takes the size from collectionSize and calls the subclass's
 * writeContents between beginStructure and endStructure on the same descriptor. collectionIterator
 * always throws, so elements are never written as boxed objects.
 */
package app.core;

import java.util.Iterator;

public abstract class PrimitiveArrayWriter extends CollectionSerializerBase {
    public final ArrayDescriptor descriptor;

    public PrimitiveArrayWriter(ElementSerializer elementSerializer) {
        super(elementSerializer);
        Checks.paramNotNull("primitiveSerializer", elementSerializer);
        this.descriptor = new ArrayDescriptor(elementSerializer.getDescriptor());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(OutputEncoder encoder, Object obj) {
        int size = collectionSize(obj);
        // The encoder must actually be a StructureOutput, or this cast fails.
        OutputEncoder output = (StructureOutput) encoder;
        ArrayDescriptor arrayDescriptor = this.descriptor;
        Checks.paramNotNull("descriptor", arrayDescriptor);
        StructureOutput structure = output.beginStructure(arrayDescriptor);
        writeContents(structure, obj, size);
        structure.endStructure(arrayDescriptor);
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
    }

    public abstract void writeContents(StructureOutput output, Object obj, int size);
}
