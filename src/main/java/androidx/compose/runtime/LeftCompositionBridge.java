package androidx.compose.runtime;

/**
 * Reaches Compose's package-private LeftCompositionCancellationException for o.rm1 (LaunchedEffectImpl copy).
 */
public final class LeftCompositionBridge {
    private LeftCompositionBridge() {
    }

    public static java.util.concurrent.CancellationException create() {
        return new LeftCompositionCancellationException();
    }
}
