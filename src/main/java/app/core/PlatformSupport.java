package app.core;

/**
 * Kotlin's platform default Random (kotlin.random.AbstractPlatformRandom): RandomBase.IMPL, the
 * generator Random.Default hands its calls to, built on a java.util.Random that getImpl supplies.
 */
public abstract class PlatformSupport extends kotlin.random.AbstractPlatformRandom {
}
