package app.core;

import io.ktor.util.StringValuesImpl;
import java.util.Map;
import java.util.Set;

/** ktor StringValuesImpl as ParametersImpl builds it (case-insensitive names); getParams() = entries(). */
public abstract class BaseParameters extends StringValuesImpl {
    public BaseParameters(Map values) {
        super(true, values);
    }

    public final Set getParams() {
        return entries();
    }
}
