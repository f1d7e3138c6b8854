/*
 * Builds the body of a study card inside a Compose column. The body holds an image grid of
 * highlights, an optional list of pending files, an optional summary row, a marker-type section, a
 * submit button and footer notes. The constructor captures every input in final fields, and invoke
 * runs as a Function3 that takes the column scope, the Composer and the change flags. Each
 * optional section opens one replace group on every branch before a shared endReplaceGroup. Each
 * layout node is created or reused, then given its policy, locals, key hash and modifier before
 * its children are emitted.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.core.i60;
import app.core.ix3;
import app.core.ki;
import app.core.l33;
import app.core.mq3;
import androidx.compose.runtime.Composer;
import app.core.px2;
import app.core.sg1;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no mutable state: every value invoke reads comes from the constructor, so a change in any
 * input calls for a new instance. The callbacks are run only by the rows, chips and button that
 * receive them.
 */
public final class StudyCardScreen implements Function3 {
    /**
     * Passed unchanged to NoteUtils.ImageGrid, together with selectable$1 and the three callbacks
     * that follow it.
     */
    public final List highlights$1;
    public final boolean selectable$1;
    public final Action onSelectionChange$1;
    public final Function1 onItemClick$1;
    public final Function1 onItemLongClick$1;
    /**
     * Cast element by element to PendingFile in the loop in invoke, so any other element type
     * fails there with a ClassCastException.
     */
    public final List tags$1;
    public final boolean autoDetect$1;
    public final boolean showSummary$1;
    public final Action onSummaryClick$1;
    /**
     * Tested with contains against MarkerType entries; its emptiness alone picks both the footer
     * hint text and its color.
     */
    public final Set selectedKeywords$1;
    public final boolean submitEnabled$1;
    public final boolean isProcessing$1;
    public final Action onSubmit$1;
    /**
     * Read in three places: it blocks clicks on every file row, it is the fourth argument to
     * appButton, and it is passed into AppButtonContent2.
     */
    public final boolean isBusy$1;
    public final boolean showCost$1;
    public final int cost$1;
    /**
     * Used only in the cost note, which appears when showCost$1 is true.
     */
    public final int points$1;
    public final Function1 onTagChange$1;
    public final boolean proEnabled$1;
    public final Action onAutoDetectChange$1;
    public final Function1 onKeywordToggle$1;
    public final boolean proMode$1;

    public StudyCardScreen(List highlights, boolean selectable, Action onSelectionChange, Function1 onItemClick, Function1 onItemLongClick, List tags, boolean autoDetect, boolean showSummary, Action onSummaryClick, Set selectedKeywords, boolean submitEnabled, boolean isProcessing, Action onSubmit, boolean isBusy, boolean showCost, int cost, int points, Function1 onTagChange, boolean proEnabled, Action onAutoDetectChange, Function1 onKeywordToggle, boolean proMode) {
        this.highlights$1 = highlights;
        this.selectable$1 = selectable;
        this.onSelectionChange$1 = onSelectionChange;
        this.onItemClick$1 = onItemClick;
        this.onItemLongClick$1 = onItemLongClick;
        this.tags$1 = tags;
        this.autoDetect$1 = autoDetect;
        this.showSummary$1 = showSummary;
        this.onSummaryClick$1 = onSummaryClick;
        this.selectedKeywords$1 = selectedKeywords;
        this.submitEnabled$1 = submitEnabled;
        this.isProcessing$1 = isProcessing;
        this.onSubmit$1 = onSubmit;
        this.isBusy$1 = isBusy;
        this.showCost$1 = showCost;
        this.cost$1 = cost;
        this.points$1 = points;
        this.onTagChange$1 = onTagChange;
        this.proEnabled$1 = proEnabled;
        this.onAutoDetectChange$1 = onAutoDetectChange;
        this.onKeywordToggle$1 = onKeywordToggle;
        this.proMode$1 = proMode;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        // The casts follow the Function3 order of receiver, Composer and Integer flags; a caller
        // passing other types gets a ClassCastException here.
        ColumnScope studyCard = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();

        // These two alignments are read once and reused by the policies below: fractionZero for
        // rows and biasMinusOne for columns.
        Alignment.Vertical fractionZero = SqlCacheManager.fractionZero;
        Alignment.Horizontal biasMinusOne = SqlCacheManager.biasMinusOne;
        // Throws if the column scope receiver is null, before anything is emitted.
        Intrinsics.checkNotNullParameter(studyCard, "$this$StudyCard");

        // Skips the content when the composer reports nothing changed
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            NoteUtils.ImageGrid(this.highlights$1, this.selectable$1, this.onSelectionChange$1, this.onItemClick$1, this.onItemLongClick$1, composer, 0);

            List list = this.tags$1;
            boolean listEmpty = list.isEmpty();
            // One empty modifier is the base for every spacer and node modifier below, so sizes
            // come only from the values chained onto it.
            EmptyModifier modifier = EmptyModifier.EMPTY;

            // When there are no tags, the else branch opens an empty group. The endReplaceGroup
            // after the if then closes whichever group was opened, so the group count matches on
            // both paths.
            if (!listEmpty) {
                composer.startReplaceGroup(1281350444);
                StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(modifier, (float) 12));

                Arrangement.Vertical arrangement = ki.g((float) 8);
                // The tag column stacks its children with the 8 spacing from ki.g and biasMinusOne
                // alignment.
                ColumnPolicy rowPolicy = ColumnPolicies.create(arrangement, biasMinusOne, composer, 6);

                // The key hash and local map are read before the node starts, so they describe the
                // position of this node in the composition.
                int pendingKey = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, modifier);

