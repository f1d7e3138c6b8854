package app.core;

import java.util.Random;

/** The platform Random on API 34 and later: kotlin's PlatformThreadLocalRandom (ThreadLocalRandom.current()). */
public final class ModernPlatformSupport extends PlatformSupport {
    private final kotlin.random.jdk8.PlatformThreadLocalRandom platform = new kotlin.random.jdk8.PlatformThreadLocalRandom();

    @Override
    public Random getImpl() {
        return platform.getImpl();
    }
}
