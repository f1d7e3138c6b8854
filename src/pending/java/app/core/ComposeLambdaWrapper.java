package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * variant picks one of five composable bodies. Any value other than 0 to 3 takes the default
 * branch.
 */
public final class ComposeLambdaWrapper implements Function2 {
    public final Action content;
    public final int variant;
	public final MutableState stateHolder;

    public ComposeLambdaWrapper(Action variableRegisteredAction, MutableState variableNewState, int variant) {
        this.variant = variant;
        this.content = variableRegisteredAction;
        this.stateHolder = variableNewState;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.variant) {
            case 0: {
                Composer p = (Composer) composer;
                int flags = (Integer) i;
                // The body is emitted only when p.O(...) is true. flags & 3 equal to 2 passes
                // false, for example flags 6 gives 2.
                if (p.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Action action = content;
                    // The wrapper is rebuilt only when content changed or nothing is remembered
                    // yet. Otherwise the remembered instance is reused across recompositions.
                    boolean changed = p.changed(action);
                    Object value = p.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        // Variants 0, 1 and 3 differ only in the int handed to StateActionWrapper
                        // (2, 4, 6) and the panel they render.
                        value = new StateActionWrapper(action, stateHolder, 2);
                        p.updateRememberedValue(value);
                    }
                    AppUtils2.appButton((Action) value, null, false, false, null, 0L, 0L, null, StudyScreenKt.loadingLambda, p, 0x6000000, 0xfe);
                } else {
                    // Skipping leaves the group's previous output in place.
                    p.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer p = (Composer) composer;
                int flags = (Integer) i;
                if (p.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Action action = content;
                    boolean changed = p.changed(action);
                    Object value = p.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new StateActionWrapper(action, stateHolder, 4);
                        p.updateRememberedValue(value);
                    }
                    StudyScreenKt.renderStudyPanel((Action) value, null, false, null, null, null, MathKt.panelContent, p, 0x30000000, 0x1fe);
                } else {
                    p.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer p = (Composer) composer;
                int flags = (Integer) i;
                if (p.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Row-like layout node: speech button, spacer, forward arrow.
                    FractionValue fractionValue = SqlCacheManager.fractionZero;
                    // The measure policy, locals, key hash and modifier are pushed to the node in
                    // this order, after it is created or reused.
                    RowPolicy measurePolicy = RowPolicies.create(Arrangement.a, fractionValue, p, 48);
                    int c = p.getCompoundKeyHash();
                    CompositionLocalMap locals = p.getCurrentCompositionLocalMap();
                    EmptyModifier mod = EmptyModifier.EMPTY;
                    Modifier materialized = MathKt.materialize(p, mod);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor constructor = ComposeUiNodeCompanion.constructor;
                    p.startReusableNode();
                    // A new node is created only while inserting. Otherwise the existing node is
                    // reused.
                    if (p.getInserting()) {
                        p.createNode(constructor);
                    } else {
                        p.useNode();
                    }
                    AppUtils2.updateNode(measurePolicy, p, ComposeUiNodeCompanion.setMeasurePolicy);
                    AppUtils2.updateNode(locals, p, ComposeUiNodeCompanion.setLocals);
                    Callback callback = ComposeUiNodeCompanion.setKeyHash;
                    // The key hash is written only on insert or when the remembered value differs
                    // from c.
                    if (p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), Integer.valueOf(c))) {
                        MiscUtils.applyIndexed(c, p, c, callback);
                    }
                    AppUtils2.updateNode(materialized, p, ComposeUiNodeCompanion.setModifier);
                    AppUtils3.TextButton("转语音", this.content, p, 6);
                    StudyScreenKt.ContentContainer(p, androidx.compose.foundation.layout.c.s(mod, 2));
                    Object r1 = p.rememberedValue();
                    // Remembered with no key, so it is created once per slot and not rebuilt when
                    // stateHolder changes.
                    if (r1 == Composer.Companion.getEmpty()) {
                        r1 = new StateAction(stateHolder, 1);
                        p.updateRememberedValue(r1);
                    }
                    AppUtils3.ForwardArrowButton((Action) r1, p, 6);
                    // Closes the node opened by startReusableNode. It must pair with it.
                    p.endNode();
                } else {
                    p.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer p = (Composer) composer;
                int flags = (Integer) i;
                if (p.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Action action = content;
                    boolean changed = p.changed(action);
                    Object value = p.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new StateActionWrapper(action, stateHolder, 6);
                        p.updateRememberedValue(value);
                    }
                    StudyScreenKt.AnimatedPanel((Action) value, null, false, null, null, null, null, null, Toaster.animatedContent, p, 0x30000000, 0x1fe);
                } else {
                    p.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer p = (Composer) composer;
                int flags = (Integer) i;
                if (p.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The third argument is true only while stateHolder is not true.
                    StudyScreenKt.renderStudyPanel(content, null, !AppUiHelpers.isStateTrue(stateHolder), null, null, null, Ids.studyContent, p, 0x30000000, 0x1fa);
                } else {
                    p.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
