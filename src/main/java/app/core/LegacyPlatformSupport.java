package app.core;

import java.util.Random;

/** The platform Random below API 34: kotlin's FallbackThreadLocalRandom (one java.util.Random per thread). */
public final class LegacyPlatformSupport extends PlatformSupport {
    private final kotlin.random.FallbackThreadLocalRandom platform = new kotlin.random.FallbackThreadLocalRandom();

    @Override
    public Random getImpl() {
        return platform.getImpl();
    }
}
