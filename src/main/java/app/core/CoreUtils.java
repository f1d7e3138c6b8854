package app.core;

import java.util.List;

/**
 * The Kotlin stdlib members of this app name; they delegate to Checks and CollectionUtils.
 * (materialize is Compose; execute, saveTopicNames and createPlugin are app/ktor calls, not here.)
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void requireNotNull(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }

    public static List listOf(Object... elements) {
        return ListUtils.listOf(elements);
    }

    /** Sends the request (NetworkClient.send); a RequestException goes on unchecked, as from Kotlin. */
    public static HttpResult execute(HttpRequest request) {
        try {
            return NetworkClient.send(request);
        } catch (RequestException e) {
            throw CoreUtils.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
    /** ktor createClientPlugin(name, createConfiguration, body). */
    public static io.ktor.client.plugins.api.ClientPlugin createPlugin(String name, kotlin.jvm.functions.Function0 createConfiguration, kotlin.jvm.functions.Function1 body) {
        return io.ktor.client.plugins.api.CreatePluginUtilsKt.createClientPlugin(name, createConfiguration, body);
    }
}
