/*
 * PrivilegedAction whose run returns a ServiceLoader for LoadableService bound to the given class
 * loader; providers are found lazily when it is iterated.
 */
package app.core;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader loader;

    public ServiceLoaderAction(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        return ServiceLoader.load(LoadableService.class, this.loader);
    }
}
