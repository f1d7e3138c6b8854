package app.core;

/** ktor's HttpClient as a ClientHook sees it: g is a pipeline, f(phase, block) = intercept. */
public abstract class j91 {
    public Pipeline g;

    public interface Pipeline {
        void f(Object phase, Object block);
    }
}
