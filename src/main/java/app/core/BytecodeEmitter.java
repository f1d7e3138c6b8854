/*
 * Declares a sink for primitive values, strings, constants, field accesses, branches, pops and
 * casts. emitLabel and emitBranch return another emitter, so a caller can keep emitting on the
 * returned object.
 */
package app.core;

public interface BytecodeEmitter {

    void emitByte(byte byteValue);

    CompositeEmitter emitLabel(TypeDescriptor label);

    void emitShort(short shortValue);

    void emitInt(int intValue);

    void emitLong(long longValue);

    void emitFloat(float floatValue);

    void emitDouble(double doubleValue);

    void emitBoolean(boolean booleanValue);

    void emitChar(char charValue);

    void emitString(String stringValue);

    void emitLoadConstant(kotlinx.serialization.SerializationStrategy constant, Object annotation);

    void emitFieldAccess(TypeDescriptor road, int stroke);

    BytecodeEmitter emitBranch(TypeDescriptor gson);

    void emitPop();

    kotlinx.serialization.modules.SerializersModule emitCheckCast();

}
