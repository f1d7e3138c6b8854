package o;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

/**
 * org.slf4j.ILoggerFactory under the name rl3 implements; b is its getLogger.
 */
public interface wb1 extends ILoggerFactory {
    cv1 b(String name);

    @Override
    default Logger getLogger(String name) {
        return b(name);
    }
}
