/*
 * A binder interface marker whose DESCRIPTOR is built once at class load by replacing each '$' in
 * the literal with '.'.
 */
package app.core;

import android.os.IInterface;

public interface TrustedWebActivityCallback extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$trusted$ITrustedWebActivityCallback".replace('$', '.');
}
