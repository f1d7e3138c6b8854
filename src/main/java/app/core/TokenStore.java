/*
 * Static pass-throughs to SecureStore that hold no state and hand each key and value on unchanged.
 */
package app.core;

/** SecureStore under the names the token callers use. */
public final class TokenStore {
    private TokenStore() {
    }

    /**
     * get, getToken and read make the same lookup, so they always return the same value for a key.
     */
    public static String get(String key) {
        return SecureStore.get(key);
    }

    public static String getToken(String key) {
        return SecureStore.get(key);
    }

    public static String read(String key) {
        return SecureStore.get(key);
    }

    /**
     * put and write are interchangeable, as are remove and delete.
     */
    public static void put(String key, String value) {
        SecureStore.put(key, value);
    }

    public static void write(String key, String value) {
        SecureStore.put(key, value);
    }

    public static void remove(String key) {
        SecureStore.remove(key);
    }

    public static void delete(String key) {
        SecureStore.remove(key);
    }
}
