package app.core;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** ktor's ClientHook: d = install(client, handler). */
public interface lz0 {
    void d(j91 client, SuspendLambda plugin);
}
