package app.core;

/**
 * A vector path command: Compose's PathNode (sealed, so Java commands such as RelativeLineTo extend
 * this stand-in). The constructor's int is the default-argument mask of PathNode(isCurve, isQuad);
 * a command built with both defaults has neither flag.
 */
public abstract class PathCommand {
    public final boolean isCurve;
    public final boolean isQuad;

    public PathCommand(int defaultsMask) {
        this.isCurve = false;
        this.isQuad = false;
    }
}
