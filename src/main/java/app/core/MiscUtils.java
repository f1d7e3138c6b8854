package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function2;

public abstract class MiscUtils {

    /**
     * count must lie between 0 and 48. A negative count throws NegativeArraySizeException, and a
     * count above 48 throws IndexOutOfBoundsException. For example, copyFirst(3) gives {1, 2, 3}.
     */
    public static int[] copyFirst(int count) {
        int[] result = new int[count];
        System.arraycopy(SEQUENCE, 0, result, 0, count);
        return result;
    }

    /**
     * The float's hash is added before multiplying, and int overflow wraps silently.
     */
    public static int hashMix(int base, int factor, float value) {
        return (base + Float.hashCode(value)) * factor;
    }

    public static int sum4(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static String concatWithInts(int first, int second, String prefix, String middle, String suffix) {
        return (new StringBuilder(prefix)).append(first).append(middle).append(second).append(suffix).toString();
    }

    /**
     * Matching is case-sensitive: TTF gives 1, OTF 2, PFB 3. Null throws NullPointerException, and
     * any other name throws IllegalArgumentException.
     */
    public static int parseFontFormat(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("TTF")) {
            return 1;
        } else if (name.equals("OTF")) {
            return 2;
        } else if (name.equals("PFB")) {
            return 3;
        } else {
            throw new IllegalArgumentException("No enum constant com.tom_roush.pdfbox.pdmodel.font.FontFormat." + name);
        }
    }

    public static Object drawModifiedContent(EmptyModifier modifier, float size, Composer composer, CompositionLocal local) {
        StudyScreenKt.place(composer, androidx.compose.foundation.layout.c.g(modifier, size));
        return composer.consume(local);
    }

    /**
     * StringBuilder.append(Object) writes "null" for a null fragment.
     */
    public static String concatWithObject(String prefix, Object fragment, String suffix) {
        return (new StringBuilder(prefix)).append(fragment).append(suffix).toString();
    }

    /**
     * Returns normally only for null. Any other value throws ClassCastException.
     */
    public static void checkNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static FontRef twoFontRefs(String first, String second) {
        FontRef unused = new FontRef(first, true);
        return new FontRef(second, true);
    }

    public static FontLoader createFontLoader(String name) {
        ArgumentChecks.check(name);
        return new FontLoader(0);
    }

    public static Modifier layoutPadded(EmptyModifier modifier, float size, Composer composer, EmptyModifier next, float nextSize) {
        StudyScreenKt.place(composer, androidx.compose.foundation.layout.c.g(modifier, size));
        return androidx.compose.foundation.layout.c.e(next, nextSize);
    }

    /** layoutPadded for any modifier (the search dialog passes Modifier.Companion). */
    public static Modifier layoutPadded(Modifier modifier, float size, Composer composer, Modifier next, float nextSize) {
        StudyScreenKt.place(composer, androidx.compose.foundation.layout.c.g(modifier, size));
        return androidx.compose.foundation.layout.c.e(next, nextSize);
    }

    public static String concat2(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return (new StringBuilder(first)).append(second).append(third).toString();
    }

    public static void applyIndexed(int group, Composer composer, int slot, Function2 callback) {
        ComposeUpdaters.applyKeyHash(group, composer, slot, callback);
    }

    public static String concatStrings(String first, String second) {
        return (new StringBuilder(first)).append(second).toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Mutates the caller's builder and returns its entire contents, not just the appended part.
     */
    public static String appendFloatChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * A value of zero throws NullPointerException instead of returning -1.
     */
    public static int decrement(int value) {
        if (value != 0) {
            return value - 1;
        } else {
            throw null;
        }
    }

    /**
     * Mutates the caller's builder and returns its entire contents.
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder buildFive(String first, String second, String third, String fourth, String fifth) {
        return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth);
    }

    public static void appendFour(StringBuilder builder, int first, String second, int third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static FontRef threeFontRefs(String first, String second, String third) {
        FontRef unusedFirst = new FontRef(first, true);
        FontRef unusedSecond = new FontRef(second, true);
        return new FontRef(third, true);
    }

    public static void setPaddedContent(Composer composer, int group, EmptyModifier modifier, float size, Composer target) {
        composer.startReplaceGroup(group);
        StudyScreenKt.place(target, androidx.compose.foundation.layout.c.g(modifier, size));
    }

    public static void applyBoolean(EmptyModifier modifier, float size, Composer composer, boolean flag) {
        StudyScreenKt.place(composer, androidx.compose.foundation.layout.c.g(modifier, size));
        if (flag) composer.endNode(); else composer.endReplaceGroup();
    }

    /**
     * Restores the canvas before resizing the target.
     */
    public static void resetAndSetLong(androidx.compose.ui.graphics.drawscope.DrawContext target, long size) {
        target.getCanvas().restore();
        DrawContexts.setSize(target, size);
    }

    /**
     * Holds 1 through 48. Its length bounds the count accepted by copyFirst.
     */
    public static final int[] SEQUENCE;

    static {
        SEQUENCE = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48};
    }

    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void q(int group, Composer composer, int slot, Function2 block) {
        applyIndexed(group, composer, slot, block);
    }

    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void updateKeyHash(int group, Composer composer, int slot, Function2 block) {
        applyIndexed(group, composer, slot, block);
    }

    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void applyKeyHash(int group, Composer composer, int slot, Function2 block) {
        applyIndexed(group, composer, slot, block);
    }

    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void applyCompositeKeyHash(int group, Composer composer, int slot, Function2 block) {
        applyIndexed(group, composer, slot, block);
    }

    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void updateCompositeKeyHash(int group, Composer composer, int slot, Function2 block) {
        applyIndexed(group, composer, slot, block);
    }

