package app.core;

/** The singleton CloudSync keeps a reference to (CloudSync.storeRegistry); nothing reads it. */
public final class StoreRegistry {
    public static final StoreRegistry INSTANCE = new StoreRegistry();

    private StoreRegistry() {
    }
}
