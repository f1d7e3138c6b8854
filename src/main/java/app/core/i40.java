package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class i40 {
    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void q(int group, Composer composer, int slot, Function2 block) {
        ComposeUpdaters.applyKeyHash(group, composer, slot, block);
    }

    /** Appends the last field and the closing text of a generated toString(). */
    public static String k(StringBuilder sb, String value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    /** (acc + Float.hashCode(value)) * factor, see HashChain. */
    public static int a(int acc, int factor, float value) {
        return HashChain.hashFloat(acc, factor, value);
    }

    /** a + b + c (an R8 string-concatenation outline). */
    public static String g(String a, String b, String c) {
        return a + b + c;
    }
}
