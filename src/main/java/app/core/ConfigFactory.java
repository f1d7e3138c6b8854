package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * GUESS: the createConfiguration lambda of a ktor client plugin. Kind 0 (BodyProgress) has no
 * configuration and returns Unit, as createClientPlugin(name, body) does.
 */
public final class ConfigFactory implements Function0<Object> {
    public final int kind;

    public ConfigFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
