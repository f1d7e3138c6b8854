/*
 * Builds, once at class load, two ktor attribute keys typed as ProgressListener, one for upload
 * and one for download progress, plus the BodyProgress client plugin. Each key's TypeInfo pairs
 * the listener's KClass with its KType. If resolving the KType throws, the key is still created,
 * with a null type.
 */
package app.core;

import io.ktor.client.content.ProgressListener;
import io.ktor.util.AttributeKey;

public abstract class ProgressAttributes {
    public static final AttributeKey uploadProgressKey;
    public static final AttributeKey downloadProgressKey;
    public static final io.ktor.client.plugins.api.ClientPlugin bodyProgressKey;

    static {
        kotlin.reflect.KClass uploadClass = ClassRefs.kotlinClass(ProgressListener.class);
        kotlin.reflect.KType downloadType = null;
        kotlin.reflect.KType uploadType = null;
        try {
            uploadType = ClassRefs.typeOf(ProgressListener.class);
        } catch (Throwable e) {
            // the type reference is optional; the key works without it
        }
        io.ktor.util.reflect.TypeInfo uploadKeyType = new io.ktor.util.reflect.TypeInfo(uploadClass, uploadType);
        // The names keep the two keys distinct, because both carry the same listener type
        // information.
        uploadProgressKey = new AttributeKey("UploadProgressListenerAttributeKey", uploadKeyType);
        kotlin.reflect.KClass downloadClass = ClassRefs.kotlinClass(ProgressListener.class);
        try {
            downloadType = ClassRefs.typeOf(ProgressListener.class);
        } catch (Throwable e) {
            // the type reference is optional; the key works without it
        }
        io.ktor.util.reflect.TypeInfo downloadKeyType = new io.ktor.util.reflect.TypeInfo(downloadClass, downloadType);
        downloadProgressKey = new AttributeKey("DownloadProgressListenerAttributeKey", downloadKeyType);
        // SwitchLambda with 1 is the install block, and ConfigFactory with 0 supplies the plugin's
        // configuration to createPlugin.
        SwitchLambda install = new SwitchLambda(1);
        bodyProgressKey = CoreUtils.createPlugin("BodyProgress", new ConfigFactory(0), install);
    }
}
