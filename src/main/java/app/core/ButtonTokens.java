/*
 * Holds fifteen groups of button style constants, each made of a Color, Padding, Radius, Gap and
 * Shape field, all set once when the class is first loaded. The static block first fills the
 * reference fields, mostly by copying each group's value from the group before it, starting from
 * SharedInstances.secondary and two TextStyles styles. It then fills the long fields from literal
 * arguments passed to pa4.L and pa4.M. Because most copies read a field assigned a few lines
 * earlier, the order of the statements decides what each field receives.
 */
package app.core;

import androidx.compose.ui.text.font.FontFamily;
public abstract class ButtonTokens
{
    /**
     * Every group follows the same pattern: the Color field is typed FontFamily and the Shape
     * field ColorSet, and the static block is the only place any of them is set.
     */
    public static final FontFamily primaryColor;
    public static final long primaryPadding;
    public static final long primaryRadius;
    public static final long primaryGap;
    public static final ColorSet primaryShape;
    public static final FontFamily secondaryColor;
    public static final long secondaryPadding;
    public static final long secondaryRadius;
    public static final long secondaryGap;
    public static final ColorSet secondaryShape;
    public static final FontFamily tertiaryColor;
    public static final long tertiaryPadding;
    public static final long tertiaryRadius;
    public static final long tertiaryGap;
    public static final ColorSet tertiaryShape;
    public static final FontFamily disabledColor;
    public static final long disabledPadding;
    public static final long disabledRadius;
    public static final long disabledGap;
    public static final ColorSet disabledShape;
    public static final FontFamily pressedColor;
    public static final long pressedPadding;
    public static final long pressedRadius;
    public static final long pressedGap;
    public static final ColorSet pressedShape;
    public static final FontFamily focusedColor;
    public static final long focusedPadding;
    public static final long focusedRadius;
    public static final long focusedGap;
    public static final ColorSet focusedShape;
    public static final FontFamily hoveredColor;
    public static final long hoveredPadding;
    public static final long hoveredRadius;
    public static final long hoveredGap;
    public static final ColorSet hoveredShape;
    public static final FontFamily selectedColor;
    public static final long selectedPadding;
    public static final long selectedRadius;
    public static final long selectedGap;
    public static final ColorSet selectedShape;
    public static final FontFamily loadingColor;
    public static final long loadingPadding;
    public static final long loadingRadius;
    public static final long loadingGap;
    public static final ColorSet loadingShape;
    public static final FontFamily compactColor;
    public static final long compactPadding;
    public static final long compactRadius;
    public static final long compactGap;
    public static final ColorSet compactShape;
    public static final FontFamily largeColor;
    public static final long largePadding;
    public static final long largeRadius;
    public static final long largeGap;
    public static final ColorSet largeShape;
    public static final FontFamily smallColor;
    public static final long smallPadding;
    public static final long smallRadius;
    public static final long smallGap;
    public static final ColorSet smallShape;
    public static final FontFamily dangerColor;
    public static final long dangerPadding;
    public static final long dangerRadius;
    public static final long dangerGap;
    public static final ColorSet dangerShape;
    public static final FontFamily successColor;
    public static final long successPadding;
    public static final long successRadius;
    public static final long successGap;
    public static final ColorSet successShape;
    public static final FontFamily warningColor;
    public static final long warningPadding;
    public static final long warningRadius;
    public static final long warningGap;
    public static final ColorSet warningShape;
    
