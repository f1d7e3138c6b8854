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
 * Static helpers for file I/O, parsing, editor text, Compose buttons and lists, and JSON.
 * Subclasses supply the abstract waiter and future-state operations.
 */
public abstract class FileIo {
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * The index of each digit equals its value, and the letters are lowercase.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
            'b', 'c', 'd', 'e', 'f'};
    public static volatile SharedInstances cachedState;
    public static volatile boolean initialized;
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
     * Replaces result with other × result. Both are 4×4 matrices in row-major order, with element
     * (r, c) at index r*4 + c. All sixteen values are computed before any write, because result is
     * also an operand and would otherwise be overwritten mid-calculation.
     */
    public static final void multiplyMatrix4x4(float[] result, float[] other) {
        float a1x2 = dotRowColumn(other, 0, result, 0);
        float a1x3 = dotRowColumn(other, 0, result, 1);
        float a1x4 = dotRowColumn(other, 0, result, 2);
        float a2x2 = dotRowColumn(other, 0, result, 3);
        float a2x3 = dotRowColumn(other, 1, result, 0);
        float a2x4 = dotRowColumn(other, 1, result, 1);
        float a3x1 = dotRowColumn(other, 1, result, 2);
        float a3x2 = dotRowColumn(other, 1, result, 3);
        float a3x3 = dotRowColumn(other, 2, result, 0);
        float a3x4 = dotRowColumn(other, 2, result, 1);
        float a4x1 = dotRowColumn(other, 2, result, 2);
        float a4x2 = dotRowColumn(other, 2, result, 3);
        float a4x3 = dotRowColumn(other, 3, result, 0);
        float a4x4 = dotRowColumn(other, 3, result, 1);
        float a1x1 = dotRowColumn(other, 3, result, 2);
        float a2x1 = dotRowColumn(other, 3, result, 3);
        result[0] = a1x2;
        result[1] = a1x3;
        result[2] = a1x4;
        result[3] = a2x2;
        result[4] = a2x3;
        result[5] = a2x4;
        result[6] = a3x1;
        result[7] = a3x2;
        result[8] = a3x3;
        result[9] = a3x4;
        result[10] = a4x1;
        result[11] = a4x2;
        result[12] = a4x3;
        result[13] = a4x4;
        result[14] = a1x1;
        result[15] = a2x1;
    }

    /**
     * Reads a whole file and treats the reported length only as a first guess. A file that shrank
     * is cut to the bytes actually read, and one that grew is read to the end. Files whose size
     * cannot fit an int array fail with OutOfMemoryError.
     */
    public static byte[] readFileBytes(File file) {
        try {
            FileInputStream s = new FileInputStream(file);
            byte[] result;
            try {
                long j = file.length();
                if (j > 2147483647L) {
                    throw new OutOfMemoryError("File " + file + " is too big (" + j + " bytes) to fit in memory.");
                }
                int readLimit = (int) j;
                result = new byte[readLimit];
                int offset = 0;
                int remaining = readLimit;
                // read may return fewer bytes than requested, so the loop runs until the buffer is
                // full or the stream ends.
                while (remaining > 0) {
                    int count = s.read(result, offset, remaining);
                    if (count < 0) {
                        break;
                    }
                    remaining -= count;
                    offset += count;
                }
                // The stream ended early: for example, 100 bytes reported and 60 read gives a
                // 60-byte result.
                if (remaining > 0) {
                    byte[] result2 = Arrays.copyOf(result, offset);
                    Checks.checkValue("copyOf(...)", result2);
                    result = result2;
                } else {
                    // The buffer is exactly full. One more byte is probed to see whether the file
                    // grew after length() was taken.
                    int c = s.read();
                    if (c != -1) {
                        ExposedByteStream bos = new ExposedByteStream(8193);
                        bos.write(c);
                        Toaster.copy(s, bos);
                        int result1Length = bos.size() + readLimit;
                        // A negative total means the int sum overflowed.
                        if (result1Length < 0) {
                            throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                        }
                        byte[] byteArray = bos.buffer();
                        // The array is grown and the extra bytes are placed after the first
                        // readLimit bytes. Example: 100 reported and 130 present means the probe
                        // byte plus 29 more are buffered, giving a 130-byte result.
                        byte[] bArrCopyOf = Arrays.copyOf(result, result1Length);
                        Checks.checkValue("copyOf(...)", bArrCopyOf);
                        ArrayUtils.copyInto(readLimit, 0, bos.size(), byteArray, bArrCopyOf);
                        result = bArrCopyOf;
                    }
                }
            } catch (Throwable th) {
                // On failure the stream is closed with the original throwable passed along, then
                // that throwable is rethrown.
                UiHelpers.closeFinally(s, th);
                throw th;
            }
            s.close();
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * While inserting, the value is always stored and applied. Otherwise it is applied only when
     * it differs from the remembered value, which avoids redundant node updates.
     */
    public static final void updateComposeValue(Object obj, Composer composer, BiAction update) {
        boolean zK;
        if (!composer.getInserting()) {
            Object objL = composer.rememberedValue();
            zK = !Checks.areEqual(objL, obj);
        } else {
            zK = true;
        }
        if (zK) {
            composer.updateRememberedValue(obj);
            composer.apply(obj, update);
        }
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
     * Stores surrounding text under the extras keys that androidx EditorInfoCompat reads. Null
     * text with offsets 0 and 0 marks it as unavailable. The extras bundle is created on first
     * use.
     */
    public static void putSurroundingText(EditorInfo editorInfo, CharSequence text, int anchor, int focus) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The text is put into a new SpannableStringBuilder, so later edits to the caller's text
        // don't show through.
        CharSequence charSequenceSubSequence = text != null ? new SpannableStringBuilder(text) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequenceSubSequence);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", anchor);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", focus);
    }

    public static void writeFileBytes(File file, byte[] array) {
        try {
            Checks.checkParameter("array", array);
            FileOutputStream s = new FileOutputStream(file);
            try {
                s.write(array);
            } catch (Throwable th) {
                UiHelpers.closeFinally(s, th);
                throw th;
            }
            s.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Button composable using the Compose calling convention. flags carries each parameter's
     * change state, and bits marks the parameters whose defaults are used. The defaults are the
     * root modifier, enabled true, busy false, the default shape, the scheme's primary colour as
     * container, INK as content, and the default padding.
     */
    public static final void appButton(Action onClick, Modifier modifier, boolean enabled, boolean busy, Shape shapeSpec, long containerColor, long contentColor, PaddingValues edges, Function3 content, Composer composer, int flags, int bits) {
        Checks.checkParameter("onClick", onClick);
        Checks.checkParameter("content", content);
        composer.startRestartGroup(-743859493);
        int iG;
        // A zero slot in flags means the parameter's change state is unknown, so it is compared
        // against the last composition here.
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
        int busyDefault = bits & 8;
        if (busyDefault != 0) {
            iG |= 0xc00;
        } else if ((flags & 0xc00) == 0) {
            iG |= composer.changed(busy) ? 2048 : 1024;
        }
        int shapeDefault = bits & 0x10;
        Shape currentShape;
        if (shapeDefault != 0) {
            iG |= 0x6000;
            currentShape = shapeSpec;
        } else if ((flags & 0x6000) == 0) {
            currentShape = shapeSpec;
            iG |= composer.changed(shapeSpec) ? 16384 : 8192;
        } else {
            currentShape = shapeSpec;
        }
        if ((flags & 0x30000) == 0) {
            iG |= (bits & 0x20) == 0 && composer.changed(containerColor) ? 131072 : 65536;
        }
        int contentColorDefault = bits & 0x40;
        if (contentColorDefault != 0) {
            iG |= 0x180000;
        } else if ((flags & 0x180000) == 0) {
            iG |= composer.changed(contentColor) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            iG |= (bits & 0x80) == 0 && composer.changed(edges) ? 8388608 : 4194304;
        }
        if ((0x6000000 & flags) == 0) {
            iG |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        PaddingValues currentEdges;
        // The body runs unless every slot reports unchanged and the composer allows skipping.
        if (composer.shouldExecute((iG & 0x2492493) != 38347922, iG & 1)) {
            composer.startDefaults();
            // When defaults from an earlier pass are still valid, the passed values are kept. The
            // slots filled from defaults are cleared so they are not treated as caller-supplied
            // changes.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((bits & 0x20) != 0) {
                    iG &= ~0x70000;
                }
                iG = (bits & 0x80) != 0 ? iG & 0xfe3fffff : iG;
                currentEdges = edges;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = ModifierRoot.INSTANCE;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (busyDefault != 0) {
                    busy = false;
                }
                if (shapeDefault != 0) {
                    currentShape = ButtonShapes.DEFAULT;
                }
                if ((bits & 0x20) != 0) {
                    containerColor = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).primary;
                    iG &= ~0x70000;
                }
                if (contentColorDefault != 0) {
                    contentColor = ColorValue.INK;
                }
                if ((bits & 0x80) != 0) {
                    FixedInsets defaultPadding = DefaultSpecs.PADDING;
                    iG &= 0xfe3fffff;
                    currentEdges = defaultPadding;
                } else {
                    currentEdges = edges;
                }
            }
            composer.endDefaults();
            // Clicks are accepted only when the button is enabled and not busy. A busy button
            // still keeps its enabled colours, because active is true when either flag is set.
            boolean zE = enabled && !busy;
            boolean active = enabled || busy;
            long fillTarget;
            // Each branch opens and closes its own replace group, so the group structure stays
            // balanced whichever branch runs.
            if (active) {
                composer.startReplaceGroup(-1884382711);
                composer.endReplaceGroup();
                fillTarget = containerColor;
            } else {
                composer.startReplaceGroup(-1884381246);
                fillTarget = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).disabledContainer;
                composer.endReplaceGroup();
            }
            FloatSuspendAction spec$iv$iv = ComposeLambda.DEFAULT_EASING;
            // Fill, ink and edge colours each animate over 180 ms whenever their target changes.
            AnimatedState fill = ColorAnimatorKt.animateColor(fillTarget, AnimationSpecs.tween(180, 0, spec$iv$iv, 2), "AppButtonFill", composer, 384, 8);
            long inkTarget;
            if (active) {
                composer.startReplaceGroup(-1884374777);
                composer.endReplaceGroup();
                inkTarget = contentColor;
            } else {
                composer.startReplaceGroup(-1884373365);
                inkTarget = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).disabledContent;
                composer.endReplaceGroup();
            }
            AnimatedState ink = ColorAnimatorKt.animateColor(inkTarget, AnimationSpecs.tween(180, 0, spec$iv$iv, 2), "AppButtonInk", composer, 384, 8);
            long edgeTarget;
            if (active) {
                composer.startReplaceGroup(-1884366426);
                composer.endReplaceGroup();
                edgeTarget = ColorValue.CLEAR;
            } else {
                composer.startReplaceGroup(-1884365047);
                edgeTarget = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).disabledOutline;
                composer.endReplaceGroup();
            }
            AnimatedState edge = ColorAnimatorKt.animateColor(edgeTarget, AnimationSpecs.tween(180, 0, spec$iv$iv, 2), "AppButtonEdge", composer, 384, 8);
            Modifier modifierNodeL = AppUtils.clip(currentModifier, currentShape);
            composer.startReplaceGroup(-1827855244);
            // The sweep is drawn only while busy. It runs from 0 to 1 every 1500 ms and restarts
            // each time. The drawer is remembered and rebuilt only when the animated state object
            // changes.
            if (!busy) {
                composer.endReplaceGroup();
            } else {
                SweepProgress sweep = ComposeFunctions.animateFloat(ComposeFunctions.infiniteTransition("AppButtonSweep", composer, 0), 0.0F, 1.0F,
                        AnimationSpecs.repeatable(AnimationSpecs.tween(1500, 0, ComposeLambda.SWEEP_EASING, 2), RepeatBehavior.Restart, 4), "AppButtonSweepProgress", composer, 29112, 0);
                boolean invalid$iv$iv = composer.changed(sweep);
                Object value$iv$iv = composer.rememberedValue();
                if (invalid$iv$iv || value$iv$iv == Composer.Companion.getEmpty()) {
                    value$iv$iv = new SweepDrawer(sweep, 0);
                    composer.updateRememberedValue(value$iv$iv);
                }
                modifierNodeL = androidx.compose.ui.draw.a.c(modifierNodeL, (Function1) value$iv$iv);
                composer.endReplaceGroup();
            }
            // A 1-wide border in the animated edge colour is drawn along the shape. It is
            // transparent while the button is active.
            Modifier modifierX = AnimationSpecs.border(1, ((ColorValue) edge.getValue()).value, modifierNodeL, currentShape);
            FixedInsets defaultInsets = DefaultSpecs.PADDING;
            long longValue = ((ColorValue) fill.getValue()).value;
            long longValue2 = ((ColorValue) ink.getValue()).value;
            long longValue3 = ((ColorValue) fill.getValue()).value;
            long longValue4 = ((ColorValue) ink.getValue()).value;
            ComposeSupport.button(onClick, modifierX, zE, currentShape,
                    DefaultSpecs.buttonColors((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).withColors(longValue, longValue2, longValue3, longValue4),
                    null, null, currentEdges, content, composer,
                    iG & 0xe | iG >> 3 & 0x1c00 | iG & 0x1c00000 | 0x70000000 & iG << 3, 352);
        } else {
            composer.skipToGroupEnd();
            currentEdges = edges;
        }
        // If this group is restarted, the block re-runs with the resolved values rather than the
        // raw arguments.
        ScopeUpdateScope scopeRefT = composer.endRestartGroup();
        if (scopeRefT != null) {
            scopeRefT.updateScope(new AppButtonBlock(onClick, currentModifier, enabled, busy, currentShape, containerColor, contentColor, currentEdges, content, flags, bits));
        }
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

    /**
     * Round back button. Its icon is drawn at 46% of the button size. The tint defaults to the
     * scheme's content colour when its bit is set.
     */
    public static final void backButton(Action onClick, Modifier modifier, float size, long tint, Composer composer, int flags, int bits) {
        Checks.checkParameter("onClick", onClick);
        composer.startRestartGroup(-999371256);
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
        int iF = iG | 0x180;
        if ((flags & 0xc00) == 0) {
            iF |= (bits & 8) == 0 && composer.changed(tint) ? 2048 : 1024;
        }
        if (composer.shouldExecute((iF & 0x493) != 1170, iF & 1)) {
            composer.startDefaults();
            ModifierRoot root = ModifierRoot.INSTANCE;
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((bits & 8) != 0) {
                    iF &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = root;
                }
                size = 34;
                if ((bits & 8) != 0) {
                    tint = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).content;
                    iF &= ~0x1c00;
                }
            }
            composer.endDefaults();
            Modifier modifierX = androidx.compose.foundation.a.f(AppUtils.clip(androidx.compose.foundation.layout.c.o(currentModifier, size), Shapes.ROUNDED), false, "返回", onClick, 5);
            Tag tagD = BoxPolicies.boxPolicy(SharedHelper.BOX_ALIGNMENT, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposeFunctions.materialize(composer, modifierX);
            ComposeUi.COMPANION.getClass();
            Factory factory = NodeFactories.CONSTRUCTOR;
            composer.startReusableNode();
            // The first composition creates the layout node; later passes reuse the existing node.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            updateComposeValue(tagD, composer, NodeFactories.SET_POLICY);
            updateComposeValue(locals, composer, NodeFactories.SET_LOCALS);
            SetCompositionFn setCompositionFn = NodeFactories.SET_KEY_HASH;
            // The key hash is pushed only when inserting or when it differs from the remembered
            // value.
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                GroupKeys.applyKeyHash(keyHash, composer, keyHash, setCompositionFn);
            }
            updateComposeValue(modifierD, composer, NodeFactories.SET_MODIFIER);
            // The icon is 46% of the button size: 34 gives 15.64.
            Modifier modifierO = androidx.compose.foundation.layout.c.o(root, 0.46F * size);
            // The painter is rebuilt only when the tint changed or its slot demands re-evaluation.
            boolean invalid$iv = ((iF & 0x1c00) ^ 0xc00) > 2048 && composer.changed(tint) || (iF & 0xc00) == 2048;
            Object value$iv = composer.rememberedValue();
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new IconPainterBlock(0, tint);
                composer.updateRememberedValue(value$iv);
            }
            drawIcon(modifierO, (Function1) value$iv, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeRefT = composer.endRestartGroup();
        if (scopeRefT != null) {
            scopeRefT.updateScope(new BackButtonBlock(onClick, currentModifier, size, tint, flags, bits));
        }
    }

    public static final void drawIcon(Modifier iconModifier, Function1 paint, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-932836462);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(iconModifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(paint) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            ComposeSupport.spacer(composer, androidx.compose.ui.draw.a.a(iconModifier, paint));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeRefT = composer.endRestartGroup();
        if (scopeRefT != null) {
            scopeRefT.updateScope(new DecorateBlock(iconModifier, paint, changed));
        }
    }

    /**
     * Puts the same float's bits in both halves of the long. The mask stops the low half's sign
     * extension from overwriting the high half. Example: 2.0f gives 0x4000000040000000.
     */
    public static long packFloats(float width) {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 4294967295L;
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
     * Big-endian encoding. 0x01020304 gives {1, 2, 3, 4}. For negative values, % 256 still leaves
     * the correct low 8 bits after the byte cast, so -1 gives four 0xFF bytes.
     */
    public static byte[] toBytes(int integer) {
        byte[] bytes = new byte[4];
        bytes[3] = (byte) (integer % 256);
        bytes[2] = (byte) ((integer >> 8) % 256);
        bytes[1] = (byte) ((integer >> 16) % 256);
        bytes[0] = (byte) ((integer >> 24) % 256);
        return bytes;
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

    /**
     * ':' and 'g' are one past '9' and 'f'. Subtracting 'W' or '7' maps letters to 10..15; for
     * example, 'c' - 'W' = 99 - 87 = 12.
     */
    public static final int hexDigitValue(char hexDigitChar) {
        if ('0' <= hexDigitChar && hexDigitChar < ':') {
            return hexDigitChar - '0';
        }
        if ('a' <= hexDigitChar && hexDigitChar < 'g') {
            return hexDigitChar - 'W';
        }
        if ('A' <= hexDigitChar && hexDigitChar < 'G') {
            return hexDigitChar - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + hexDigitChar);
    }

    /**
     * Returns null when there is no match at or after start. find(int) resets the matcher first.
     */
    public static final RegexMatchResult findMatch(Matcher matcher, int start, CharSequence charSequence) {
        if (matcher.find(start)) {
            return new RegexMatchResult(matcher, charSequence);
        }
        return null;
    }

    public static final Float boxedZeroFloat() {
        return Float.valueOf(0.0f);
    }

    public static final Integer boxInt(int value) {
        return Integer.valueOf(value);
    }

    /**
     * Null sorts before any value. The same reference, including both null, compares equal without
     * calling compareTo.
     */
    public static int compareNullable(Comparable comparable1, Comparable comparable2) {
        if (comparable1 == comparable2) {
            return 0;
        }
        if (comparable1 == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable1.compareTo(comparable2);
    }

    /**
     * Reads the {"t": type, "v": value} form written by serializeStores. An unknown or missing
     * type gives null. Floats come back through a double.
     */
    public static Serializable deserializeValue(JSONObject jSONObject) {
        Object obj;
        String strOptString = jSONObject.optString("t");
        if (strOptString != null) {
            // Switches on hashCode and then confirms with equals. A one-char string hashes to its
            // char code ('b' is 98), and "set" hashes to 115*961 + 101*31 + 116 = 113762.
            switch (strOptString.hashCode()) {
                case 98:
                    if (strOptString.equals("b")) {
                        obj = Boolean.valueOf(jSONObject.optBoolean("v"));
                        break;
                    }
                    obj = null;
                    break;
                case 102:
                    if (strOptString.equals("f")) {
                        obj = Float.valueOf((float) jSONObject.optDouble("v"));
                        break;
                    }
                    obj = null;
                    break;
                case 105:
                    if (strOptString.equals("i")) {
                        obj = Integer.valueOf(jSONObject.optInt("v"));
                        break;
                    }
                    obj = null;
                    break;
                case 108:
                    if (strOptString.equals("l")) {
                        obj = Long.valueOf(jSONObject.optLong("v"));
                        break;
                    }
                    obj = null;
                    break;
                case 115:
                    if (strOptString.equals("s")) {
                        obj = jSONObject.optString("v");
                        break;
                    }
                    obj = null;
                    break;
                case 113762:
                    if (strOptString.equals("set")) {
                        // A missing array becomes an empty set rather than null.
                        JSONArray jSONArray = jSONObject.optJSONArray("v");
                        if (jSONArray == null) {
                            jSONArray = new JSONArray();
                        }
                        // A LinkedHashSet keeps the stored order and drops duplicate entries.
                        LinkedHashSet linkedHashSet = new LinkedHashSet();
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            linkedHashSet.add(jSONArray.optString(i));
                        }
                        obj = linkedHashSet;
                        break;
                    }
                    obj = null;
                    break;
                default:
                    obj = null;
                    break;
            }
        } else {
            obj = null;
        }
        return (Serializable) obj;
    }

    /**
     * Dot product of row rowBase of a with column colA of b, both row-major 4×4. Example: rowBase
     * 1 and colA 2 multiply a[4..7] by b[2], b[6], b[10] and b[14].
     */
    public static final float dotRowColumn(float[] a, int rowBase, float[] b, int colA) {
        int index = rowBase * 4;
        float sum = a[index] * b[colA];
        float sum1 = a[index + 1] * b[colA + 4] + sum;
        float sum2 = a[index + 2] * b[colA + 8] + sum1;
        return a[index + 3] * b[colA + 12] + sum2;
    }

    /**
     * Produces {"stores": {module: {key: {"t", "v"}}}, "ts": timestamp}, the form read back by
     * deserializeValue.
     */
    public static String serializeStores(SyncSnapshot data) throws JSONException {
        JSONObject storesObj = new JSONObject();
        for (Map.Entry moduleEntry : (Set<Map.Entry>) data.stores.entrySet()) {
            String module = (String) moduleEntry.getKey();
            Map moduleData = (Map) moduleEntry.getValue();
            JSONObject moduleObj = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) moduleData.entrySet()) {
                String key = (String) entry.getKey();
                Object val = entry.getValue();
                JSONObject valueObj;
                if (val instanceof String) {
                    valueObj = new JSONObject().put("t", "s").put("v", val);
                } else if (val instanceof Boolean) {
                    valueObj = JsonBuilders.objectWith("t", "b").put("v", ((Boolean) val).booleanValue());
                } else if (val instanceof Integer) {
                    valueObj = JsonBuilders.objectWith("t", "i").put("v", ((Number) val).intValue());
                } else if (val instanceof Long) {
                    valueObj = JsonBuilders.objectWith("t", "l").put("v", ((Number) val).longValue());
                } else if (val instanceof Float) {
                    valueObj = JsonBuilders.objectWith("t", "f").put("v", ((Number) val).floatValue());
                } else if (val instanceof Set) {
                    valueObj = JsonBuilders.objectWith("t", "set");
                    JSONArray arr = new JSONArray();
                    List<String> arrayList = new ArrayList<>();
                    for (Object o : ((Iterable<?>) val)) {
                        if (o instanceof String) {
                            arrayList.add((String) o);
                        }
                    }
                    for (String s : arrayList) {
                        arr.put(s);
                    }
                    valueObj.put("v", arr);
                } else {
                    valueObj = JsonBuilders.objectWith("t", "s").put("v", val.toString());
                }
                moduleObj.put(key, valueObj);
            }
            storesObj.put(module, moduleObj);
        }
        return new JSONObject().put("stores", storesObj).put("ts", data.timestamp).toString();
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

    /**
     * True only for these seven Character general categories.
     */
    public static boolean isPunctuationType(int char_) {
        int iCharType = Character.getType(char_);
        return iCharType == 23 || iCharType == 20 || iCharType == 22 || iCharType == 30 || iCharType == 29 || iCharType == 24 || iCharType == 21;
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
        // The unchecked cast lets checked exceptions such as IOException leave methods that don't
        // declare them.
        throw (T) thrown;
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void setValue(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** RectangleShape (the default shape of Modifier.background). */
    public static final androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /** Canvas(modifier, onDraw). */
    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** The round close button of the image viewer: backButton with the same arguments. */
    public static void closeButton(Action onClick, Modifier modifier, float size, long tint, Composer composer, int flags, int bits) {
        backButton(onClick, modifier, size, tint, composer, flags, bits);
    }
}
