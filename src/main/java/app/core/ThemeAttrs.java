/*
 * Holds five fixed int arrays, attrsA to attrsE, with 5, 8, 10, 12 and 2 entries, each sorted in
 * ascending order.
 */
package app.core;

public abstract class ThemeAttrs {
   public static final int[] attrsA = new int[]{16843173, 16843551, 16844359, 2130903081, 2130903197};
   /**
    * Eight consecutive values.
    */
   public static final int[] attrsB = new int[]{2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178};
   public static final int[] attrsC = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903169, 2130903179, 2130903180, 2130903181, 2130903317};
   public static final int[] attrsD = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
       16844050, 16844051};
   /**
    * Starts with the same value as attrsA.
    */
   public static final int[] attrsE = new int[]{16843173, 16844052};
}
