package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.compose.material3.MinimumInteractiveModifier;

import cn.juhua.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function2;

/**
 * The parts of FileIo that nothing calls (the minifier merged library code and unused app
 * composables into FileIo): a title-font loader, a backtracking parser, snapshot read observation,
 * EditorInfo surrounding text, the labeled/icon buttons and scroll rows, tink key templates,
 * pooling-container listeners and a future's atomic helper. Kept here as they stood; they still
 * name classes nobody declares, so this file stays pending. It extends FileIo for the helpers it
 * uses unqualified.
 */
public abstract class FileIoLibrary extends FileIo {
    public static final LazyTextSpec defaultConfig =
            new LazyTextSpec(481685338, new ButtonContent(2), false);

    public static final ResultSupplier defaultExecutor = new ResultSupplier(3);

    /**
     * Copies the bundled font into the cache on first use and loads it from there. Returns null
     * instead of throwing when the font file cannot be turned into a Typeface.
     */
    public static FontHolder loadTitleFont() throws IOException {
        try {
            Context context = AppHolder.getContext();
            File dir = new File(context.getCacheDir(), "title_font");
            dir.mkdirs();
            File file = new File(dir, "LXGWWenKaiLite-Light.ttf");
            // A zero-length file counts as missing, so an empty copy from an earlier interrupted
            // attempt is written again.
            if (!file.exists() || file.length() == 0L) {
                InputStream in = context.getAssets().open("fonts/LXGWWenKaiLite-Light.ttf");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        Checks.checkNotNull(in);
                        Toaster.copy(in, out);
                    } catch (Throwable e) {
                        UiHelpers.closeFinally(out, e);
                        throw e;
                    }
                    out.close();
                } catch (Throwable th) {
                    UiHelpers.closeFinally(in, th);
                    throw th;
                }
                in.close();
            }
            Object typeface;
            // Typeface creation failures are captured as a failure value rather than thrown.
            try {
                typeface = Typeface.createFromFile(file);
            } catch (Throwable e) {
                typeface = ComposeSupport.createFailure(e);
            }
            if (ResultUtils.failureOf(typeface) != null) {
                file.getAbsolutePath();
            }
            Typeface loaded = (Typeface) (typeface instanceof Failure ? null : typeface);
            if (loaded == null) {
                return null;
            }
            EditorWrapper editorWrapper = new EditorWrapper(9, loaded);
            return new FontHolder(editorWrapper);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Backtracking parser that uses an explicit stack instead of recursion. Each state pairs a
     * container, a rule and a start position. The first branch that runs all its steps, reaches a
     * rule with no alternatives and ends exactly at the end of the input is returned. If every
     * branch fails, an UnmatchedException lists the errors collected from all of them.
     */
    public static ParseNode parseAll(ParseRule rule, CharSequence input, ParseNode initialContainer) {
        Checks.checkParameter("initialContainer", initialContainer);
        List<ParseError> errors = new ArrayList<>();
        List<ParseState> stack = ListUtils.mutableListOf(new ParseState[]{new ParseState(initialContainer, rule, 0)});
        outer:
        while (true) {
            // An empty stack means no branch is left to try, so every path has failed.
            ParseState state = stack.isEmpty() ? null : (ParseState) stack.remove(ListUtils.lastIndex(stack));
            if (state == null) {
                if (errors.size() > 1) {
                    Sorting.sortWith(errors, new Comparators(27));
                }
                String message;
                if (errors.size() == 1) {
                    // A single error reads like "Position 7: <text>". The text comes from invoking
                    // the stored action, so it is built only when the error is reported.
                    message = "Position " + errors.get(0).position + ": " + ((String) ((Action) errors.get(0).message).invoke());
                } else {
                    // The capacity is only a rough per-error estimate; the builder grows if
                    // needed.
                    StringBuilder sb = new StringBuilder(errors.size() * 33);
                    CollectionUtils.joinTo(errors, sb, ", ", ElementFormatter.INSTANCE, 56);
                    message = sb.toString();
                    Checks.checkValue("toString(...)", message);
                }
                throw new UnmatchedException(message);
            }
            // Each branch works on its own copy of the container, so a failed branch's steps never
            // leak into its siblings.
            ParseNode node = (ParseNode) ((ParseNode) state.container).copy();
            int position = state.position;
            ParseRule rule2 = state.rule;
            List sequence = rule2.steps;
            List alternatives = rule2.alternatives;
            int size = sequence.size();
            int i = 0;
            while (i < size) {
                ParseStep parseStep = (ParseStep) sequence.get(i);
                // A step returns the new position as an Integer on success or a ParseError on
                // failure. Any other result is treated as a programming error.
                Object parseRes = parseStep.consume(node, input, position);
                if (parseRes instanceof Integer) {
                    position = ((Number) parseRes).intValue();
                    i++;
                    continue;
                }
                if (!(parseRes instanceof ParseError)) {
                    throw new IllegalStateException("Unexpected parse result: " + parseRes);
                }
                errors.add((ParseError) parseRes);
                // One failing step abandons the whole branch, not just that step, and the next
                // stacked state is tried.
                continue outer;
            }
            // A rule without alternatives is a leaf. It succeeds only if the input is fully
            // consumed; otherwise trailing input is recorded as an error and the branch fails.
            if (alternatives.isEmpty()) {
                if (position == input.length()) {
                    return node;
                }
                errors.add(new ParseError(position, ParseMessages.TRAILING_INPUT));
                continue;
            }
            // Alternatives are pushed last to first, so the first alternative is popped and tried
            // first. Every alternative continues from this branch's node and position.
            int indices = alternatives.size() - 1;
            if (indices >= 0) {
                while (true) {
                    int i2 = indices - 1;
                    ParseRule branch = (ParseRule) alternatives.get(indices);
                    stack.add(new ParseState(node, branch, position));
                    if (i2 < 0) {
                        break;
                    } else {
                        indices = i2;
                    }
                }
            }
        }
    }

