/*
 * Keeps three on/off flags, Marked, Suspects and UserProperties, as boolean items in one
 * PropertyStore. Each getter reads its key with false as the fallback, and each setter writes
 * BoolValue.TRUE or BoolValue.FALSE, so getState exposes the same store these accessors change.
 */
package app.core;

public class ReviewFlags implements StateSource {
    /**
     * Backing store shared with callers; getState returns this exact object, so outside edits show
     * up in the getters.
     */
    private final PropertyStore store;

    public ReviewFlags() {
        this(new PropertyStore());
    }

    @Override
    public PropertyStore getState() {
        return this.store;
    }

    public boolean isMarked() {
        PropertyStore propertyStore = this.store;
        // A key that was never set reads as false.
        return propertyStore.getBoolean(FontRef.of("Marked"), false);
    }

    public boolean isSuspects() {
        PropertyStore propertyStore = this.store;
        return propertyStore.getBoolean(FontRef.of("Suspects"), false);
    }

    public void setMarked(boolean z) {
        PropertyStore propertyStore = this.store;
        propertyStore.setItem(FontRef.of("Marked"), z ? BoolValue.TRUE : BoolValue.FALSE);
    }

    public void setSuspects(boolean z) {
        PropertyStore propertyStore = this.store;
        propertyStore.setItem(FontRef.of("Suspects"), z ? BoolValue.TRUE : BoolValue.FALSE);
    }

    public void setUserProperties(boolean z) {
        PropertyStore propertyStore = this.store;
        propertyStore.setItem(FontRef.of("UserProperties"), z ? BoolValue.TRUE : BoolValue.FALSE);
    }

    public boolean isUserProperties() {
        PropertyStore propertyStore = this.store;
        return propertyStore.getBoolean(FontRef.of("UserProperties"), false);
    }

    public ReviewFlags(PropertyStore propertyStore) {
        this.store = propertyStore;
    }
}
