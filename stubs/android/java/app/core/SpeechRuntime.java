// STAND-IN for the on-device neural speech engine's native runtime (see SynthesisState). The real
// engine loads its native library here; the stand-in synthesizes with Debian's espeak-ng
// (`espeak-ng --stdout text`), which needs nothing loaded.
package app.core;

/** Loads the engine's native code once before synthesis. */
public final class SpeechRuntime {
    private SpeechRuntime() {
    }

    public static void ensureLoaded(Object context) {
    }
}
