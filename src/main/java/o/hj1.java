package o;

import kotlin.jvm.internal.markers.KMappedMarker;

/** The read-only collection marker tp0 carries: the real kotlin KMappedMarker under the caller name. */
public interface hj1 extends KMappedMarker {
}
