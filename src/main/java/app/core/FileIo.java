/*
 * Static helpers for several unrelated jobs: whole-file byte I/O, 4×4 float matrix products,
 * byte/hex/float packing, a JSON form for typed key–value stores, IME surrounding-text extras, and
 * two Compose composables (an animated themed button and a round icon button). serializeStores
 * writes every value as an object with a "t" type tag and a "v" payload, and deserializeValue
 * reads one such object back. multiplyMatrix4x4 builds its product from dotRowColumn. The file
 * helpers close their stream on failure and pass the original exception on through sneakyThrow.
 * The composables follow Compose's restart-group protocol, driven by their flags (per-parameter
 * change slots) and bits (default masks), and backButton sets its layout node's properties through
 * updateComposeValue and draws its icon with drawIcon.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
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

public abstract class FileIo {
    /**
     * Shared zero-length array, so callers can return an empty result without allocating a new
     * one.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * Maps a nibble value 0–15 to its lowercase hex character by index; for example,
     * HEX_DIGITS[12] is 'c'.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
            'b', 'c', 'd', 'e', 'f'};
    /**
     * Both fields are volatile, so a write from one thread is seen by reads on other threads
     * without extra locking.
     */
    public static volatile SharedInstances cachedState;
    public static volatile boolean initialized;
    /**
     * Replaces result with other × result, both row-major 4×4. Entry (row, col) is the dot product
     * of other's row and result's column, as computed by dotRowColumn. All sixteen sums are taken
     * before any write, because every sum still reads the old contents of result.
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
        // The writes start only here; writing any entry earlier would corrupt the columns that
        // later sums still need.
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
     * Reads a whole file into a new array. It sizes the buffer from file.length() first, then
     * handles a file that turned out shorter or longer than that.
     */
    public static byte[] readFileBytes(File file) {
        try {
            FileInputStream s = new FileInputStream(file);
            byte[] result;
            try {
                long j = file.length();
                // A Java array is indexed by int, so a length above Integer.MAX_VALUE cannot be
                // held and is rejected up front.
                if (j > 2147483647L) {
                    throw new OutOfMemoryError("File " + file + " is too big (" + j + " bytes) to fit in memory.");
                }
                int readLimit = (int) j;
                result = new byte[readLimit];
                int offset = 0;
                int remaining = readLimit;
                // read may return fewer bytes than asked, so the loop keeps filling from offset
                // until the expected length is reached or the stream ends (-1).
                while (remaining > 0) {
                    int count = s.read(result, offset, remaining);
                    if (count < 0) {
                        break;
                    }
                    remaining -= count;
                    offset += count;
                }
                // The stream ended early, so the file shrank after length() was taken; the array
                // is trimmed to the offset bytes actually read.
                if (remaining > 0) {
                    byte[] result2 = Arrays.copyOf(result, offset);
                    Checks.checkValue("copyOf(...)", result2);
                    result = result2;
                } else {
                    // The expected length was filled, so one more byte is probed to detect growth.
                    // For example, if length() said 10 but the file now holds 15, this byte and
                    // the other 4 go to a side buffer, and the result becomes 15 bytes with the
                    // tail placed after the first 10.
                    int c = s.read();
                    if (c != -1) {
                        ExposedByteStream bos = new ExposedByteStream(8193);
                        bos.write(c);
                        Toaster.copy(s, bos);
                        int result1Length = bos.size() + readLimit;
                        // If readLimit + bos.size() passes Integer.MAX_VALUE, the int sum wraps
                        // negative, so a negative total means the data cannot fit in one array.
                        if (result1Length < 0) {
                            throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                        }
                        byte[] byteArray = bos.buffer();
                        byte[] bArrCopyOf = Arrays.copyOf(result, result1Length);
                        Checks.checkValue("copyOf(...)", bArrCopyOf);
                        ArrayUtils.copyInto(readLimit, 0, bos.size(), byteArray, bArrCopyOf);
                        result = bArrCopyOf;
                    }
                }
            } catch (Throwable th) {
                // Any failure, including the OutOfMemoryError thrown above, closes the stream
                // through closeFinally and is then rethrown unchanged.
                UiHelpers.closeFinally(s, th);
                throw th;
            }
            s.close();
            return result;
        } catch (Throwable thrown) {
            // Every failure, including IOException from open, read or close, reaches the caller as
            // the original throwable, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets a node property only when needed. While the composer is inserting, it always stores obj
     * and runs update. Otherwise it runs them only if obj differs from the remembered value, so
     * unchanged properties are not reapplied on each recomposition.
     */
    public static final void updateComposeValue(Object obj, Composer composer, Function2 update) {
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
     * Stores the text around the cursor and the selection ends in editorInfo.extras, under the
     * EditorInfoCompat key names, so an input method can read them. A missing extras Bundle is
     * created first.
     */
    public static void putSurroundingText(EditorInfo editorInfo, CharSequence text, int anchor, int focus) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The text is copied into a SpannableStringBuilder, so later edits to the caller's
        // CharSequence do not change what was stored; null text is stored as null.
        CharSequence charSequenceSubSequence = text != null ? new SpannableStringBuilder(text) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequenceSubSequence);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", anchor);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", focus);
    }

    /**
     * Replaces the file's contents with array; FileOutputStream opened without append truncates
     * any existing data. The stream is closed on success and on failure, and the failure is
     * rethrown as is.
     */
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
     * Themed button. Its fill, content ink and outline fade over 180 ms between the active and
     * disabled theme colours, and a looping sweep is drawn while busy. flags holds a three-bit
     * change slot per parameter, in declaration order (onClick at 0x6, modifier at 0x30, and so
     * on). bits marks the parameters the caller left at their default.
     */
    public static final void appButton(Action onClick, Modifier modifier, boolean enabled, boolean busy, Shape shapeSpec, long containerColor, long contentColor, PaddingValues edges, Function3 content, Composer composer, int flags, int bits) {
        Checks.checkParameter("onClick", onClick);
        Checks.checkParameter("content", content);
        composer.startRestartGroup(-743859493);
        int iG;
        // When the caller did not report onClick's state, the slot is filled here: 4 if the
        // instance changed, 2 if not. The same pattern repeats for each parameter below.
        if ((flags & 6) == 0) {
            iG = (composer.changedInstance(onClick) ? 4 : 2) | flags;
        } else {
            iG = flags;
        }
        // A defaulted parameter gets its whole slot set (0x30 here), so the skip check does not
        // treat it as changed.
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
        // The masked value equals 38347922 only when every slot reports "unchanged". In that case
        // the body may be skipped, and the composer decides with bit 0 as the force flag.
        if (composer.shouldExecute((iG & 0x2492493) != 38347922, iG & 1)) {
            composer.startDefaults();
            // Defaults were already resolved in an earlier composition and are still valid, so the
            // passed-in values are kept. The slots of containerColor and edges, whose defaults
            // come from the theme or specs, are cleared as they are in the branch below.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((bits & 0x20) != 0) {
                    iG &= ~0x70000;
                }
                iG = (bits & 0x80) != 0 ? iG & 0xfe3fffff : iG;
                currentEdges = edges;
            } else {
                // First composition, or the defaults were invalidated: each parameter flagged in
                // bits is replaced with its default. Those defaults are the root modifier,
                // enabled, not busy, the default shape, the theme primary colour, INK and the
                // default padding.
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
                    PaddingValues defaultPadding = DefaultSpecs.PADDING;
                    iG &= 0xfe3fffff;
                    currentEdges = defaultPadding;
                } else {
                    currentEdges = edges;
                }
            }
            composer.endDefaults();
            // Clicks are enabled only when the button is enabled and not busy, while the colours
            // stay active if either holds. For example, enabled=false with busy=true keeps the
            // normal colours and the sweep but does not respond to clicks.
            boolean zE = enabled && !busy;
            boolean active = enabled || busy;
            long fillTarget;
            if (active) {
                composer.startReplaceGroup(-1884382711);
                composer.endReplaceGroup();
                fillTarget = containerColor;
            } else {
                composer.startReplaceGroup(-1884381246);
                fillTarget = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).disabledContainer;
                composer.endReplaceGroup();
            }
            androidx.compose.animation.core.Easing spec$iv$iv = ComposeLambda.DEFAULT_EASING;
            // Each colour target is picked inside its own replace group, so the two branches keep
            // separate composition slots when active flips.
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
            // The outline is transparent while active and takes the theme's disabled outline
            // otherwise; it is drawn as a 1-wide border in the button's shape.
            AnimatedState edge = ColorAnimatorKt.animateColor(edgeTarget, AnimationSpecs.tween(180, 0, spec$iv$iv, 2), "AppButtonEdge", composer, 384, 8);
            Modifier modifierNodeL = AppUtils.clip(currentModifier, currentShape);
            composer.startReplaceGroup(-1827855244);
            // The busy branch sits in its own replace group, so adding or removing the sweep's
            // remembered state does not shift the slots that follow.
            if (!busy) {
                composer.endReplaceGroup();
            } else {
                // An infinite transition runs from 0 to 1 over 1500 ms and then restarts from 0;
                // the resulting State drives the SweepDrawer.
                androidx.compose.runtime.State sweep = ComposeFunctions.animateFloat(ComposeFunctions.infiniteTransition("AppButtonSweep", composer, 0), 0.0F, 1.0F,
                        AnimationSpecs.repeatable(AnimationSpecs.tween(1500, 0, ComposeLambda.SWEEP_EASING, 2), RepeatBehavior.Restart, 4), "AppButtonSweepProgress", composer, 29112, 0);
                // The SweepDrawer is rebuilt only when the sweep State object changes or nothing
                // is remembered yet, so each recomposition does not allocate a new drawer.
                boolean invalid$iv$iv = composer.changed(sweep);
                Object value$iv$iv = composer.rememberedValue();
                if (invalid$iv$iv || value$iv$iv == Composer.Companion.getEmpty()) {
                    value$iv$iv = new SweepDrawer(sweep, 0);
                    composer.updateRememberedValue(value$iv$iv);
                }
                modifierNodeL = androidx.compose.ui.draw.a.c(modifierNodeL, (Function1) value$iv$iv);
                composer.endReplaceGroup();
            }
            Modifier modifierX = AnimationSpecs.border(1, ((ColorValue) edge.getValue()).value, modifierNodeL, currentShape);
            PaddingValues defaultInsets = DefaultSpecs.PADDING;
            long longValue = ((ColorValue) fill.getValue()).value;
            long longValue2 = ((ColorValue) ink.getValue()).value;
            long longValue3 = ((ColorValue) fill.getValue()).value;
            long longValue4 = ((ColorValue) ink.getValue()).value;
            // The animated fill and ink values are passed as both colour pairs. The last int
            // remaps this function's change slots to the callee's parameter positions: onClick
            // stays at 0xe, shape moves from 0xe000 down to 0x1c00, edges stays at 0x1c00000, and
            // content moves from 0xe000000 up to 0x70000000.
            ComposeSupport.button(onClick, modifierX, zE, currentShape,
                    DefaultSpecs.buttonColors((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).withColors(longValue, longValue2, longValue3, longValue4),
                    null, null, currentEdges, content, composer,
                    iG & 0xe | iG >> 3 & 0x1c00 | iG & 0x1c00000 | 0x70000000 & iG << 3, 352);
        } else {
            composer.skipToGroupEnd();
            currentEdges = edges;
        }
        // When a restart scope exists, a block is registered that re-invokes the button with the
        // resolved values and the original flags and bits, so it can recompose by itself.
        ScopeUpdateScope scopeRefT = composer.endRestartGroup();
        if (scopeRefT != null) {
            scopeRefT.updateScope(new AppButtonBlock(onClick, currentModifier, enabled, busy, currentShape, containerColor, contentColor, currentEdges, content, flags, bits));
        }
    }

    /**
     * Round tappable box of the given size with an icon drawn at its centre. It creates or reuses
     * a layout node and sets its measure policy, locals, key hash and modifier, in that order.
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
        // The size slot is forced to 0x180, so a size change never marks the composable as changed
        // for the skip check.
        int iF = iG | 0x180;
        if ((flags & 0xc00) == 0) {
            iF |= (bits & 8) == 0 && composer.changed(tint) ? 2048 : 1024;
        }
        if (composer.shouldExecute((iF & 0x493) != 1170, iF & 1)) {
            composer.startDefaults();
            Modifier root = ModifierRoot.INSTANCE;
            // When the earlier defaults still hold, only the tint slot is cleared, because its
            // default comes from the theme.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((bits & 8) != 0) {
                    iF &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = root;
                }
                // The default size is 34, and the icon is drawn at 0.46 of the size, for example
                // 34 × 0.46 = 15.64.
                if ((bits & 4) != 0) {
                    size = 34;
                }
                if ((bits & 8) != 0) {
                    tint = ((AppColorScheme) composer.consume(FontSettingsKey.LOCAL)).content;
                    iF &= ~0x1c00;
                }
            }
            composer.endDefaults();
            // The size and rounded clip are applied before the click handler, and the label "返回"
            // is passed together with onClick.
            Modifier modifierX = androidx.compose.foundation.a.f(AppUtils.clip(androidx.compose.foundation.layout.c.o(currentModifier, size), Shapes.ROUNDED), false, "返回", onClick, 5);
            androidx.compose.ui.layout.MeasurePolicy tagD = BoxPolicies.boxPolicy(SharedHelper.BOX_ALIGNMENT, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier(composer, modifierX);
            ComposeUi.COMPANION.getClass();
            Factory factory = NodeFactories.CONSTRUCTOR;
            // On the first pass the node is created from the factory; on later passes the existing
            // node is reused and only changed properties are applied.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            updateComposeValue(tagD, composer, NodeFactories.SET_POLICY);
            updateComposeValue(locals, composer, NodeFactories.SET_LOCALS);
            SetCompositionFn setCompositionFn = NodeFactories.SET_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the remembered
            // one, the same rule updateComposeValue uses.
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                GroupKeys.applyKeyHash(keyHash, composer, keyHash, setCompositionFn);
            }
            updateComposeValue(modifierD, composer, NodeFactories.SET_MODIFIER);
            Modifier modifierO = androidx.compose.foundation.layout.c.o(root, 0.46F * size);
            // The icon painter is rebuilt when the tint slot says "changed" (2048), or when the
            // slot is uncertain and the composer reports a new tint. For example, a cleared
            // default slot (0) gives 0 ^ 0xc00 = 3072 > 2048, which falls back to
            // composer.changed(tint).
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

    /**
     * Draws paint over an empty spacer sized by iconModifier. It skips when both parameter slots
     * report unchanged, which is when the dirty value masked with 19 equals 18.
     */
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
     * Puts the same float bits in both 32-bit halves of a long; for example, 2.0f (0x40000000)
     * gives 0x4000000040000000.
     */
    public static long packFloats(float width) {
        // The mask with 4294967295L stops a negative low-half int from sign-extending over the
        // high half.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 4294967295L;
    }

    /**
     * Big-endian encoding: 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static byte[] toBytes(int integer) {
        byte[] bytes = new byte[4];
        // For negative inputs, % 256 can be negative, but the byte cast still keeps the correct
        // low 8 bits; for example, -1 % 256 is -1, which becomes 0xFF.
        bytes[3] = (byte) (integer % 256);
        bytes[2] = (byte) ((integer >> 8) % 256);
        bytes[1] = (byte) ((integer >> 16) % 256);
        bytes[0] = (byte) ((integer >> 24) % 256);
        return bytes;
    }

    /**
     * Accepts 0–9, a–f and A–F; ':' and 'g'/'G' are the first characters past each range.
     */
    public static final int hexDigitValue(char hexDigitChar) {
        if ('0' <= hexDigitChar && hexDigitChar < ':') {
            return hexDigitChar - '0';
        }
        if ('a' <= hexDigitChar && hexDigitChar < 'g') {
            // 'W' is 'a' minus 10, so 'c' (99) − 87 gives 12. Likewise '7' is 'A' minus 10.
            return hexDigitChar - 'W';
        }
        if ('A' <= hexDigitChar && hexDigitChar < 'G') {
            return hexDigitChar - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + hexDigitChar);
    }

    /**
     * Matcher.find(int) resets the matcher and searches from start. It returns null when there is
     * no further match, and throws if start is outside the input.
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
     * Orders null before any non-null value; the same reference, including two nulls, compares as
     * 0.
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
     * Reads one {"t": tag, "v": value} object written by serializeStores. The tags b, f, i, l, s
     * and set give Boolean, Float, Integer, Long, String and LinkedHashSet of strings; any other
     * tag gives null.
     */
    public static Serializable deserializeValue(JSONObject jSONObject) {
        Object obj;
        String strOptString = jSONObject.optString("t");
        if (strOptString != null) {
            // The switch picks a case by the tag's hash, and each case then confirms with equals,
            // so a different string with the same hash still gives null.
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
                        // The payload is read as a double and narrowed to float; a missing "v"
                        // gives org.json's opt defaults (NaN here, false/0/0L for the other scalar
                        // tags).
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
                        // A missing or non-array "v" yields an empty set; elements keep their
                        // array order in the LinkedHashSet.
                        JSONArray jSONArray = jSONObject.optJSONArray("v");
                        if (jSONArray == null) {
                            jSONArray = new JSONArray();
                        }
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
     * Sums a[rowBase·4 + k] · b[colA + 4k] for k = 0..3, which is row rowBase of a times column
     * colA of b, both row-major.
     */
    public static final float dotRowColumn(float[] a, int rowBase, float[] b, int colA) {
        int index = rowBase * 4;
        float sum = a[index] * b[colA];
        float sum1 = a[index + 1] * b[colA + 4] + sum;
        float sum2 = a[index + 2] * b[colA + 8] + sum1;
        return a[index + 3] * b[colA + 12] + sum2;
    }

    /**
     * Produces {"stores": {module: {key: {"t", "v"}}}, "ts": timestamp}, with each value tagged
     * for deserializeValue.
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
                // Integer is tested before Long, so each boxed type keeps its own tag and reads
                // back as the same type.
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
                    // Any other type, such as Double, is stored as its toString() under "s", so it
                    // reads back as a String.
                    valueObj = JsonBuilders.objectWith("t", "s").put("v", val.toString());
                }
                moduleObj.put(key, valueObj);
            }
            storesObj.put(module, moduleObj);
        }
        return new JSONObject().put("stores", storesObj).put("ts", data.timestamp).toString();
    }

    /**
     * True for all seven punctuation categories of Character.getType: connector, dash, start, end,
     * other, and initial and final quote. For example, '(' is START_PUNCTUATION.
     */
    public static boolean isPunctuationType(int char_) {
        int iCharType = Character.getType(char_);
        return iCharType == 23 || iCharType == 20 || iCharType == 22 || iCharType == 30 || iCharType == 29 || iCharType == 24 || iCharType == 21;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the checked throwable passes through
        // undeclared. The return type lets callers write "throw sneakyThrow(...)", so the compiler
        // sees the call as ending the path.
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
        // Passes the changed flags through unchanged to Canvas.
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** The round close button of the image viewer: backButton with the same arguments. */
    public static void closeButton(Action onClick, Modifier modifier, float size, long tint, Composer composer, int flags, int bits) {
        // All arguments, including the change flags and default mask, are forwarded as is, so
        // closeButton follows backButton's defaults.
        backButton(onClick, modifier, size, tint, composer, flags, bits);
    }

    /**
     * The easings appButton's colour fades and busy sweep use, under the name its lowered code gives
     * them (app.core.ComposeLambda names other things elsewhere, so this holder is nested here).
     */
    static final class ComposeLambda {
        /** FastOutSlowInEasing, tween's own default. */
        static final androidx.compose.animation.core.Easing DEFAULT_EASING = androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing();
        /** LinearEasing: the sweep crosses at a steady speed (GUESS: the first commit does not say). */
        static final androidx.compose.animation.core.Easing SWEEP_EASING = androidx.compose.animation.core.EasingKt.getLinearEasing();
    }
}
