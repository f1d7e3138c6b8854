/*
 * Wraps a parameter map; its text form is "Parameters " followed by getParams().
 */
package app.core;

import java.util.Map;

public final class ParameterValues extends BaseParameters implements ParametersSource {
   @Override
   public String toString() {
      return "Parameters " + this.getParams();
   }

   public ParameterValues(Map values) {
      super(values);
   }
}
