package o;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class rl0 {
  public static final int a;

  // Checks the factory list, then registers the wrapper and, unless FIPS-only mode is on, the key manager.
  static {
    a = 0;
    l5[] factories = {new l5(ql0.class, 6)};
    HashMap map = new HashMap<>();
    l5 factory = factories[0];
    Class primitiveClass = factory.a;
    if (map.containsKey(primitiveClass)) {
      String message = "KeyTypeManager constructed with duplicate factories for primitive " + primitiveClass.getCanonicalName();
      throw new IllegalArgumentException(message);
    }
    map.put(primitiveClass, factory);
    Class firstPrimitiveClass = factories[0].a;
    Collections.unmodifiableMap(map);
    int configNameField = j03.CONFIG_NAME_FIELD_NUMBER;
    try {
      i03.h(tl0.b);
      if (!qs3.a()) {
        l5[] managerFactories = {new l5(ql0.class, 6)};
        i03.f(new n5(h7.class, managerFactories, 6), true);
      }
    } catch (GeneralSecurityException e) {
      throw new ExceptionInInitializerError(e);
    }
  }
}
