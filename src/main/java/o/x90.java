package o;

/**
 * GUESS: emoji2 views-helper EmojiCompatHandleKeyDownHelper (R8-merged, kind 10). The library
 * that holds it (emoji2-views-helper) is not in the build; lr0 only holds the instance, the key
 * handling goes through j20.
 */
public class x90 {
   public final int kind;

   public x90(int kind) {
      this.kind = kind;
   }
}
