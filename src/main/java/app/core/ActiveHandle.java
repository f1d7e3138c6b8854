package app.core;

import android.widget.Magnifier;

/**
 * Compose foundation's PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl (through MagnifierBridge):
 * show(sourceCenter, magnifierCenter) is its update with the zoom left unspecified (NaN); the platform
 * Magnifier is also kept in the field magnifier.
 */
public class ActiveHandle extends MagnifierBridge {
    protected final Magnifier magnifier;

    public ActiveHandle(Magnifier magnifier) {
        super(magnifier);
        this.magnifier = magnifier;
    }
}
