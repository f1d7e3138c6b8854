package o;

/** The same merged class (app.core.mq) as package o's MappedKeys copy (nz1) names it. */
public final class mq {
    private mq() {
    }

    /** Key(nativeKeyCode), packed. */
    public static long p(int nativeKeyCode) {
        return app.core.mq.p(nativeKeyCode);
    }
}
