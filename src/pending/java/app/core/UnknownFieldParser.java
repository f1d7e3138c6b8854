/*
 * Helpers for fields a protobuf message does not declare. getUnknownFields swaps the shared empty
 * set for a new mutable one on first use and stores it on the message. parseUnknownField reads the
 * field at the reader's current tag according to its wire type and adds it to the target set under
 * its rebuilt tag. It returns false only on an end-group tag.
 */
package app.core;

public final class UnknownFieldParser {
    public static UnknownFieldSet getUnknownFields(Object obj) {
        ProtoBase protoBase = (ProtoBase) obj;
        UnknownFieldSet unknownFieldSet = protoBase.unknownFields;
        // The identity check against the shared EMPTY set ensures fields are never added to that
        // shared instance; each message gets its own mutable set.
        if (unknownFieldSet == UnknownFieldSet.EMPTY) {
            unknownFieldSet = UnknownFieldSet.newMutable();
            protoBase.unknownFields = unknownFieldSet;
        }
        return unknownFieldSet;
    }

    public static boolean parseUnknownField(Object obj, Reader reader) {
        try {
            int tag = reader.tag;
            InputReader inputReader = (InputReader) reader.input;
            // The tag carries the field number above the low three bits and the wire type in them;
            // for example, tag 26 is field 3 with wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            // Wire type 4 ends a group. Returning false stops the nested-group
                            // loop below without adding anything.
                            if (wireType != 4) {
                                if (wireType != 5) {
                                    // Wire types 6 and 7 are not valid and raise a parse
                                    // exception.
                                    throw ProtoParseException.invalidWireType();
                                }
                                reader.requireWireType(5);
                                int fixed32 = inputReader.readFixed32();
                                ((UnknownFieldSet) obj).addField(fieldNumber << 3 | 5, fixed32);
                                return true;
                            }
                            return false;
                        }
                        UnknownFieldSet group = UnknownFieldSet.newMutable();
                        // For field 3 the start-group tag is 24 | 3 = 27 and the expected end tag
                        // is 24 | 4 = 28.
                        int groupTag = fieldNumber << 3;
                        int endGroupTag = groupTag | 4;
                        // Read nested fields until the end of input or the end-group tag.
                        while (reader.nextFieldNumber() != Integer.MAX_VALUE && parseUnknownField(group, reader)) {}
                        // If the input ends before an end-group tag, or a different end tag is
                        // read, the group is rejected.
                        if (endGroupTag != reader.tag) {
                            throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
                        }
                        // The nested set is made read-only before it is attached to the parent.
                        group.mutable = false;
                        ((UnknownFieldSet) obj).addField(groupTag | 3, group);
                        return true;
                    }
                    ByteSource bytes = reader.readBytes();
                    ((UnknownFieldSet) obj).addField(fieldNumber << 3 | 2, bytes);
                    return true;
                }
                reader.requireWireType(1);
                long fixed64 = inputReader.readFixed64();
                ((UnknownFieldSet) obj).addField(fieldNumber << 3 | 1, fixed64);
                return true;
            }
            reader.requireWireType(0);
            long varint = inputReader.readVarint64();
            ((UnknownFieldSet) obj).addField(fieldNumber << 3, varint);
            return true;
        } catch (Throwable th) {
            // Any failure, including checked exceptions from the reader, propagates unchanged,
            // without being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
