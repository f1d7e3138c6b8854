/*
 * Job that exposes its parent handle and can be cancelled with a cause.
 */
package app.core;

public interface ChildLink extends JobBase {
    boolean cancelWith(Throwable th);

    JobHandle getParent();
}
