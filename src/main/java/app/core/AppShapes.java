package app.core;

/** The app's rounded shapes under the name SpeechDialogContent reads: ShapeTokens' 14 and 18 steps. */
public final class AppShapes {
    public static final ShapeSet medium = ShapeTokens.medium;
    public static final ShapeSet large = ShapeTokens.large;

    private AppShapes() {
    }
}
