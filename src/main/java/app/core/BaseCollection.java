/*
 * Abstract Collection base that also carries MappedMarker and declares nothing itself.
 */
package app.core;

import java.util.Collection;

public abstract class BaseCollection implements Collection, MappedMarker {
}
