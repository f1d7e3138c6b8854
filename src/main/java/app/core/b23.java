package app.core;

/** okhttp's Response.Builder: g the body, a = build. */
public class b23 {
    public Object g;

    public c23 a() {
        final c23 response = new c23();
        response.g = this.g;
        return response;
    }
}
