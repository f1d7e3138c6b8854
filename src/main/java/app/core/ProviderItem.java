/*
 * Item subclass with an enabled flag, whose getFactory always returns one shared EnumCompanion
 * built with 9.
 */
package app.core;

public final class ProviderItem extends BaseItem implements FactoryProvider {
    public boolean enabled;

    public static final EnumCompanion factory = new EnumCompanion(9);

    @Override
    public final Object getFactory() {
        return factory;
    }
}
