/*
 * Abstract type that adds no members of its own to the class it extends.
 */
package app.core;

import app.core.w30;

public abstract class AbstractPanel extends w30 {
}
