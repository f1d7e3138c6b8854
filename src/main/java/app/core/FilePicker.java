/*
 * Opens system pickers and the camera, and copies picked content into files in the app's cache. A
 * camera capture first checks the CAMERA permission and asks for it through AppHolder when it is
 * missing. The photo is then written into a new cache file that is shared through FileProvider.
 * copyUriToFile picks a file extension from the display name, then from the MIME table, then from
 * the MIME subtype, and only then copies the stream. Results go back through the Function1
 * callbacks, which are wrapped in LambdaWrapper or PickerResultCallback objects and passed to
 * AppHolder.b.
 */
package app.core;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import cn.juhua.android.XuexiApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

public abstract class FilePicker {
    /**
     * copyUriToFile reads this as a Map keyed by lower-case MIME type; a type not listed here
     * falls through to the subtype or to "bin".
     */
    public static final Object MIME_EXTENSIONS = CollectionJoins.V(new ChunkPair("application/pdf", "pdf"), new ChunkPair("application/msword", "doc"), new ChunkPair("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx"), new ChunkPair("application/vnd.ms-powerpoint", "ppt"), new ChunkPair("application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx"), new ChunkPair("text/plain", "txt"), new ChunkPair("text/markdown", "md"), new ChunkPair("image/jpeg", "jpg"), new ChunkPair("image/png", "png"), new ChunkPair("image/webp", "webp"), new ChunkPair("image/gif", "gif"), new ChunkPair("image/heic", "heic"));

    public static final File createTempFile(String prefix, String ext) {
        Application appContext = AppHolder.a();
        File directory = new File(appContext.getCacheDir(), "picker");
        // mkdirs returns false when the folder already exists, so its result is ignored.
        directory.mkdirs();
        // Only a path is built here, e.g. picker/note_<millis>_<uuid>.jpg, and nothing is created
        // on disk yet; the time and a random UUID keep the names apart.
        return new File(directory, prefix + "_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + "." + ext);
    }

    public static final void takePhoto(Function1 onResult) {
        Application appContext = AppHolder.a();
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so the camera opens at once;
        // otherwise the permission request carries a CameraPermissionCallback that holds the
        // context and the callback.
        if (ContextPermissions.a(appContext, "android.permission.CAMERA") == 0) {
            launchCamera(onResult, appContext);
            return;
        }
        String[] permissions = {"android.permission.CAMERA"};
        AppHolder.c(permissions, new CameraPermissionCallback(appContext, onResult));
    }

    public static final void launchCamera(Function1 onResult, Application appContext) {
        XuexiApplication globalContext = AppHolder.application;
        // With no current activity nothing can be launched, so the callback gets null at once and
        // no temp file is made.
        if (AppHolder.activity == null) {
            onResult.invoke(null);
            return;
        }
        File tempFile = createTempFile("note", "jpg");
        String authority = appContext.getPackageName() + ".fileprovider";
        // getUriForFile throws unless a FileProvider is registered under this authority, the
        // package name plus ".fileprovider".
        Uri contentUri = FileProvider.getUriForFile(appContext, authority, tempFile);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", contentUri);
        // Flag 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, which lets the camera app write the
        // photo into the content URI passed as the "output" extra.
        intent.addFlags(2);
        AppHolder.b(intent, new LambdaWrapper(tempFile, 4, onResult));
    }

    public static final String copyUriToFile(Uri uri, String prefix) {
        Application app = AppHolder.a();
        Application app2 = AppHolder.a();
        String[] strArr = {"_display_name"};
        Object displayName;
        try {
            // Asks only for the display-name column; a null cursor, an empty cursor or any thrown
            // error leaves no usable name.
            Cursor cursorQuery = app2.getContentResolver().query(uri, strArr, null, null, null);
            if (cursorQuery == null) {
                displayName = null;
            } else {
                Closeable closeable = (Closeable) cursorQuery;
                try {
                    Cursor it = (Cursor) closeable;
                    if (it.moveToFirst()) {
                        displayName = it.getString(0);
                    } else {
                        displayName = null;
                    }
                } catch (Throwable th) {
                    // Closes the cursor with the pending error passed along, then rethrows so that
                    // the outer catch turns the error into a Failure.
                    UiHelpers.closeSafely(closeable, th);
                    throw th;
                }
                closeable.close();
            }
        } catch (Throwable th) {
            displayName = StudyScreenKt.toErrorResult(th);
        }
        String str = (String) (displayName instanceof Failure ? null : displayName);
        String extension;
        if (str != null) {
            // Lower-casing uses Locale.ROOT, so the result does not depend on the device language.
            extension = StringUtils.I0(str, '.', "").toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
            // An extension that the w0 check rejects, or that is longer than 8 characters, is
            // dropped so the MIME type decides instead.
            if (StringUtils.w0(extension) || extension.length() > 8) {
                extension = null;
            }
        } else {
            extension = null;
        }
        if (extension == null) {
            String type = app2.getContentResolver().getType(uri);
            String mimeType;
            if (type != null) {
                mimeType = type.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(mimeType, "toLowerCase(...)");
            } else {
                mimeType = null;
            }
            // The lookup uses the lower-cased type, so "IMAGE/PNG" from a provider still maps to
            // "png".
            extension = (String) ((Map) MIME_EXTENSIONS).get(mimeType);
            if (extension == null) {
                // "bin" stays only when no MIME type is known, or when the string derived from it
                // fails the w0 check.
                extension = "bin";
                if (mimeType != null) {
                    String subtype = StringUtils.L0(8, ByteUtils.g0(StringUtils.I0(mimeType, '/', mimeType), "+", ""));
                    if (!StringUtils.w0(subtype)) {
                        extension = subtype;
                    }
                }
            }
        }
        File file = createTempFile(prefix, extension);
        Object result;
        try {
            InputStream input = app.getContentResolver().openInputStream(uri);
            // If the provider returns no stream, the method returns null without copying.
            if (input == null) {
                return null;
            }
            try {
                FileOutputStream output = new FileOutputStream(file);
                try {
                    Toaster.D(input, output);
                } catch (Throwable th) {
                    UiHelpers.closeSafely(output, th);
                    throw th;
                }
                output.close();
            } catch (Throwable th) {
                UiHelpers.closeSafely(input, th);
                throw th;
            }
            input.close();
            result = file.getAbsolutePath();
        } catch (Throwable th) {
            // Any failure while opening, copying or closing becomes a Failure, which the return
            // turns into null, so callers get either an absolute path or null.
            result = StudyScreenKt.toErrorResult(th);
        }
        return (String) (!(result instanceof Failure) ? result : null);
    }

    public static final void pickDocument(List mimeTypes, Function1 onResult) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType(mimeTypes.size() == 1 ? (String) ListHelpers.x0(mimeTypes) : "*/*");
        if (mimeTypes.size() > 1) {
            intent.putExtra("android.intent.extra.MIME_TYPES", (String[]) mimeTypes.toArray(new String[0]));
        }
        AppHolder.b(intent, new PickerResultCallback(onResult, 1, (byte) 0));
    }

    public static final void pickImage(Function1 onResult) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        // ALLOW_MULTIPLE lets the user pick several images, and LOCAL_ONLY asks for content
        // already on the device.
        intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
        AppHolder.b(intent, new PickerResultCallback(onResult, 2, (byte) 0));
    }
}
