/*
 * Reads the JSON pool size once at class load from a system property, falling back to 2097152 when
 * the property is absent or not an integer.
 */
package app.core;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // An absent property makes this check throw; the catch turns that into a failure
            // result, which the code below treats as null.
            Intrinsics.checkNotNullExpressionValue(property, "getProperty(...)");
            result = ByteUtils.toIntOrNull(property);
        } catch (Throwable th) {
            result = StudyScreenKt.toErrorResult(th);
        }
        Integer num = (Integer) (result instanceof Failure ? null : result);
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
