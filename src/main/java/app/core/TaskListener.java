/*
 * A marker interface that adds nothing to ListenerBase except a distinct type.
 */
package app.core;

public interface TaskListener extends ListenerBase
{
}
