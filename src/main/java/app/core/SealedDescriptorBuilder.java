/*
 * Fills serial descriptors for a kotlinx.serialization SealedClassSerializer, acting as the lambda
 * passed to buildSerialDescriptor. At caseIndex 0 it gives the outer descriptor a string element
 * "type" and an element "value". The "value" descriptor is built with a new instance of this class
 * at caseIndex 1. That inner pass adds one element for each entry of
 * SealedSerializers.subclassDescriptors, named by the entry's key. Both passes read the same
 * serializer and return Unit.
 */
package app.core;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.jvm.internal.Intrinsics;

public final class SealedDescriptorBuilder implements Function1 {
    /**
     * 0 builds the outer type/value layout; any other value lists the subclass descriptors.
     */
    public final int caseIndex;
    public final SealedClassSerializer serializer;

    public SealedDescriptorBuilder(SealedClassSerializer sealedClassSerializer, int i) {
        this.caseIndex = i;
        this.serializer = sealedClassSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildSerialDescriptor");
                // "type" is a non-optional string element with no annotations.
                classSerialDescriptorBuilder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), EmptyList.INSTANCE, false);
                final SealedClassSerializer sealedClassSerializer = this.serializer;
                // The inner name embeds the base class's simple name, so a base class Shape yields
                // "kotlinx.serialization.Sealed<Shape>", with CONTEXTUAL kind and no
                // type-parameter descriptors.
                classSerialDescriptorBuilder.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Sealed<" + sealedClassSerializer.getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], new SealedDescriptorBuilder(sealedClassSerializer, 1)), EmptyList.INSTANCE, false);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildSerialDescriptor");
                // Elements are added in the map's entrySet iteration order, so the descriptor's
                // element indices follow that order.
                for (Map.Entry entry : (Set<Map.Entry>) SealedSerializers.subclassDescriptors(this.serializer).entrySet()) {
                    classSerialDescriptorBuilder.element((String) entry.getKey(), (SerialDescriptor) entry.getValue(), EmptyList.INSTANCE, false);
                }
                return Unit.INSTANCE;
        }
    }
}
