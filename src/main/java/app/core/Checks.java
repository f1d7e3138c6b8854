package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

/**
 * The Kotlin runtime's null and equality checks under the app's name. Each member calls the
 * kotlin.jvm.internal.Intrinsics check it stands for; where a name is passed, it comes first at
 * the call sites, so it is passed on second. NullChecks, CoreHelpers, RuntimeChecks, KtRuntime,
 * KtUtils, RuntimeHelpers and CoreUtils delegate here.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Throws NullPointerException when a non-null parameter (or receiver) is null. */
    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkParam(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void paramNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void requireNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void notNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    /** Throws NullPointerException when a value that must not be null is null. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void notNull(Object value) {
        checkNotNull(value);
    }

    /** Throws NullPointerException when a platform call's result, named by the expression, is null. */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    /** Throws UninitializedPropertyAccessException for the named lateinit property. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** A failed require(...): throws IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidArgument(String message) {
        illegalArgument(message);
    }

    public static void throwIllegalArgument(String message) {
        illegalArgument(message);
    }

    public static void failArgument(String message) {
        illegalArgument(message);
    }

    public static void fail(String message) {
        illegalArgument(message);
    }

    /** A failed check(...) / error(...): throws IllegalStateException with the message. */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 composableLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }

    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 rememberLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }
}
