package app.core;

/** Options of a navigation to a route, as DispatchLambda 13 sets them. */
public final class RouteOptions {
    public boolean launchSingleTop;
    public boolean restoreState;
    public boolean saveState;
}
