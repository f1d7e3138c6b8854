package app.core;

public final class wz1 {
    /**
     * The keyboard action of ActionHandler2 kind 0 on its three states. GUESS: nothing in the first
     * commit constructs kind 0 and the body is not in it, so no state is changed here.
     */
    public static void d(androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third) {
    }
}
