package o;

import com.google.crypto.tink.daead.DeterministicAeadConfig;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class rl0 {
  public static final int a;

  // Checks the factory list, then registers the wrapper and, unless FIPS-only mode is on, the key manager.
  static {
    a = 0;
    try {
      DeterministicAeadConfig.register();
    } catch (GeneralSecurityException e) {
      throw new ExceptionInInitializerError(e);
    }
  }
}
