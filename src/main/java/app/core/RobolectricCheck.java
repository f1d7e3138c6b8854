package app.core;

import android.os.Build;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * 通过 Build.FINGERPRINT 识别 Robolectric 测试环境
 */
public abstract class RobolectricCheck {

    /**
     * 运行于 Robolectric 时为 new AppUtils4(24)，否则为 null
     */
    public static final AppUtils4 robolectricSdk;

    static {
        // Robolectric 环境下 Build.FINGERPRINT 为 "robolectric"
        String lowerCase = Build.FINGERPRINT.toLowerCase(Locale.ROOT);
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

        // Only an exact match counts; any other fingerprint yields null.
        robolectricSdk = lowerCase.equals("robolectric")
                ? new AppUtils4(24)
                : null;
    }
}
