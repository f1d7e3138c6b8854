/*
 * Retry filter that declines every failure and hands its job to the base.
 */
package app.core;

public final class NonRetryableFilter extends BaseRetryFilter {
   @Override
   public boolean shouldRetry(Throwable cause) {
      return false;
   }

   public NonRetryableFilter(kotlinx.coroutines.Job policy) {
      super(policy);
   }
}