                UiNode.companion.getClass();
                NodeFactory applyBlock = NodeSetters.factory;

                // The node must exist before its setters run. On first composition createNode
                // builds it from the factory; on recomposition useNode picks up the existing one.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applyBlock);
                } else {
                    composer.useNode();
                }

                AppUtils2.updateComposeValue(rowPolicy, composer, NodeSetters.setPolicy);
                AppUtils2.updateComposeValue(localMap, composer, NodeSetters.setLocals);
                Callback setCompositeKeyHash = NodeSetters.setKeyHash;
                // The key hash is written only on insert or when the remembered hash differs, so
                // an unchanged hash costs no update.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(pendingKey))) {
                    MiscUtils.applyIndexed(pendingKey, composer, pendingKey, setCompositeKeyHash);
                }
                AppUtils2.updateComposeValue(composedModifier, composer, NodeSetters.setModifier);

                composer.startReplaceGroup(484398027);
                // Each PendingFile becomes one row. A row is clickable only when the file is not
                // detecting chapters and the whole screen is not busy. For example, isBusy$1 true
                // disables every row whatever each file's flag says.
                for (PendingFile fileItem : (List<PendingFile>) list) {
                    boolean isClickable = !fileItem.chapterDetecting && !isBusy$1;
                    
                    // Both checks are OR-ed without short-circuit so the composer records both
                    // inputs each pass. The remembered action is rebuilt only if onTagChange$1 or
                    // the file instance changed, or the slot is still empty.
                    boolean changed = composer.changed(onTagChange$1) | composer.changedInstance(fileItem);
                    Object rememberedClickAction = composer.rememberedValue();
                    if (changed || rememberedClickAction == Composer.Companion.getEmpty()) {
                        rememberedClickAction = new DispatchAction(onTagChange$1, 16, fileItem);
                        composer.updateRememberedValue(rememberedClickAction);
                    }
                    
                    NoteUtils.FileItemRow(fileItem, isClickable, (Action) rememberedClickAction, composer, 0);
                }
                composer.endReplaceGroup();
                // Closes the tag column node; content after this point is emitted as siblings in
                // the card column.
                composer.endNode();

                // Inside the tag section, autoDetect$1 true adds a spacer and a caption in the
                // alert color. The false branch opens and closes an empty group so both branches
                // leave the same group structure.
                if (autoDetect$1) {
                    composer.startReplaceGroup(1281968057);
                    StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(modifier, (float) 6));
                    TextStyle captionStyle = ((ix3) composer.consume(LocalStringResources.LOCAL)).o_3;
                    mq3.b("未在文件中识别到标记痕迹，建议使用「自动识别」", null, ((FontSettings) composer.consume(FontSettingsKey.LOCAL)).alertColor, (long) 0, null, (long) 0, null, null, (long) 0, 0, false, 0, 0, captionStyle, composer, 6, 0, 65530);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1255934908);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1255934908);
            }
            composer.endReplaceGroup();

            // The summary section nests a column node inside a row node. Both nodes are closed
            // together by the two endNode calls at its end.
            if (showSummary$1) {
                composer.startReplaceGroup(1282406459);
                // The summary row modifier chains padding, a color filter using px2.b and a click
                // handler that calls onSummaryClick$1.
                Modifier baseSummaryModifier = AppUtils.withColorFilter(MiscUtils.layoutPadded(modifier, (float) 10, composer, modifier, 1.0f), px2.b);
                Modifier summaryContent = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.f(baseSummaryModifier, false, null, onSummaryClick$1, 7), (float) 0, 2, 1);
                
                RowPolicy summaryRowPolicy = RowPolicies.create(ki.a, fractionZero, composer, 48);
                int summaryPendingKey = composer.getCompoundKeyHash();
                CompositionLocalMap summaryLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier summaryComposedModifier = ComposedModifierKt.materializeModifier(composer, summaryContent);

                UiNode.companion.getClass();
                NodeFactory summaryApplyBlock = NodeSetters.factory;

                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(summaryApplyBlock);
                } else {
                    composer.useNode();
                }
                AppUtils2.updateComposeValue(summaryRowPolicy, composer, NodeSetters.setPolicy);
                AppUtils2.updateComposeValue(summaryLocalMap, composer, NodeSetters.setLocals);
                Callback summaryCompositeKeySetter = NodeSetters.setKeyHash;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(summaryPendingKey))) {
                    MiscUtils.applyIndexed(summaryPendingKey, composer, summaryPendingKey, summaryCompositeKeySetter);
                }
                AppUtils2.updateComposeValue(summaryComposedModifier, composer, NodeSetters.setModifier);

                // One proEnabled value drives both the CheckIndicator state and which of the two
                // cost hint strings is shown below it.
                boolean proEnabledState = this.proEnabled$1;
                CheckIndicator.show(proEnabledState, null, null, false, null, composer, 48);
                StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(modifier, (float) 6));

                Arrangement.Vertical verticalArrangement = ki.c;
                ColumnPolicy columnPolicy = ColumnPolicies.create(verticalArrangement, biasMinusOne, composer, 0);
                int columnPendingKey = composer.getCompoundKeyHash();
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnComposedModifier = ComposedModifierKt.materializeModifier(composer, modifier);

                // Reuses the factory read for the summary row, since the inner column node is
                // built by the same factory.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(summaryApplyBlock);
                } else {
                    composer.useNode();
                }
                AppUtils2.updateComposeValue(columnPolicy, composer, NodeSetters.setPolicy);
                AppUtils2.updateComposeValue(columnLocalMap, composer, NodeSetters.setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnPendingKey))) {
                    MiscUtils.applyIndexed(columnPendingKey, composer, columnPendingKey, summaryCompositeKeySetter);
                }
                AppUtils2.updateComposeValue(columnComposedModifier, composer, NodeSetters.setModifier);

                TextStyle labelMediumStyle = ((ix3) composer.consume(LocalStringResources.LOCAL)).n;
                mq3.b("本书内容已完全上传完毕", null, ((FontSettings) composer.consume(FontSettingsKey.LOCAL)).emphasisColor, (long) 0, null, (long) 0, null, null, (long) 0, 0, false, 0, 0, labelMediumStyle, composer, 6, 0, 65530);
                
                // The hint text follows proEnabledState: true picks the Pro sentence, false picks
                // the Lite one.
                String costHintString = proEnabledState ? "学习计划按 Pro 版（整本书）生成" : "不勾选时先给 Lite 版计划";
                TextStyle labelSmallStyle = ((ix3) composer.consume(LocalStringResources.LOCAL)).o_3;
                mq3.b(costHintString, null, ((FontSettings) composer.consume(FontSettingsKey.LOCAL)).mutedColor, (long) 0, null, (long) 0, null, null, (long) 0, 0, false, 0, 0, labelSmallStyle, composer, 0, 0, 65530);
                
                // The first endNode closes the inner column, the second closes the summary row.
                composer.endNode();
                composer.endNode();
            } else {
                composer.startReplaceGroup(1255934908);
            }
            composer.endReplaceGroup();

            // The marker heading row is always emitted. It holds a label and the toggle that
            // reports changes through onAutoDetectChange$1, and it is closed by the endNode after
            // the toggle.
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(modifier, (float) 14));
            RowPolicy tagCategoryRowPolicy = RowPolicies.create(ki.a, fractionZero, composer, 48);
            int tagCategoryPendingKey = composer.getCompoundKeyHash();
            CompositionLocalMap tagCategoryLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier tagCategoryComposedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            UiNode.companion.getClass();
            NodeFactory tagCategoryApplyBlock = NodeSetters.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(tagCategoryApplyBlock);
            } else {
                composer.useNode();
            }
            AppUtils2.updateComposeValue(tagCategoryRowPolicy, composer, NodeSetters.setPolicy);
            AppUtils2.updateComposeValue(tagCategoryLocalMap, composer, NodeSetters.setLocals);
            Callback tagCategoryCompositeKeySetter = NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(tagCategoryPendingKey))) {
                MiscUtils.applyIndexed(tagCategoryPendingKey, composer, tagCategoryPendingKey, tagCategoryCompositeKeySetter);
            }
            AppUtils2.updateComposeValue(tagCategoryComposedModifier, composer, NodeSetters.setModifier);
            TextStyle tagLabelStyle = ((ix3) composer.consume(LocalStringResources.LOCAL)).n;
            mq3.b("标记种类", null, ((FontSettings) composer.consume(FontSettingsKey.LOCAL)).mutedColor, (long) 0, null, (long) 0, null, null, (long) 0, 0, false, 0, 0, tagLabelStyle, composer, 6, 0, 65530);

            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(modifier, (float) 8));
            NoteUtils.AdvancedToggleButton(autoDetect$1, onAutoDetectChange$1, composer, 0);
            composer.endNode();
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(modifier, (float) 8));

            // With autoDetect$1 true the section lists a chip for every MarkerType entry.
            // Otherwise it shows one fixed chip plus a description line.
            if (autoDetect$1) {
                composer.startReplaceGroup(1284601662);
                // The chip row takes the full width and aligns its children with fractionMinusOne
                // instead of fractionZero.
                Modifier flowContainerModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0f);
                RowPolicy flowPolicy = RowPolicies.create(ki.a, SqlCacheManager.fractionMinusOne, composer, 0);
                int flowPendingKey = composer.getCompoundKeyHash();
                CompositionLocalMap flowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier flowComposedModifier = ComposedModifierKt.materializeModifier(composer, flowContainerModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(tagCategoryApplyBlock);
                } else {
                    composer.useNode();
                }
                AppUtils2.updateComposeValue(flowPolicy, composer, NodeSetters.setPolicy);
                AppUtils2.updateComposeValue(flowLocalMap, composer, NodeSetters.setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(flowPendingKey))) {
                    MiscUtils.applyIndexed(flowPendingKey, composer, flowPendingKey, tagCategoryCompositeKeySetter);
                }
                AppUtils2.updateComposeValue(flowComposedModifier, composer, NodeSetters.setModifier);

                composer.startReplaceGroup(-2136844604);
                List markTypeList = MarkerType.ENTRIES;
                Iterator<MarkerType> iterator = markTypeList.iterator();
                Set selectedKeywordsSet = this.selectedKeywords$1;
                
                while (iterator.hasNext()) {
                    MarkerType currentMarker = iterator.next();
                    String markerLabel = currentMarker.label;
                    boolean isSelected = selectedKeywordsSet.contains(currentMarker);
                    
                    // Keyed on the callback and the entry ordinal, so each chip keeps its own
                    // remembered action across recompositions until onKeywordToggle$1 changes.
                    boolean rememberedChanged = composer.changed(onKeywordToggle$1) | composer.changed(currentMarker.ordinal());
                    Object rememberedToggleAction = composer.rememberedValue();
                    if (rememberedChanged || rememberedToggleAction == Composer.Companion.getEmpty()) {
                        rememberedToggleAction = new DispatchAction(onKeywordToggle$1, 17, currentMarker);
                        composer.updateRememberedValue(rememberedToggleAction);
                    }
                    NoteUtils.ChipButton(markerLabel, isSelected, (Action) rememberedToggleAction, composer, 0);

                    // A spacer follows every chip except the last entry, compared by reference.
                    // With entries A, B and C, spacers appear after A and B only. Each branch
                    // opens its own keyed group so the slot layout differs between them. An empty
                    // entry list never reaches this call.
                    if (currentMarker != CollectionJoins.last(MarkerType.ENTRIES)) {
                        composer.startReplaceGroup(-197119142);
                        StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(modifier, (float) 8));
                    } else {
                        composer.startReplaceGroup(-1844746289);
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                composer.endNode();

                StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(modifier, (float) 6));
                String footerHintString = selectedKeywordsSet.isEmpty() ? "未选择标记，本次不识别关键词" : "关键词只来自你划出的内容，不会补你漏划的";
                TextStyle footerLabelStyle = ((ix3) composer.consume(LocalStringResources.LOCAL)).o_3;
                long footerColor;
                // The color lookups sit in separate groups because each branch reads the
                // composition local at a different place. An empty selection gets alertColor, a
                // non-empty one gets mutedColor.
                if (selectedKeywordsSet.isEmpty()) {
                    composer.startReplaceGroup(872748491);
                    footerColor = ((FontSettings) composer.consume(FontSettingsKey.LOCAL)).alertColor;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(872750198);
                    footerColor = ((FontSettings) composer.consume(FontSettingsKey.LOCAL)).mutedColor;
                    composer.endReplaceGroup();
                }
                mq3.b(footerHintString, null, footerColor, (long) 0, null, (long) 0, null, null, (long) 0, 0, false, 0, 0, footerLabelStyle, composer, 0, 0, 65530);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1284193175);
                
                // Remembered with no keys, so the TaskDispatcher(0) action is built once and then
                // reused for the life of this slot.
                Object localEmpty = composer.rememberedValue();
                if (localEmpty == Composer.Companion.getEmpty()) {
                    localEmpty = new TaskDispatcher(0);
                    composer.updateRememberedValue(localEmpty);
                }
                NoteUtils.ChipButton("自动识别", true, (Action) localEmpty, composer, 438);
                
                // The result of drawModifiedContent is cast to ix3 and its o_3 style is read, just
                // as the consume results are elsewhere.
                TextStyle autoDetectDescStyle = ((ix3) MiscUtils.drawModifiedContent(modifier, 6, composer, LocalStringResources.LOCAL)).o_3;
                mq3.b("按你划的重点取考点词，再补上你漏划的关键词；整页没划就从本页考点里挑", null, ((FontSettings) composer.consume(FontSettingsKey.LOCAL)).mutedColor, (long) 0, null, (long) 0, null, null, (long) 0, 0, false, 0, 0, autoDetectDescStyle, composer, 6, 0, 65530);
                
                composer.endReplaceGroup();
            }

            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(modifier, (float) 14));
            // The button is enabled only when submission is allowed and nothing is processing. For
            // example, submitEnabled$1 true with isProcessing$1 true still gives a disabled
            // button.
            boolean buttonEnabledState = this.submitEnabled$1 && !this.isProcessing$1;
            long primaryContainerColor = AppColors.buttonColor;
            // Full width with a fixed height of 48, built on the shared empty modifier.
            Modifier submitButtonModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.e(modifier, 1.0f), (float) 48);
            l33 submitButtonShape = px2.b;
            
            int costValue = this.cost$1;
            boolean refundState = this.isBusy$1;
            boolean processingState = this.isProcessing$1;
            int costApply2Constant = 2073250030;
            // The button content captures cost, busy, processing and pro mode at this
            // recomposition. The sg1.Q call then pairs it with the fixed key 2073250030 before it
            // goes to appButton.
            AppButtonContent2 appButtonContent2Instance = new AppButtonContent2(costValue, refundState, processingState, this.proMode$1);
            i60 buttonContentLambda = sg1.Q(costApply2Constant, appButtonContent2Instance, composer);

            // onSubmit$1 is the action, and isBusy$1 goes in the fourth position right after the
            // enabled state. The button uses the px2.b shape and AppColors.buttonColor.
            AppUtils2.appButton(this.onSubmit$1, submitButtonModifier, buttonEnabledState, refundState, submitButtonShape, primaryContainerColor, 0L, null, buttonContentLambda, composer, 100884528, 192);

            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(modifier, (float) 6));
            TextStyle bottomHintStyle = ((ix3) composer.consume(LocalStringResources.LOCAL)).o_3;
            // This note is always shown, whatever showCost$1 says.
            mq3.b("显示的消耗积分即本次结算值；整理失败自动全额退还，且不返回部分结果。", null, ((FontSettings) composer.consume(FontSettingsKey.LOCAL)).mutedColor, (long) 0, null, (long) 0, null, null, (long) 0, 0, false, 0, 0, bottomHintStyle, composer, 6, 0, 65530);
            
            // The cost note is added only when showCost$1 is true. Both branches open a group that
            // the following endReplaceGroup closes.
            if (this.showCost$1) {
                composer.startReplaceGroup(1286854091);
                StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(modifier, (float) 8));
                // The note text is assembled from cost$1 and points$1 together with three fixed
                // text pieces.
                String costNoteString = MiscUtils.concatWithInts(this.cost$1, this.points$1, "按内容体量计费：本次消耗 ", " 积分 · 当前 ", " 积分（整理失败自动退还）");
                TextStyle costNoteStyle = ((ix3) composer.consume(LocalStringResources.LOCAL)).o_3;
                mq3.b(costNoteString, null, ((FontSettings) composer.consume(FontSettingsKey.LOCAL)).mutedColor, (long) 0, null, (long) 0, null, null, (long) 0, 0, false, 0, 0, costNoteStyle, composer, 0, 0, 65530);
            } else {
                composer.startReplaceGroup(1255934908);
            }
            composer.endReplaceGroup();
        } else {
            // Skipping leaves every node and remembered value from the last composition in place,
            // and invoke still returns Unit.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