    /** Appends a, first, b, second (a piece of an outlined string build). */
    public static void appendPair(StringBuilder sb, int a, String first, int b, String second) {
        sb.append(a);
        sb.append(first);
        sb.append(b);
        sb.append(second);
    }

    /** Appends value and text; returns the built string. */
    public static String appendAndBuild(StringBuilder sb, int value, String text) {
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }

    /** Appends value and text; returns the built string (the end of a data class's toString). */
    public static String concatFields(StringBuilder sb, int value, String text) {
        return appendAndBuild(sb, value, text);
    }

    /** (acc + Float.hashCode(value)) * factor, see HashChain. */
    public static int combineFloat(int acc, int factor, float value) {
        return HashChain.hashFloat(acc, factor, value);
    }

    /** Spacer(Modifier.height(height)), then returns fillModifier.fillMaxWidth(fraction) (an outlined pair of calls). */
    public static Modifier spacedFill(Modifier spacerModifier, float height, Composer composer, Modifier fillModifier, float fraction) {
        ContentContainer.spacer(composer, androidx.compose.foundation.layout.c.g(spacerModifier, height));
        return androidx.compose.foundation.layout.c.e(fillModifier, fraction);
    }

    /** Spacer(Modifier.height(height)), then returns composer.consume(local) (an outlined pair of calls). */
    public static Object spacedLocal(Modifier spacerModifier, int height, Composer composer, CompositionLocal local) {
        ContentContainer.spacer(composer, androidx.compose.foundation.layout.c.g(spacerModifier, height));
        return composer.consume(local);
    }

    /** The same as concatWithInts, under the name PracticeRequest and PracticeButtonContent call. */
    public static String interleave(int first, int second, String prefix, String middle, String suffix) {
        return concatWithInts(first, second, prefix, middle, suffix);
    }

    /** The same as concat2. */
    public static String concat(String first, String second) {
        return concat2(first, second);
    }

    /** The same as appendFour, under the name TtsPlayState calls. */
    public static void appendIntPair(StringBuilder builder, int first, String second, int third, String fourth) {
        appendFour(builder, first, second, third, fourth);
    }

    /** The same as appendFour, under the name PaceInput calls. */
    public static void appendFields(StringBuilder builder, int first, String second, int third, String fourth) {
        appendFour(builder, first, second, third, fourth);
    }

    /** The same as buildFive (start of a data class's toString). */
    public static StringBuilder l(String first, String second, String third, String fourth, String fifth) {
        return buildFive(first, second, third, fourth, fifth);
    }

    /** The same as buildFive (start of a data class's toString). */
    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return buildFive(first, second, third, fourth, fifth);
    }

    /** first + a + second + b + third, see Formatter.startBuilder. */
    public static String join(int a, int b, String first, String second, String third) {
        return Formatter.startBuilder(a, b, first, second, third).toString();
    }

    /** prefix + first + middle + second + suffix (SpeechDialogContent's texts), see concatWithInts. */
    public static String format(int first, int second, String prefix, String middle, String suffix) {
        return concatWithInts(first, second, prefix, middle, suffix);
    }

    /** startReplaceGroup(group) then a Spacer of height size, see setPaddedContent. */
    public static void startGroupWithSpacer(Composer composer, int group, EmptyModifier modifier, float size, Composer target) {
        setPaddedContent(composer, group, modifier, size, target);
    }

    /** A Spacer of height size, then fillMaxWidth(fraction) of the second modifier (the error box's start). */
    public static androidx.compose.ui.Modifier spacerThenFillWidth(EmptyModifier modifier, float size, Composer composer,
            EmptyModifier next, float fraction) {
        StudyScreenKt.place(composer, androidx.compose.foundation.layout.c.g(modifier, size));
        return androidx.compose.foundation.layout.c.e(next, fraction);
    }

    /** applyBoolean under the name QuizCardContent calls: a spacer, then the group or node end. */
    public static void spacerAndEndGroup(EmptyModifier modifier, float size, Composer composer, boolean flag) {
        applyBoolean(modifier, size, composer, flag);
    }

    /** first + second + third (DocumentExtractor's zip part paths), see concatThreeStrings. */
    public static String joinThree(String first, String second, String third) {
        return concatThreeStrings(first, second, third);
    }

    /** The same as concat2, under the name AnswerResultContent calls. */
    public static String concatText(String first, String second) {
        return concat2(first, second);
    }
}
