/*
 * Supplies the body of a GlassCard as a three-argument composable function, with side choosing one
 * of two layouts. Side 0 shows one option card per AccountTier, takes the selected index from
 * anchor and uses a remembered ModeChangeCallback that holds anchor, completedText and rates. Any
 * other side shows ThemeMode options only while anchor holds AccountTier.PRO. It then shows a row
 * with a label and the current speed, followed by a slider that writes back to rates.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SettingsCardContent implements Function3 {
    public final MutableState anchor;
    public final MutableState completedText;
    /**
     * Float holder that the speed text and the slider read and that the slider's FloatStateSetter
     * writes.
     */
    public final Dispatcher rates;
    public final int side;

    /**
     * Fields are set the same way for every side; for sides other than 1 the switch only reads
     * AppContext.INSTANCE, and side alone later picks the branch in invoke.
     */
    public SettingsCardContent(MutableState mutableState, MutableState mutableState2, Dispatcher dispatcher, int i) {
        this.side = i;
        switch (i) {
            case 1:
                break;
            default: {
                AppContext appContext = AppContext.INSTANCE;
                break;
            }
        }
        this.anchor = mutableState;
        this.completedText = mutableState2;
        this.rates = dispatcher;
    }

    /**
     * Arguments arrive untyped as the card scope, the Composer and an int of change flags; the
     * scope is checked non-null and both branches return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.side) {
            case 0: {
                AppContext appContext = AppContext.INSTANCE;
                CardScope scope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope, "$this$GlassCard");
                // (intValue & 17) != 16 is false only when bit 16 is set and bit 1 is clear, for
                // example 16 or 48; shouldExecute may then let the body be skipped, and
                // skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    List values = AccountTier.entries;
                    // Four lists are built from AccountTier.entries in the same order, so index i
                    // in each refers to the same tier; every entry gets TRUE in the fourth list.
                    ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(values, 10));
                    for (AccountTier accountTier : (Iterable<AccountTier>) values) {
                        arrayList.add(accountTier.label);
                    }
                    List values2 = AccountTier.entries;
                    ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(values2, 10));
                    for (AccountTier accountTier2 : (Iterable<AccountTier>) values2) {
                        arrayList2.add(accountTier2.description);
                    }
                    List values3 = AccountTier.entries;
                    ArrayList arrayList3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(values3, 10));
                    for (AccountTier accountTier3 : (Iterable<AccountTier>) values3) {
                        arrayList3.add(new Color(TtsJobsKt.tierColor(accountTier3)));
                    }
                    List values4 = AccountTier.entries;
                    ArrayList arrayList4 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(values4, 10));
                    for (AccountTier accountTier4 : (Iterable<AccountTier>) values4) {
                        arrayList4.add(Boolean.TRUE);
                    }
                    // indexOf gives -1 when anchor holds a value not found in entries, such as
                    // null.
                    int indexOf = AccountTier.entries.indexOf((AccountTier) this.anchor.getValue());
                    // The callback is rebuilt when the composer reports that AppContext changed or
                    // the slot is still empty; otherwise the instance remembered on an earlier
                    // pass is reused.
                    boolean changed = composer.changed(appContext);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == SlotDefaults.EMPTY) {
                        rememberedValue = new ModeChangeCallback(this.anchor, this.completedText, this.rates);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ErrorPanel.optionCards(arrayList, arrayList2, arrayList3, arrayList4, indexOf, 62, (Function1) rememberedValue, composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CardScope scope2 = (CardScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope2, "$this$GlassCard");
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    AccountTier accountTier5 = (AccountTier) this.anchor.getValue();
                    EmptyModifier emptyModifier = EmptyModifier.EMPTY;
                    Object empty = SlotDefaults.EMPTY;
                    // Each branch opens its own replace group with a different key, so switching
                    // tier swaps the group content instead of matching it against the other
                    // branch.
                    if (accountTier5 == AccountTier.PRO) {
                        composer2.startReplaceGroup(1189258900);
                        List values5 = ThemeMode.entries;
                        ArrayList arrayList5 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(values5, 10));
                        for (ThemeMode themeMode : (Iterable<ThemeMode>) values5) {
                            arrayList5.add(themeMode.label);
                        }
                        // Descriptions are a fixed two-item list rather than values read from each
                        // ThemeMode.
                        List descriptions = CollectionsKt.listOf(new String[]{"轻柔自然", "沉稳清晰"});
                        // An inner group wraps the loop that reads FontSettingsKey.LOCAL, and
                        // every theme entry receives the same accentColor.
                        composer2.startReplaceGroup(-238725496);
                        List values6 = ThemeMode.entries;
                        ArrayList arrayList6 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(values6, 10));
                        for (ThemeMode themeMode2 : (Iterable<ThemeMode>) values6) {
                            arrayList6.add(new Color(((FontSettings) composer2.consume(FontSettingsKey.LOCAL)).accentColor));
                        }
                        composer2.endReplaceGroup();
                        List values7 = ThemeMode.entries;
                        ArrayList arrayList7 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(values7, 10));
                        for (ThemeMode themeMode3 : (Iterable<ThemeMode>) values7) {
                            arrayList7.add(Boolean.TRUE);
                        }
                        List entries = ThemeMode.entries;
                        MutableState mutableState = this.completedText;
                        int indexOf = entries.indexOf((ThemeMode) mutableState.getValue());
                        Object rememberedValue = composer2.rememberedValue();
                        // Remembered without any changed check, so the StateUpdater is made once
                        // and keeps the completedText instance from the first composition.
                        if (rememberedValue == empty) {
                            rememberedValue = new StateUpdater(mutableState, 18);
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        ErrorPanel.optionCards(arrayList5, descriptions, arrayList6, arrayList7, indexOf, 62, (Function1) rememberedValue, composer2, 1769520);
                        MiscUtils.applyBoolean(emptyModifier, 14, composer2, false);
                    } else {
                        composer2.startReplaceGroup(1168694926);
                        composer2.endReplaceGroup();
                    }
                    // The following steps build a row node by hand. The node is created when
                    // inserting or reused otherwise, then gets its measure policy, locals,
                    // compound key hash and modifier, emits its children, and is closed with
                    // endNode; startReusableNode and endNode must stay paired.
                    RowLayoutPolicy measurePolicy = RowLayouts.rowPolicy(Arrangement.start, SqlCacheManager.fractionMinusOne, composer2, 0);
                    int compositeHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, emptyModifier);
                    UiNode.Companion.getClass();
                    NodeConstructor factory = UiNodeSetters.nodeFactory;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    AppUtils2.updateComposeValue(measurePolicy, composer2, UiNodeSetters.setMeasurePolicy);
                    AppUtils2.updateComposeValue(locals, composer2, UiNodeSetters.setLocals);
                    Callback setBlock = UiNodeSetters.setCompositeKeyHash;
                    // The hash is written only on insert or when the stored value differs, which
                    // skips the update on unchanged recompositions.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeHash))) {
                        MiscUtils.applyIndexed(compositeHash, composer2, compositeHash, setBlock);
                    }
                    AppUtils2.updateComposeValue(materialized, composer2, UiNodeSetters.setModifier);
                    TextStyle labelStyle = ((Typography) composer2.consume(LocalStringResources.LOCAL)).labelMedium;
                    TextComponents.text("语速", null, ((FontSettings) composer2.consume(FontSettingsKey.LOCAL)).labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer2, 6, 0, 65530);
                    if (!(1.0f > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill set gives the spacer the leftover width between the label
                    // and the speed text.
                    Spacers.spacer(composer2, new LayoutWeightElement(1.0f, true));
                    // The float is truncated toward zero before bucketing into five labels: up to
                    // -30, up to -10, below 10, below 30, and the rest, with the number following
                    // in full-width brackets. For example, -12.7 becomes -12 and gives "稍慢（-12）",
                    // while -9.9 becomes -9 and lands in the middle bucket.
                    int speed = (int) this.rates.getFloatValue();
                    String speedText = (speed <= -30 ? "很慢" : speed <= -10 ? "稍慢" : speed < 10 ? "正常" : speed < 30 ? "稍快" : "很快") + "（" + speed + "）";
                    TextStyle valueStyle = TextStyle2.copy(((Typography) composer2.consume(LocalStringResources.LOCAL)).labelMedium, 0L, 0L, ColorSet.emphasis, null, 0L, 0L, null, 16777211);
                    TextComponents.text(speedText, null, ((FontSettings) composer2.consume(FontSettingsKey.LOCAL)).accentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer2, 0, 0, 65530);
                    composer2.endNode();
                    float sliderValue = this.rates.getFloatValue();
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new FloatStateSetter(this.rates, 0);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    // The slider writes through a FloatStateSetter that is remembered once, and
                    // its interval runs from -50 to 100, so the top bucket covers 30 to 100.
                    Dispatch.slider(sliderValue, (Function1) rememberedValue2, new FloatInterval(-50.0f, 100.0f), 14, composer2, 3120);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
