/*
 * Holds a single ResultWrapper in an immutable field.
 */
package app.core;

public final class ResultHolder2 {
    public final ResultWrapper wrapped;

    public ResultHolder2(ResultWrapper resultWrapper) {
        this.wrapped = resultWrapper;
    }
}
