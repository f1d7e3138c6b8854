package o;

public final class lo3 {
   public final ch a;
   public ch b;

   /**
    * b starts equal to a; only b can be reassigned, so a always keeps the original.
    */
   public lo3(ch original) {
      this.a = original;
      this.b = original;
   }
}
