/*
 * Pairs a Set a with an optional ChapterPanel b. Shared instance c holds an empty set and null.
 * Method a checks hostname for null and then looks at the set's first element. With c's empty set
 * it simply returns.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.core.Action;
import app.core.ChapterPanel;
import app.core.CollectionJoins;
import kotlin.jvm.internal.Intrinsics;

public final class py {
  public static final py c;
  public final Set a;
  public final ChapterPanel b;

  static {
      ArrayList list = new ArrayList();
      c = new py(CollectionJoins.toSet(list), null);
  }

  public py(final Set a, final ChapterPanel b) {
    this.a = a;
    this.b = b;
  }

  public final void a(final String hostname, final Action certificateSource) {
    Intrinsics.checkNotNullParameter(hostname, "hostname");
    Iterator iterator = ((Iterable) this.a).iterator();
    if (iterator.hasNext()) {
      iterator.next().getClass();
      throw new ClassCastException();
    }
  }

  @Override
  public final boolean equals(final Object other) {
    if (other instanceof py) {
      py that = (py) other;
      return Intrinsics.areEqual(that.a, this.a) && Intrinsics.areEqual(that.b, this.b);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Adds 1517 to a's hash, multiplies by 41, then adds b's hash or 0 for null. An empty set
    // (hash 0) with null b gives 62197.
    int result = (this.a.hashCode() + 1517) * 41;
    result = result + (this.b != null ? this.b.hashCode() : 0);
    return result;
  }
}
