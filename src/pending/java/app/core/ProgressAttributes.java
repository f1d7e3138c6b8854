package app.core;

/**
 * The upload and download keys are built the same way from ProgressListener and differ only by
 * name. A failed typeOf leaves the type reference null. bodyProgressKey is a plugin named
 * BodyProgress, not an AttributeKey.
 */
public abstract class ProgressAttributes {
    public static final AttributeKey uploadProgressKey;
    public static final AttributeKey downloadProgressKey;
    public static final ProgressPlugin bodyProgressKey;

    static {
        ClassRef uploadClass = ClassRefs.kotlinClass(ProgressListener.class);
        TypeRef downloadType = null;
        TypeRef uploadType = null;
        try {
            uploadType = ClassRefs.typeOf(ProgressListener.class);
        } catch (Throwable e) {
            // the type reference is optional; the key works without it
        }
        AttributeKeyType uploadKeyType = new AttributeKeyType(uploadClass, uploadType);
        uploadProgressKey = new AttributeKey("UploadProgressListenerAttributeKey", uploadKeyType);
        ClassRef downloadClass = ClassRefs.kotlinClass(ProgressListener.class);
        try {
            downloadType = ClassRefs.typeOf(ProgressListener.class);
        } catch (Throwable e) {
            // the type reference is optional; the key works without it
        }
        AttributeKeyType downloadKeyType = new AttributeKeyType(downloadClass, downloadType);
        downloadProgressKey = new AttributeKey("DownloadProgressListenerAttributeKey", downloadKeyType);
        SwitchLambda install = new SwitchLambda(1);
        bodyProgressKey = CoreUtils.createPlugin("BodyProgress", new ConfigFactory(0), install);
    }
}
