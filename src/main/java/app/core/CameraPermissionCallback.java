package app.core;

import android.app.Application;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The camera-permission result of FilePicker.takePhoto: granted continues with launchCamera,
 * refused gives onResult null (as launchCamera does when there is no activity).
 */
public final class CameraPermissionCallback implements Function1 {
    public final Application appContext;
    public final Function1 onResult;

    public CameraPermissionCallback(Application appContext, Function1 onResult) {
        this.appContext = appContext;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object result) {
        if (Boolean.TRUE.equals(((Map) result).get("android.permission.CAMERA"))) {
            FilePicker.launchCamera(this.onResult, this.appContext);
        } else {
            this.onResult.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
