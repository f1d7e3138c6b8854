/*
 * Builds and caches one Schema per message class in a concurrent map. On a miss it checks that the
 * class is a lite message, or extends the full runtime's generated class when that class is
 * loaded, and then fetches its MessageInfo. Flag bit 2 selects an extendable schema; otherwise a
 * generated schema is built with lite or full helpers, and extension support is included when bit
 * 1 is set. Threads that miss together may each build a schema, but putIfAbsent keeps the first
 * stored one and all of them return it.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {
    public static final SchemaCache INSTANCE = new SchemaCache();
    /**
     * Its target supplies the MessageInfo for each class.
     */
    public final PrefsEditor factory = new PrefsEditor(3);
    public final ConcurrentHashMap schemas = new ConcurrentHashMap();

    public final Schema schemaFor(Class cls) {
        Preconditions.checkParameter("messageType", cls);
        ConcurrentHashMap concurrentHashMap = this.schemas;
        Schema schema = (Schema) concurrentHashMap.get(cls);
        if (schema == null) {
            PrefsEditor prefsEditor = this.factory;
            // When generatedMessageClass is null, any class passes this check.
            if (!LiteMessage.class.isAssignableFrom(cls)) {
                Class generatedMessageClass = SchemaUtils.generatedMessageClass;
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(cls)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                }
            }
            MessageInfo messageInfo = ((MessageInfoSource) prefsEditor.target).infoFor(cls);
            int flags = messageInfo.flags;
            MessageBase defaultInstance = messageInfo.defaultInstance;
            // With bit 2 set, only the unknown-field handler, the extension handler and the
            // default instance are used.
            if ((flags & 2) == 2) {
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    schema = new ExtendableSchema(SchemaUtils.liteUnknownFields, Extensions.lite, defaultInstance);
                } else {
                    UnknownFieldHandler unknownFields = SchemaUtils.unknownFields;
                    ExtensionHandler fullExtensions = Extensions.full;
                    // The full path needs Extensions.full, and without it an IllegalStateException
                    // is thrown.
                    if (fullExtensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema = new ExtendableSchema(unknownFields, fullExtensions, defaultInstance);
                }
            } else if (LiteMessage.class.isAssignableFrom(cls)) {
                // Bit 1 decides whether the lite extension handler is passed or null.
                if ((messageInfo.flags & 1) == 1) {
                    schema = GeneratedSchema.create(messageInfo, InstanceFactories.lite, ListAccessors.lite, SchemaUtils.liteUnknownFields, Extensions.lite, MapAccessors.lite);
                } else {
                    schema = GeneratedSchema.create(messageInfo, InstanceFactories.lite, ListAccessors.lite, SchemaUtils.liteUnknownFields, null, MapAccessors.lite);
                }
            } else if ((messageInfo.flags & 1) == 1) {
                InstanceFactory instanceFactory = InstanceFactories.full;
                ListAccessor listAccessor = ListAccessors.full;
                UnknownFieldHandler unknownFields = SchemaUtils.unknownFields;
                ExtensionHandler fullExtensions = Extensions.full;
                if (fullExtensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = GeneratedSchema.create(messageInfo, instanceFactory, listAccessor, unknownFields, fullExtensions, MapAccessors.full);
            } else {
                // Without bit 1, the full path uses the unknown-field handler without extensions
                // and passes no extension handler.
                schema = GeneratedSchema.create(messageInfo, InstanceFactories.full, ListAccessors.full, SchemaUtils.unknownFieldsWithoutExtensions, null, MapAccessors.full);
            }
            // If another thread stored a schema first, that one is returned instead of the one
            // just built, so callers share a single instance.
            Schema schema2 = (Schema) concurrentHashMap.putIfAbsent(cls, schema);
            if (schema2 != null) {
                return schema2;
            }
        }
        return schema;
    }
}
