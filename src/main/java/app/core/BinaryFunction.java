package app.core;

/** A two-argument Kotlin function (Function2): the name its implementors (LayoutUpdater, ContentLambda2, PageLoadSuspend) give it. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
}
