package app.core;

public final class BooleanSourceAdapter implements EnabledSource {
    public final SourceHolder source;

    public BooleanSourceAdapter(SourceHolder sourceHolder) {
        this.source = sourceHolder;
    }

    @Override
    public final boolean isEnabled() {
        // Read on every call, not cached; source must be a BaseItem or the cast fails.
        return ((BaseItem) this.source).attrs.enabled;
    }
}