    static {
        // A qualified read such as ButtonTokens.primaryShape before its assignment compiles and
        // yields null, so each copy must stay below the line that assigns its source.
        primaryShape = TextStyles.secondaryStyle;
        // The chained assignment gives primaryColor and secondaryColor the same reference, and
        // each later Color field copies the one before it, so all fifteen Color fields end up
        // holding SharedInstances.secondary.
        secondaryColor = (primaryColor = SharedInstances.secondary);
        secondaryShape = ButtonTokens.primaryShape;
        tertiaryColor = ButtonTokens.secondaryColor;
        tertiaryShape = ButtonTokens.secondaryShape;
        disabledColor = ButtonTokens.tertiaryColor;
        disabledShape = ButtonTokens.tertiaryShape;
        pressedColor = ButtonTokens.disabledColor;
        pressedShape = ButtonTokens.disabledShape;
        focusedColor = ButtonTokens.pressedColor;
        focusedShape = ButtonTokens.pressedShape;
        hoveredColor = ButtonTokens.focusedColor;
        hoveredShape = ButtonTokens.focusedShape;
        selectedColor = ButtonTokens.hoveredColor;
        selectedShape = ButtonTokens.hoveredShape;
        loadingColor = ButtonTokens.selectedColor;
        loadingShape = ButtonTokens.selectedShape;
        compactColor = ButtonTokens.loadingColor;
        // Shapes split here: primary through loading carry TextStyles.secondaryStyle, while
        // compact starts a run with TextStyles.primaryStyle that large and small copy.
        compactShape = TextStyles.primaryStyle;
        largeColor = ButtonTokens.compactColor;
        largeShape = ButtonTokens.compactShape;
        smallColor = ButtonTokens.largeColor;
        smallShape = ButtonTokens.largeShape;
        dangerColor = ButtonTokens.smallColor;
        // danger reaches back to loadingShape and so gets TextStyles.secondaryStyle, whereas
        // success copies smallShape and warning copies success, giving both
        // TextStyles.primaryStyle.
        dangerShape = ButtonTokens.loadingShape;
        successColor = ButtonTokens.dangerColor;
        successShape = ButtonTokens.smallShape;
        warningColor = ButtonTokens.successColor;
        warningShape = ButtonTokens.successShape;
        // Paddings and gaps come from pa4.L with a double and radii from pa4.M with an int; from
        // disabled to loading the paddings step down 64.0, 52.0, 44.0, 40.0, 36.0, 32.0 alongside
        // radii 57, 45, 36, 32, 28, 24.
        primaryPadding = pa4.L(24.0);
        primaryRadius = pa4.M(16);
        primaryGap = pa4.L(0.5);
        secondaryPadding = pa4.L(20.0);
        secondaryRadius = pa4.M(14);
        secondaryGap = pa4.L(0.2);
        tertiaryPadding = pa4.L(16.0);
        tertiaryRadius = pa4.M(12);
        tertiaryGap = pa4.L(0.4);
        disabledPadding = pa4.L(64.0);
        disabledRadius = pa4.M(57);
        // disabledGap is the only value not taken straight from a single pa4 call: the result for
        // 0.2 is kept in l and passed to pa4.s, then rebuilt by pa4.U from jr3.c(l) and the bits
        // of l picked by 0xFF00000000L, bits 32 through 39.
        final long l = pa4.L(0.2);
        pa4.s(l);
        // negated value of l, keeping its unit bits
        disabledGap = pa4.U(-jr3.c(l), l & 0xFF00000000L);
        pressedPadding = pa4.L(52.0);
        pressedRadius = pa4.M(45);
        // pressed, focused, hovered, selected, loading and danger all use a gap of 0.0.
        pressedGap = pa4.L(0.0);
        focusedPadding = pa4.L(44.0);
        focusedRadius = pa4.M(36);
        focusedGap = pa4.L(0.0);
        hoveredPadding = pa4.L(40.0);
        hoveredRadius = pa4.M(32);
        hoveredGap = pa4.L(0.0);
        selectedPadding = pa4.L(36.0);
        selectedRadius = pa4.M(28);
        selectedGap = pa4.L(0.0);
        loadingPadding = pa4.L(32.0);
        loadingRadius = pa4.M(24);
        loadingGap = pa4.L(0.0);
        compactPadding = pa4.L(20.0);
        compactRadius = pa4.M(14);
        compactGap = pa4.L(0.1);
        largePadding = pa4.L(16.0);
        largeRadius = pa4.M(12);
        largeGap = pa4.L(0.5);
        smallPadding = pa4.L(16.0);
        smallRadius = pa4.M(11);
        smallGap = pa4.L(0.5);
        dangerPadding = pa4.L(28.0);
        dangerRadius = pa4.M(22);
        dangerGap = pa4.L(0.0);
        // success repeats primary's padding 24.0 and radius 16 with gap 0.2, and compact and
        // warning share secondary's 20.0 and 14.
        successPadding = pa4.L(24.0);
        successRadius = pa4.M(16);
        successGap = pa4.L(0.2);
        warningPadding = pa4.L(20.0);
        warningRadius = pa4.M(14);
        warningGap = pa4.L(0.1);
    }
}
