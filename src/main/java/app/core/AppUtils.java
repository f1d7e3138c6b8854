package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class AppUtils {
    private AppUtils() {
    }

    public static void showToast(String message) {
        Toaster2.show(message);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Toaster2.launch(scope, context, block, mask);
    }

    /** kotlinx.serialization's KClass.isInterface() (JVM: the Java class is an interface). */
    public static boolean isInterfaceType(kotlin.reflect.KClass kClass) {
        return kotlinx.serialization.internal.PlatformKt.isInterface(kClass);
    }

    /** Modifier.clip(shape). */
    public static androidx.compose.ui.Modifier withShape(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    /** Modifier.clip(shape), see withShape. */
    public static androidx.compose.ui.Modifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return withShape(modifier, shape);
    }

    /** graphicsLayer(shape, clip = true), that is Modifier.clip(shape) (StudyCardScreen's summary), as AuthUtils.withColorFilter. */
    public static androidx.compose.ui.Modifier withColorFilter(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return withShape(modifier, shape);
    }
}
