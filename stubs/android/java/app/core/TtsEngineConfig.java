// STAND-IN for the on-device neural speech engine (see SynthesisState): the engine set up with its
// model files. Synthesis goes to Debian's espeak-ng (`espeak-ng --stdout text`).
package app.core;

import android.os.Handler;
import java.util.concurrent.atomic.AtomicInteger;

/** The engine configured with the model, lexicon, tokens, dictionary dir and rule fsts. */
public final class TtsEngineConfig extends SynthesisState {
    public TtsEngineConfig(String modelPath, String lexicon, String tokens, String dictDir, String ruleFsts, AtomicInteger timeoutCount, Handler handler) {
        super(modelPath, lexicon, tokens, dictDir, ruleFsts, timeoutCount, handler);
    }
}
