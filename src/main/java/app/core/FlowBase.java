/*
 * Abstract subclass of SharedInstances that adds no members of its own.
 */
package app.core;

public abstract class FlowBase extends SharedInstances {
}
