package o;

/** kotlin.jvm.internal.Lambda under its obfuscated name, in package o (the same as app.core.qm1). */
public abstract class qm1 extends app.core.qm1 {
    protected qm1(int arity) {
        super(arity);
    }
}
