/*
 * Builds, once at class load, the helper objects for Tink's ChaCha20Poly1305 key: one type URL
 * shared by the matcher and the parser, plus class holders for the parameters class and the key
 * class.
 */
package app.core;

public abstract class TinkKeyTemplates
{
    public static final TypeUrlMatcher chaChaKeyManager;
    public static final ClassHolder chaChaKeySerializer;
    public static final KeyClassHolder chaChaKeyTemplate;
    public static final TypeUrlKeyParser chaChaKeyParams;
    
    static {
        final ByteArrayValue typeUrl = AsciiBytes.fromAscii("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        chaChaKeySerializer = new ClassHolder(ChaChaParameters.class);
        chaChaKeyManager = new TypeUrlMatcher(typeUrl);
        chaChaKeyTemplate = new KeyClassHolder(ChaChaKey.class);
        chaChaKeyParams = new TypeUrlKeyParser(typeUrl, new Binding(5));
    }
}
