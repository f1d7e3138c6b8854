/*
 * Supplies one shared CancellationException whose fillInStackTrace records no frames, so throwing
 * it repeatedly never captures a stack.
 */
package app.core;

import java.util.concurrent.CancellationException;

// 不记录堆栈的取消异常
public final class LightweightCancellation extends CancellationException {
    // 单例实例
    public static final LightweightCancellation instance = new LightweightCancellation();

    @Override
    public final Throwable fillInStackTrace() {
        // 使用空堆栈，避免捕获堆栈跟踪
        setStackTrace(Ranges.emptyStackTrace);
        return this;
    }
}
