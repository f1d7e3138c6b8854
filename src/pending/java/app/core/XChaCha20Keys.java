/*
 * Builds four static objects once, at class load, around the Tink type URL for XChaCha20Poly1305
 * keys. wk2 and sk1 receive the same parsed type URL. xk2 and tk1 receive class literals instead.
 */
package app.core;

public abstract class XChaCha20Keys {
    public static final xk2 keyManager;
    public static final wk2 keyTemplateWrapper;
    public static final tk1 serializerWrapper;
    public static final sk1 keysetHandleWrapper;

    static {
        bu typeUrl = t04.b("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        keyManager = new xk2(m74.class);
        keyTemplateWrapper = new wk2(typeUrl);
        serializerWrapper = new tk1(k74.class);
        Binding binding = new Binding(29);
        keysetHandleWrapper = new sk1(typeUrl, binding);
    }
}
