package o;

import org.slf4j.Logger;

/**
 * org.slf4j.Logger under the name rl3 returns.
 */
public interface cv1 extends Logger {
}
