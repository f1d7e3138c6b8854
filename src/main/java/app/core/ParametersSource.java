package app.core;

/** ktor Parameters under the name ParameterValues implements. */
public interface ParametersSource extends io.ktor.http.Parameters {
}
