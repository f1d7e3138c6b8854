/*
 * Config type that hands two sources and an editor to BaseConfig and refuses to wrap any input.
 * Its static block fills two maps keyed by four object identifiers from ObjectIdConstants.
 */
package app.core;

import java.util.HashMap;

import app.core.u;

public final class ConfigDefaults extends BaseConfig {
   @Override
   public Collector2 wrap(ConfigInput input) {
      // Every call throws ClassCastException, whatever the input.
      throw new ClassCastException();
   }

   public ConfigDefaults(ConfigSource first, ConfigSource second, PrefsEditor editor) {
      super(first, second, editor);
   }

   static {
      HashMap<u, Integer> largeValues = new HashMap<>();
      HashMap<u, Integer> smallValues = new HashMap<>();
      u secondary = ObjectIdConstants.secondaryOid;
      // The same boxed value is reused, so 16 is stored for three keys.
      Integer value = 8;
      smallValues.put(secondary, value);
      u extension = ObjectIdConstants.extensionOid;
      value = 16;
      smallValues.put(extension, value);
      u keyUsage = ObjectIdConstants.keyUsageOid;
      smallValues.put(keyUsage, value);
      u extKeyUsage = ObjectIdConstants.extKeyUsageOid;
      smallValues.put(extKeyUsage, value);
      // In the larger map, secondary and keyUsage share 192, while extension gets 128 and
      // extKeyUsage gets 256.
      value = 192;
      largeValues.put(secondary, value);
      largeValues.put(extension, 128);
      largeValues.put(keyUsage, value);
      largeValues.put(extKeyUsage, 256);
   }
}