    /**
     * The invalidation scope is created once and cached on the tracker, so repeated calls observe
     * reads through the same scope.
     */
    public static final void observeReads(SnapshotReadTracker tracker, Action block) {
        BooleanSourceAdapter invalidateScope = tracker.invalidateScope;
        if (invalidateScope == null) {
            invalidateScope = new BooleanSourceAdapter((ScopedSource) tracker);
            tracker.invalidateScope = invalidateScope;
        }
        ((OwnerView) CoordinateMapper.requireOwner(tracker)).getSnapshotObserver()
                .observeReads(invalidateScope, DispatchMode.ON_READ, block);
    }

    /**
     * Publishes the text around the selection into the editor info for input methods. API 30 and
     * later use the platform call. Older versions put the same data into extras, and text longer
     * than 2048 chars is cut to a window around the selection.
     */
    public static void updateSurroundingText(EditorInfo editorInfo, CharSequence text) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            SurroundingTextCompat.setSurroundingText(editorInfo, text);
            return;
        }
        // Throws NullPointerException for null text before anything is written.
        text.getClass();
        if (sdkInt >= 30) {
            SurroundingTextCompat.setSurroundingText(editorInfo, text);
            return;
        }
        // The selection may be reversed, so anchor is always the smaller end and focus the larger.
        int selStart = editorInfo.initialSelStart;
        int selEnd = editorInfo.initialSelEnd;
        int anchor = selStart > selEnd ? selEnd : selStart;
        int focus = selStart > selEnd ? selStart : selEnd;
        int textLength = text.length();
        // A selection outside the text publishes no surrounding text rather than a wrong range.
        if (anchor < 0 || focus > textLength) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        // Only the low 12 bits of the input type are compared. For these three values no text is
        // published.
        int inputType = editorInfo.inputType & 4095;
        if (inputType == 129 || inputType == 225 || inputType == 18) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        // Short text is sent whole, with the selection offsets unchanged.
        if (textLength <= 2048) {
            putSurroundingText(editorInfo, text, anchor, focus);
            return;
        }
        int selectionLength = focus - anchor;
        // A selection longer than half the limit is dropped from the surrounding text.
        int selectionLengthBudget = selectionLength > 1024 ? 0 : selectionLength;
        int afterBudget = text.length() - focus;
        int otherLengthBudget = 2048 - selectionLengthBudget;
        // The after-text gets whatever the before-text leaves over, and the before-text is capped
        // at 80% of the budget. Example: length 5000, selection 100..110. The budget is 2038, the
        // before cap is min(100, 1630) = 100, after = min(4890, 1938) = 1938 and before = min(100,
        // 100) = 100. So chars 0..2048 are sent with the selection at 100..110.
        int afterLength = Math.min(afterBudget, otherLengthBudget - Math.min(anchor, (int) (otherLengthBudget * 0.8)));
        int beforeLength = Math.min(anchor, otherLengthBudget - afterLength);
        int startIndex = anchor - beforeLength;
        // Both window edges move inward so a surrogate pair is never split. Moving the start also
        // shrinks beforeLength, which keeps the selection offsets inside the window correct.
        if (Character.isLowSurrogate(text.charAt(startIndex))) {
            startIndex++;
            beforeLength--;
        }
        if (Character.isHighSurrogate(text.charAt(focus + afterLength - 1))) {
            afterLength--;
        }
        int anchor2 = beforeLength + selectionLengthBudget;
        int focus2 = anchor2 + afterLength;
        // When the selection was dropped, the window is the before-text joined to the after-text.
        // The selection then collapses to a cursor at the join, since both offsets equal
        // beforeLength.
        putSurroundingText(editorInfo, selectionLengthBudget != selectionLength
                ? TextUtils.concat(text.subSequence(startIndex, startIndex + beforeLength),
                text.subSequence(focus, afterLength + focus))
                : text.subSequence(startIndex, focus2 + startIndex), beforeLength, anchor2);
    }

    /**
     * Rounded surface whose colours follow enabled and selected. Disabled takes priority over
     * selected for fill and content. A selected button always has a transparent border, even when
     * it is disabled.
     */
    public static final void labeledButton(LabelSpec labelSpec, String label, Action onClick, Modifier modifier, boolean enabled, float elevation, boolean selected, Composer composer, int flags, int bits) {
        Checks.checkParameter("onClick", onClick);
        composer.startRestartGroup(-1534993119);
        int base = flags | (composer.changed(labelSpec) ? 4 : 2);
        int iG = ((flags & 0x30) == 0 ? base | (composer.changed(label) ? 32 : 16) : base) | 0xc00 | (composer.changed(enabled) ? 16384 : 8192);
        int selectedDefault = bits & 0x40;
        if (selectedDefault != 0) {
            iG |= 0x180000;
        } else if ((flags & 0x180000) == 0) {
            iG |= composer.changed(selected) ? 1048576 : 524288;
        }
        Modifier instance;
        if (composer.shouldExecute((0x92493 & iG) != 599186, iG & 1)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            ModifierRoot root = ModifierRoot.INSTANCE;
            Modifier sized = androidx.compose.foundation.layout.c.o(root, elevation);
            RoundedShape shape = Shapes.ROUNDED;
            Modifier modifierL = AppUtils.clip(sized, shape);
            long containerColor;
            if (!enabled) {
                composer.startReplaceGroup(-1954588856);
                containerColor = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).disabledContainer;
                composer.endReplaceGroup();
            } else if (selected) {
                composer.startReplaceGroup(-1954587053);
                containerColor = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).primary;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1954584977);
                containerColor = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).container;
                composer.endReplaceGroup();
            }
            long contentColor;
            if (!enabled) {
                composer.startReplaceGroup(-1954581583);
                contentColor = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).disabledContent;
                composer.endReplaceGroup();
            } else if (selected) {
                composer.startReplaceGroup(-1954580154);
                composer.endReplaceGroup();
                contentColor = ColorValue.INK;
            } else {
                composer.startReplaceGroup(-1954578486);
                contentColor = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).content;
                composer.endReplaceGroup();
            }
            float borderWidth = 1;
            long borderColor;
            if (selected) {
                composer.startReplaceGroup(-1954574612);
                composer.endReplaceGroup();
                borderColor = ColorValue.CLEAR;
            } else if (enabled) {
                composer.startReplaceGroup(-1954572536);
                borderColor = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).outline;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1954570673);
                borderColor = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).disabledOutline;
                composer.endReplaceGroup();
            }
            Surfaces.surface(onClick, modifierL, enabled, shape, containerColor, contentColor, 0.0F,
                    Strokes.stroke(borderWidth, borderColor), null,
                    Checks.rememberLambda(240170668, new LabelContentBlock(elevation, 0, labelSpec, label), composer), composer,
                    iG >> 6 & 0x38e, 704);
            instance = root;
        } else {
            composer.skipToGroupEnd();
            instance = modifier;
        }
        ScopeUpdateScope scopeRefT = composer.endRestartGroup();
        if (scopeRefT != null) {
            scopeRefT.updateScope(new LabeledButtonBlock(labelSpec, label, onClick, instance, enabled, elevation, selected, flags, bits));
        }
    }

    public static final void iconButton(Action onClick, Modifier modifier, boolean enabled, IconColors colors, LazyTextSpec textSpec, Composer composer, int flags, int bits) {
        composer.startRestartGroup(-1142896114);
        int iG;
        if ((flags & 6) == 0) {
            iG = (composer.changedInstance(onClick) ? 4 : 2) | flags;
        } else {
            iG = flags;
        }
        int modifierDefault = bits & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            iG |= 0x30;
            currentModifier = modifier;
        } else if ((flags & 0x30) == 0) {
            currentModifier = modifier;
            iG |= composer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = bits & 4;
        if (enabledDefault != 0) {
            iG |= 0x180;
        } else if ((flags & 0x180) == 0) {
            iG |= composer.changed(enabled) ? 256 : 128;
        }
        int iF = ((flags & 0xc00) == 0 ? iG | 0x400 : iG) | 0x6000;
        if ((0x30000 & flags) == 0) {
            iF |= composer.changedInstance(textSpec) ? 131072 : 65536;
        }
        IconColors currentColors;
        if ((0x12493 & iF) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentColors = colors;
        } else {
            composer.startDefaults();
            int dirty;
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = iF & ~0x1c00;
                currentColors = colors;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = ModifierRoot.INSTANCE;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                composer.startReplaceGroup(-1519621781);
                long primaryColor = ((ColorValue) composer.consume(ColorSchemeKey.LOCAL)).value;
                AppColorScheme scheme = (AppColorScheme) composer.consume(FontSettingsKey.LOCAL);
                // Default icon colours are cached on the scheme on first use. They are a
                // transparent container, the current local colour as content, and that colour at
                // 38% alpha for disabled content.
                currentColors = scheme.iconColors;
                if (currentColors == null) {
                    long clear = ColorValue.CLEAR;
                    currentColors = new IconColors(clear, primaryColor, clear, ColorValue.withAlpha(0.38F, primaryColor));
                    scheme.iconColors = currentColors;
                }
                long cachedContent = currentColors.content;
                // If the local colour differs from the cached content, a fresh colour set is built
                // for this call and not stored back. The cached containers are reused.
                if (ColorValue.isSame(cachedContent, primaryColor)) {
                    composer.endReplaceGroup();
                } else {
                    long dimmed = ColorValue.withAlpha(0.38F, primaryColor);
                    long container = currentColors.container;
                    long disabledContainer = currentColors.disabledContainer;
                    long newContent = primaryColor == 16L ? cachedContent : primaryColor;
                    long newDisabledContent = dimmed != 16L ? dimmed : currentColors.disabledContent;
                    currentColors = new IconColors(container, newContent, disabledContainer, newDisabledContent);
                    composer.endReplaceGroup();
                }
                dirty = iF & ~0x1c00;
            }
            composer.endDefaults();
            ShapeToken shapeToken = IconButtonTokens.SHAPE;
            Modifier interactive = currentModifier.then(MinimumInteractiveModifier.a);
            float buttonSize = IconButtonSizes.SIZE;
            // The ripple radius is half the button size.
            Modifier modifierO = androidx.compose.foundation.a.e(androidx.compose.foundation.a.b(AppUtils.clip(androidx.compose.foundation.layout.c.o(interactive,
                    buttonSize), ShapeResolver.resolve(5, composer)), enabled ? currentColors.container : currentColors.disabledContainer, defaultExecutor), null,
                    Ripples.ripple(false, buttonSize / 2, composer, 54, 4), enabled, new SemanticRole(0), onClick, 8);
            Tag tagD = BoxPolicies.boxPolicy(SharedHelper.BOX_ALIGNMENT, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposeFunctions.materialize(composer, modifierO);
            ComposeUi.COMPANION.getClass();
            Factory factory = NodeFactories.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            updateComposeValue(tagD, composer, NodeFactories.SET_POLICY);
            updateComposeValue(locals, composer, NodeFactories.SET_LOCALS);
            SetCompositionFn setCompositionFn = NodeFactories.SET_KEY_HASH;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                GroupKeys.applyKeyHash(keyHash, composer, keyHash, setCompositionFn);
            }
            updateComposeValue(modifierD, composer, NodeFactories.SET_MODIFIER);
            long iconColor = enabled ? currentColors.content : currentColors.disabledContent;
            // The icon colour is supplied through ColorSchemeKey.LOCAL, so the content draws with
            // it.
            ImageProvider.provide(ColorSchemeKey.LOCAL.provides(new ColorValue(iconColor)), textSpec, composer, dirty >> 12 & 0x70 | 8);
            composer.endNode();
        }
        ScopeUpdateScope scopeRefT = composer.endRestartGroup();
        if (scopeRefT != null) {
            scopeRefT.updateScope(new OutlinedButtonBlock(onClick, currentModifier, enabled, currentColors, textSpec, flags, bits));
        }
    }

    /**
     * List composable with these defaults: a remembered list state, zero border insets, TOP
     * padding, a remembered bridge over the decay owner, and remembered overscroll.
     */
    public static final void scrollColumn(Modifier modifier, ButtonSpec sizes, PaddingValues border, ContentPadding contentPadding, TextStyleSpec labelTextStyle, Tonal tonal, boolean enabled, EdgeState interactionSource, Function1 content, Composer composer, int flags, int bits) {
        composer.startRestartGroup(53695811);
        int base = (composer.changed(modifier) ? 4 : 2) | flags;
        int sizesBit;
        ButtonSpec spec;
        if ((bits & 2) == 0) {
            spec = sizes;
            if (composer.changed(sizes)) {
                sizesBit = 32;
            } else {
                sizesBit = 16;
            }
        } else {
            spec = sizes;
            sizesBit = 16;
        }
        int iG = base | sizesBit;
        int borderDefault = bits & 4;
        PaddingValues colorsA;
        if (borderDefault != 0) {
            iG |= 0x180;
            colorsA = border;
        } else if ((flags & 0x180) == 0) {
            colorsA = border;
            iG |= composer.changed(border) ? 256 : 128;
        } else {
            colorsA = border;
        }
        int i = iG | 0xc00;
        ContentPadding paddingValues;
        if ((flags & 0x6000) == 0) {
            int paddingBit;
            if ((bits & 0x10) == 0) {
                paddingValues = contentPadding;
                if (composer.changed(contentPadding)) {
                    paddingBit = 16384;
                } else {
                    paddingBit = 8192;
                }
            } else {
                paddingValues = contentPadding;
                paddingBit = 8192;
            }
            i |= paddingBit;
        } else {
            paddingValues = contentPadding;
        }
        int i2 = i | 0x2cb0000;
        if ((0x30000000 & flags) == 0) {
            i2 |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        Tonal interactionSource2;
        EdgeState interactionSource3;
        TextStyleSpec textStyle;
        if (composer.shouldExecute((0x12492493 & i2) != 306783378, i2 & 1)) {
            composer.startDefaults();
            int i3;
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((bits & 2) != 0) {
                    i2 &= ~0x70;
                }
                textStyle = labelTextStyle;
                interactionSource2 = tonal;
                i3 = ((bits & 0x10) != 0 ? i2 & ~0xe000 : i2) & 0xf1c7ffff;
                interactionSource3 = interactionSource;
            } else {
                if ((bits & 2) != 0) {
                    spec = ListStates.remember(0, composer, 3);
                    i2 &= ~0x70;
                }
                if (borderDefault != 0) {
                    float zero = 0;
                    colorsA = new FixedInsets(zero, zero, zero, zero);
                }
                if ((bits & 0x10) != 0) {
                    paddingValues = Arrangements.TOP;
                    i2 &= ~0xe000;
                }
                AlignmentSpec textStyle2 = SharedHelper.COLUMN_ALIGNMENT;
                OwnerRef ownerRefA = Decays.rememberDecay(composer);
                boolean invalid$iv = composer.changed(ownerRefA);
                Object value$iv = composer.rememberedValue();
                // The bridge is rebuilt only when the decay owner changes.
                if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                    value$iv = new ResultBridge(ownerRefA);
                    composer.updateRememberedValue(value$iv);
                }
                ResultBridge bridge = (ResultBridge) value$iv;
                interactionSource3 = Overscrolls.remember(composer);
                interactionSource2 = bridge;
                textStyle = textStyle2;
                i3 = i2 & 0xf1c7ffff;
                enabled = true;
            }
            composer.endDefaults();
            LazyLists.list(modifier, spec, colorsA, true, interactionSource2, enabled, interactionSource3, textStyle, paddingValues, null, null, content, composer,
                    0x30180c00 | (i3 & 0xe | 0x6000 | i3 & 0x70 | i3 & 0x380),
                    i3 >> 12 & 0xe | i3 >> 18 & 0x1c00, 6400);
        } else {
            composer.skipToGroupEnd();
            interactionSource3 = interactionSource;
            textStyle = labelTextStyle;
            interactionSource2 = tonal;
        }
        ScopeUpdateScope scopeRefT = composer.endRestartGroup();
        if (scopeRefT != null) {
            scopeRefT.updateScope(new TonalButtonBlock(modifier, spec, colorsA, paddingValues, textStyle, interactionSource2, enabled, interactionSource3, content, flags, bits, 1));
        }
    }

    /**
     * Evaluates its own defaults and calls scrollRowImpl with bits 0, so every argument there
     * counts as supplied by the caller.
     */
    public static final void scrollRow(Modifier modifier, ButtonSpec sizes, PaddingValues border, ShapeSpec shapeFamily, FractionValue corner, Tonal tonal, boolean enabled, Function1 content, Composer composer, int flags) {
        composer.startRestartGroup(-1724297413);
        int iG = flags | (composer.changed(modifier) ? 4 : 2) | (composer.changed(sizes) ? 32 : 16) | 0x32d80
                | (composer.changed(tonal) ? 1048576 : 524288) | 0xc00000
                | (composer.changedInstance(content) ? 67108864 : 33554432);
        ShapeSpec currentShapeFamily;
        FractionValue currentCorner;
        PaddingValues currentBorder;
        if (composer.shouldExecute((0x2492493 & iG) != 38347922, iG & 1)) {
            composer.startDefaults();
            int dirty;
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = iG & ~0xe000;
                currentBorder = border;
                currentShapeFamily = shapeFamily;
                currentCorner = corner;
            } else {
                float zero = 0;
                FixedInsets insets = new FixedInsets(zero, zero, zero, zero);
                SpacedArrangement start = Arrangements.START;
                dirty = iG & ~0xe000;
                currentCorner = SharedHelper.ROW_ALIGNMENT;
                currentShapeFamily = start;
                currentBorder = insets;
                enabled = true;
            }
            composer.endDefaults();
            scrollRowImpl(modifier, sizes, currentBorder, currentShapeFamily, currentCorner, tonal, enabled, Overscrolls.remember(composer), content, composer,
                    0x1fffffe & dirty | 0x70000000 & dirty << 3, 0);
        } else {
            composer.skipToGroupEnd();
            currentBorder = border;
            currentShapeFamily = shapeFamily;
            currentCorner = corner;
        }
        ScopeUpdateScope scopeRefT = composer.endRestartGroup();
        if (scopeRefT != null) {
            scopeRefT.updateScope(new FilledTonalBlock(modifier, sizes, currentBorder, currentShapeFamily, currentCorner, tonal, enabled, content, flags));
        }
    }

    /**
     * Same convention as scrollColumn. Set bits pick the root modifier, ROW_ALIGNMENT, a
     * remembered bridge, enabled true and remembered overscroll.
     */
    public static final void scrollRowImpl(Modifier modifier, ButtonSpec sizes, PaddingValues border, ShapeSpec shapeFamily, FractionValue corner, Tonal tonal, boolean enabled, EdgeState interactionSource, Function1 content, Composer composer, int flags, int bits) {
        composer.startRestartGroup(-1884325601);
        int modifierDefault = bits & 1;
        int iG;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            iG = flags | 6;
            currentModifier = modifier;
        } else if ((flags & 6) == 0) {
            currentModifier = modifier;
            iG = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            currentModifier = modifier;
            iG = flags;
        }
        if ((flags & 0x30) == 0) {
            iG |= composer.changed(sizes) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            iG |= composer.changed(border) ? 256 : 128;
        }
        if ((bits & 8) != 0) {
            iG |= 0xc00;
        } else if ((flags & 0xc00) == 0) {
            iG |= composer.changed(false) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            iG |= composer.changed(shapeFamily) ? 16384 : 8192;
        }
        int cornerDefault = bits & 0x20;
        FractionValue currentCorner;
        if (cornerDefault != 0) {
            iG |= 0x30000;
            currentCorner = corner;
        } else if ((0x30000 & flags) == 0) {
            currentCorner = corner;
            iG |= composer.changed(corner) ? 131072 : 65536;
        } else {
            currentCorner = corner;
        }
        Tonal currentTonal;
        if ((0x180000 & flags) == 0) {
            int tonalBit;
            if ((bits & 0x40) == 0) {
                currentTonal = tonal;
                if (composer.changed(tonal)) {
                    tonalBit = 1048576;
                } else {
                    tonalBit = 524288;
                }
            } else {
                currentTonal = tonal;
                tonalBit = 524288;
            }
            iG |= tonalBit;
        } else {
            currentTonal = tonal;
        }
        int enabledDefault = bits & 0x80;
        if (enabledDefault != 0) {
            iG |= 0xc00000;
        } else if ((0xc00000 & flags) == 0) {
            iG |= composer.changed(enabled) ? 8388608 : 4194304;
        }
        EdgeState edgeStateA;
        if ((0x6000000 & flags) == 0) {
            int overscrollBit;
            if ((bits & 0x100) == 0) {
                edgeStateA = interactionSource;
                if (composer.changed(interactionSource)) {
                    overscrollBit = 67108864;
                } else {
                    overscrollBit = 33554432;
                }
            } else {
                edgeStateA = interactionSource;
                overscrollBit = 33554432;
            }
            iG |= overscrollBit;
        } else {
            edgeStateA = interactionSource;
        }
        if ((flags & 0x30000000) == 0) {
            iG |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        if (composer.shouldExecute((iG & 0x12492493) != 306783378, iG & 1)) {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((bits & 0x40) != 0) {
                    iG &= ~0x380000;
                }
                if ((bits & 0x100) != 0) {
                    iG &= 0xf1ffffff;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = ModifierRoot.INSTANCE;
                }
                if (cornerDefault != 0) {
                    currentCorner = SharedHelper.ROW_ALIGNMENT;
                }
                if ((bits & 0x40) != 0) {
                    OwnerRef ownerRefA = Decays.rememberDecay(composer);
                    boolean invalid$iv = composer.changed(ownerRefA);
                    Object value$iv = composer.rememberedValue();
                    if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                        value$iv = new ResultBridge(ownerRefA);
                        composer.updateRememberedValue(value$iv);
                    }
                    ResultBridge resultBridge = (ResultBridge) value$iv;
                    iG &= ~0x380000;
                    currentTonal = resultBridge;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((bits & 0x100) != 0) {
                    edgeStateA = Overscrolls.remember(composer);
                    iG &= 0xf1ffffff;
                }
            }
            composer.endDefaults();
            int shifted = iG >> 3;
            LazyLists.list(currentModifier, sizes, border, false, currentTonal, enabled, edgeStateA, null, null, currentCorner, shapeFamily, content, composer,
                    iG & 0xe | 0x6000 | iG & 0x70 | iG & 0x380 | iG & 0x1c00 | 0x70000 & shifted | 0x380000 & shifted
                    | shifted & 0x1c00000, iG >> 12 & 0x70 | iG >> 6 & 0x380 | iG >> 18 & 0x1c00, 1792);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeRefT = composer.endRestartGroup();
        if (scopeRefT != null) {
            scopeRefT.updateScope(new TonalButtonBlock(currentModifier, sizes, border, shapeFamily, currentCorner, currentTonal, enabled, edgeStateA, content, flags, bits, 2));
        }
    }

    /**
     * The position packs x in the high 32 bits and y in the low 32 bits, both as float bits. The
     * size packs width and height as ints. Both edges are inclusive. Returns false while the node
     * or its coordinator is detached.
     */
    public static final boolean containsPosition(SnapshotHolder snapshotHolder, long position) {
        if (!snapshotHolder.node.attached) {
            return false;
        }
        LayoutCoordinator coordinator = CoordinateMapper.requireLayoutNode(snapshotHolder).nodes.outerCoordinator;
        if (coordinator.tail.attached) {
            long origin = coordinator.localToRoot(0L);
            float f = Float.intBitsToFloat((int) (origin >> 32));
            float f2 = Float.intBitsToFloat((int) (origin & 4294967295L));
            long j2 = snapshotHolder.size;
            float f3 = ((int) (j2 & 4294967295L)) + f2;
            float x = Float.intBitsToFloat((int) (position >> 32));
            if (f <= x && x <= ((int) (j2 >> 32)) + f) {
                float y = Float.intBitsToFloat((int) (position & 4294967295L));
                if (f2 <= y && y <= f3) {
                    return true;
                }
            }
        }
        return false;
    }

    public static KeyTemplateEntry getKeyTemplate(String aeadKeyTemplateName) throws GeneralSecurityException {
        AtomicReference state = KeysetRegistry.STATE;
        Map templates;
        // The template map is read under the class lock.
        synchronized (KeysetRegistry.class) {
            templates = Collections.unmodifiableMap(KeysetRegistry.TEMPLATES);
        }
        KeyTemplateEntry result = (KeyTemplateEntry) templates.get(aeadKeyTemplateName);
        // An unknown template name throws rather than returning null.
        if (result == null) {
            throw new GeneralSecurityException("cannot find key template: ".concat(aeadKeyTemplateName));
        }
        return result;
    }

    /**
     * Keeps one holder per view by storing it in a view tag the first time it is requested.
     */
    public static final PoolingListenerHolder getPoolingContainerListener(View getPoolingContainerListenerHolder) {
        int i2 = R.id.pooling_container_listener_holder_tag;
        PoolingListenerHolder poolingContainerListenerHolder2 = (PoolingListenerHolder) getPoolingContainerListenerHolder.getTag(i2);
        if (poolingContainerListenerHolder2 == null) {
            poolingContainerListenerHolder2 = new PoolingListenerHolder();
            getPoolingContainerListenerHolder.setTag(i2, poolingContainerListenerHolder2);
        }
        return poolingContainerListenerHolder2;
    }

    public static final InputFrame wrapContent(BiAction bounds, Function1 content) {
        FunctionWrapper modifier = new FunctionWrapper(bounds);
        CoroutineSupport.setArity(1, content);
        InputFrame none = NoOpSpecs.NONE;
        return new InputFrame(modifier, 14, content);
    }

    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract boolean updateListener(FutureState future, FutureListener listener);

    public abstract boolean updateValue(FutureState future, Object expected, Object update);

    public abstract boolean updateWaiters(FutureState future, Waiter expected, Waiter update);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
