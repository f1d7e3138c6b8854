/*
 * Passes a LoadContext and a DrawTarget unchanged to the BaseLoader constructor.
 */
package app.core;

public final class ContextLoader extends BaseLoader {
    public ContextLoader(LoadContext context, DrawTarget manager) {
        super(context, manager);
    }

}
