/*
 * Forwards the name, event queue and post-initialisation flag to SLF4J's SubstituteLogger, typed
 * as the cv1 logger.
 */
package o;

import java.util.Queue;
import org.slf4j.helpers.SubstituteLogger;

/**
 * org.slf4j.helpers.SubstituteLogger under the name rl3 creates.
 */
public class ql3 extends SubstituteLogger implements cv1 {
    public ql3(String name, Queue eventQueue, boolean createdPostInitialization) {
        super(name, eventQueue, createdPostInitialization);
    }
}
