package app.core;

/** okhttp's Response as the cache code sees it: g the body, b = newBuilder. */
public class c23 {
    public Object g;

    public b23 b() {
        final b23 builder = new b23();
        builder.g = this.g;
        return builder;
    }
}
