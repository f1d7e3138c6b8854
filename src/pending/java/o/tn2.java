package o;

public abstract class tn2
        implements sc0 {

    public final Object a;

    /**
     * context is passed to sg1.s under its parameter name before it is stored.
     */
    public tn2(Object context) {
        super();
        sg1.s("context", context);

        this.a = context;
    }

    public abstract Object e(Object subject, ab0 continuation);

    public abstract Object c();

    public abstract Object b(Object subject, bb0 continuation);

    public abstract Object d(ab0 continuation);


}
