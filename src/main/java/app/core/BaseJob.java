/*
 * Abstract subclass of ErrorPanel that declares no members and adds no behavior of its own.
 */
package app.core;

public abstract class BaseJob extends ErrorPanel {
}
