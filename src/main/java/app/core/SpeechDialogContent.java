/*
 * Builds the body of a full-screen speech-synthesis dialog as a Compose content lambda that
 * receives a dialog scope, a composer and a change mask. The constructor captures every plain
 * value and MutableState the body needs. invoke then emits, in a fixed order: the settings
 * sections, a tinted cost box, the main button and optional secondary buttons, a progress block
 * computed from cloud job entries, status, login and error notes, an optional confirmation dialog
 * and a closing note. Click handlers are built from the shared states and cached in the composer's
 * slot table, and they are rebuilt only when the inputs they are keyed on change. Handlers write
 * to those same states, which triggers recomposition and another pass through invoke, so the order
 * of remembered reads and groups must stay stable.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Implements Function3 so the dialog can call invoke with its scope, composer and change mask.
 * Apart from the composer's remembered slots, all changing state lives in the captured
 * MutableState objects, since every field is final.
 */
public final class SpeechDialogContent implements Function3 {
    public final String $voiceName;
    public final int $pageIndex;
    /**
     * Holds a CoroutineScope despite its name; it is handed to every click handler and used as a
     * remember key through changedInstance, which compares by identity.
     */
    public final CoroutineScope $speechConfig;
    public final Action $onPrimaryAction;
    public final Action $onSecondaryAction;
    /**
     * Gates both PRO-only secondary buttons and is a remember key for the mode, chapter-list and
     * main-button content handlers.
     */
    public final boolean $isSubscribed;
    /**
     * Remember key for the count handler; the extra button in the progress block appears only when
     * this is at least 1.
     */
    public final int $chapterCount;
    /**
     * Task list; the task button appears only when it is non-empty, and the task handler is
     * rebuilt when a different list instance is passed in.
     */
    public final List $tasks;
    public final boolean $isPlaying;
    /**
     * Pair whose first element is read as a Number; the main button is enabled only while that
     * number is above zero.
     */
    public final ChunkPair $pointsBalance;
    public final boolean $isLoggedIn;
    /**
     * The chapter-list button appears only when this is above zero, the mode is PRO and the user
     * is subscribed.
     */
    public final int $queueLimit;
    /**
     * May be null; only its id string is used, as a key for the remembered pending-chapter list.
     */
    public final BookItem $voiceModel$delegate;
    /**
     * May be null; like the voice model, only its id takes part, as a key for the pending-chapter
     * list.
     */
    public final Chapter $speakerInfo$delegate;
    public final Map $modelNames;
    /**
     * Holds the TtsRange that decides which chapters are counted; its ordinal is a remember key
     * for the pending-chapter list.
     */
    public final MutableState $modelSelectedState$delegate;
    /**
     * Holds the AccountTier that selects section titles, the cost text, the extra sections and the
     * closing note.
     */
    public final MutableState $speechModeState;
    public final MutableState $speedState;
    /**
     * Its float value, cut to an int, is the speed used both as a cache key and for cached-audio
     * lookups.
     */
    public final Dispatcher $speedSlider;
    /**
     * Boolean; while true, the voice-model section stays hidden even in ENHANCED mode.
     */
    public final MutableState $enhancedPending$delegate;
    public final MutableState $voiceConfigState;
    public final MutableState $pointsState;
    public final Dispatcher $styleSlider;
    /**
     * Holds a String despite its name; when it is non-empty, its text is drawn in the error box
     * near the end.
     */
    public final MutableState $tier;
    /**
     * Used in the cost text and passed to the confirmation dialog body.
     */
    public final int $pointCost;
    public final int $wordCount;
    /**
     * A value of zero selects the fixed, unformatted cost line for modes other than PRO.
     */
    public final int $freeChapterCount;
    /**
     * Holds a String status line, shown only while cloud generation runs and the string is
     * non-empty.
     */
    public final MutableState $generationTasks;
    /**
     * Holds a nullable Integer shown as the current balance; null leaves that line out.
     */
    public final MutableState $generationStatusMessage;
    public final MutableState $generatedChapterCount;
    /**
     * Boolean that opens the confirmation dialog; the remembered dismiss handler is built around
     * this same state.
     */
    public final MutableState $generatingFlag;
    /**
     * Boolean; while true, the secondary buttons are disabled and the value is passed as the main
     * button's busy argument.
     */
    public final MutableState $isCloudGenerating;
    public final MutableState $generationStartError;
    /**
     * Passed to SqlCacheManager.isSubmitting, whose result the progress block treats as a
     * submission still in flight.
     */
    public final MutableState $generationFinishedMessage;
    /**
     * Holds the list of CloudTtsJobEntry records; their jobs drive the progress text and the
     * per-chapter completed counts.
     */
    public final MutableState $generationPendingRefund;
    /**
     * Passed only to the content of the chapter-list button.
     */
    public final int $retryCount;
    /**
     * Handed to the confirmation dialog's button row.
     */
    public final Action $onRetry;

    /**
     * Only stores the arguments; nothing is read from them until invoke runs during composition.
     */
    public SpeechDialogContent(String voiceName, int pageIndex, CoroutineScope speechConfig, Action onPrimaryAction,
            Action onSecondaryAction, boolean isSubscribed, int chapterCount, List tasks, boolean isPlaying,
            ChunkPair pointsBalance, boolean isLoggedIn, int queueLimit, BookItem voiceModel, Chapter speakerInfo,
            Map modelNames, MutableState modelSelectedState, MutableState speechModeState,
            MutableState speedState, Dispatcher speedSlider, MutableState enhancedPending,
            MutableState voiceConfigState, MutableState pointsState, Dispatcher styleSlider,
            MutableState tier, int pointCost, int wordCount, int freeChapterCount,
            MutableState generationTasks, MutableState generationStatusMessage,
            MutableState generatedChapterCount, MutableState generatingFlag,
            MutableState isCloudGenerating, MutableState generationStartError,
            MutableState generationFinishedMessage, MutableState generationPendingRefund, int retryCount,
            Action onRetry) {
        AppContext context = AppContext.INSTANCE;
        this.$voiceName = voiceName;
        this.$pageIndex = pageIndex;
        this.$speechConfig = speechConfig;
        this.$onPrimaryAction = onPrimaryAction;
        this.$onSecondaryAction = onSecondaryAction;
        this.$isSubscribed = isSubscribed;
        this.$chapterCount = chapterCount;
        this.$tasks = tasks;
        this.$isPlaying = isPlaying;
        this.$pointsBalance = pointsBalance;
        this.$isLoggedIn = isLoggedIn;
        this.$queueLimit = queueLimit;
        this.$voiceModel$delegate = voiceModel;
        this.$speakerInfo$delegate = speakerInfo;
        this.$modelNames = modelNames;
        this.$modelSelectedState$delegate = modelSelectedState;
        this.$speechModeState = speechModeState;
        this.$speedState = speedState;
        this.$speedSlider = speedSlider;
        this.$enhancedPending$delegate = enhancedPending;
        this.$voiceConfigState = voiceConfigState;
        this.$pointsState = pointsState;
        this.$styleSlider = styleSlider;
        this.$tier = tier;
        this.$pointCost = pointCost;
        this.$wordCount = wordCount;
        this.$freeChapterCount = freeChapterCount;
        this.$generationTasks = generationTasks;
        this.$generationStatusMessage = generationStatusMessage;
        this.$generatedChapterCount = generatedChapterCount;
        this.$generatingFlag = generatingFlag;
        this.$isCloudGenerating = isCloudGenerating;
        this.$generationStartError = generationStartError;
        this.$generationFinishedMessage = generationFinishedMessage;
        this.$generationPendingRefund = generationPendingRefund;
        this.$retryCount = retryCount;
        this.$onRetry = onRetry;
    }

    /**
     * Returns Unit; the visible result is the UI emitted into the composer as a side effect, and
     * it is redone on each recomposition that is not skipped.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AppContext context = AppContext.INSTANCE;
        // The casts assume the caller passes the dialog scope, the composer and a boxed Integer
        // mask in this order; any other types would throw ClassCastException.
        DialogScope dialogScope = (DialogScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        androidx.compose.ui.Alignment topStart = AlignmentDefaults.alignTopStart;
        RuntimeHelpers.checkReceiver("$this$FullScreenListDialog", dialogScope);
        // When the masked bits equal 16 (nothing changed) and skipping is allowed, the body is
        // skipped and the group is jumped over by the else branch at the end.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            ChunkPair pointsBalance = this.$pointsBalance;
            MutableState rangeState = this.$modelSelectedState$delegate;
            // The range section; its content lambda is remembered under a fixed key, so
            // recompositions reuse the same instance with the balance pair, model names and range
            // state.
            ErrorPanel.section("\u6717\u8bfb\u8303\u56f4", null, null,
                    RuntimeHelpers.rememberLambda(402033036,
                            new FilterLambda(pointsBalance, this.$modelNames, rangeState), composer),
                    composer, 3078, 6);
            // Value 14 serves both as the vertical gap between sections and as the horizontal
            // padding of the cost box below.
            float sectionGap = 14;
            EmptyModifier modifier = EmptyModifier.EMPTY;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, sectionGap));
            MutableState modeState = this.$speechModeState;
            MutableState speedState = this.$speedState;
            Dispatcher speedSlider = this.$speedSlider;
            // Uses the same content class as the speed section further down; the final argument 0
            // here and 1 there selects which settings variant is drawn.
            ErrorPanel.section("\u5408\u6210\u6548\u679c", null, null,
                    RuntimeHelpers.rememberLambda(-1948137611,
                            new SettingsCardContent(modeState, speedState, speedSlider, 0), composer),
                    composer, 3078, 6);
            AccountTier selectedMode = (AccountTier) modeState.getValue();
            CoroutineScope coroutineScope = this.$speechConfig;
            MutableState tier = this.$tier;
            MutableState enhancedPending = this.$enhancedPending$delegate;
            // The voice-model section appears only in ENHANCED mode and only when the pending flag
            // is false; any other combination falls to the empty group.
            if (selectedMode == AccountTier.ENHANCED && !(Boolean) enhancedPending.getValue()) {
                // Each branch starts a group with its own key, so switching between them replaces
                // the slots instead of mixing them; the end call after the if closes whichever
                // group was opened.
                composer.startReplaceGroup(321426665);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, sectionGap));
                ErrorPanel.section("\u8bed\u97f3\u6a21\u578b", null, null,
                        RuntimeHelpers.rememberLambda(-1422921007, new ScreenLambda(coroutineScope,
                                this.$voiceConfigState, this.$pointsState, tier, enhancedPending, this.$styleSlider),
                                composer),
                        composer, 3078, 6);
            } else {
                composer.startReplaceGroup(304336520);
            }
            composer.endReplaceGroup();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, sectionGap));
            // PRO mode gets the longer section title; every other mode gets the short one.
            String speedTitle = (AccountTier) modeState.getValue() == AccountTier.PRO
                    ? "\u58f0\u97f3\u4e0e\u8bed\u901f"
                    : "\u8bed\u901f";
            ErrorPanel.section(speedTitle, null, null,
                    RuntimeHelpers.rememberLambda(1595280532,
                            new SettingsCardContent(modeState, speedState, speedSlider, 1), composer),
                    composer, 3072, 6);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, sectionGap));

            // Tinted box with the cost of this generation
            long tierColor = SqlCacheManager.tierColor((AccountTier) modeState.getValue());
            // The cost box spans the full width, is tinted with the tier color, and is padded by
            // 14 horizontally and 10 vertically before the box node is emitted.
            Modifier fullWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            CornerShape cardShape = AppShapes.medium;
            Modifier tinted = ErrorPanel.tintedBackground(fullWidth, cardShape, tierColor, 0.1F, 0.62F, 0.34F,
                    2);
            float innerGap = 10;
            Modifier padded = androidx.compose.foundation.layout.a.m(tinted, sectionGap, innerGap);
            // The layout policy, key hash, locals and materialized modifier are gathered before
            // the node starts, because the node must receive them right after creation or reuse.
            LayoutPolicy policy = BoxLayout.rememberPolicy(topStart, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            NodeHolder.companion.getClass();
            Callback nodeFactory = ComposeNodeOps.nodeFactory;
            // Creates a fresh layout node on first insertion and reuses the existing one on later
            // passes; the updates that follow then set its policy, locals, key hash and modifier
            // on that node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            AppUtils2.updateNode(policy, composer, ComposeNodeOps.setMeasurePolicy);
            AppUtils2.updateNode(locals, composer, ComposeNodeOps.setLocals);
            KeyHashSetter keyHashSetter = ComposeNodeOps.setKeyHash;
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids redundant node updates on recompositions where the hash is unchanged.
            if (composer.getInserting() || !RuntimeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            AppUtils2.updateNode(materialized, composer, ComposeNodeOps.setModifier);
            AccountTier costMode = (AccountTier) modeState.getValue();
            int pointCost = this.$pointCost;
            // Picks the cost text. In PRO mode, with pointCost 120 and wordCount 6000, the result
            // is the prefix, 120, the middle, 6000 and the suffix. Other modes show a fixed line
            // when freeChapterCount is 0, and otherwise format pointCost with the tier's quota.
            AppText.text(costMode == AccountTier.PRO
                    ? MiscUtils.format(pointCost, this.$wordCount, "\u672c\u6b21\u751f\u6210\u9884\u8ba1\u6d88\u8017 ",
                    " \u79ef\u5206\uff08\u5171 ", " \u5b57\uff09")
                    : this.$freeChapterCount == 0
                    ? "\u5df2\u5408\u6210\u7684\u7ae0\u8282\u5c06\u76f4\u63a5\u64ad\u653e\uff0c\u4e0d\u91cd\u590d\u6263\u8d39"
                    : MiscUtils.format(pointCost, SqlCacheManager.tierQuota((AccountTier) modeState.getValue()),
                    "\u672c\u6b21\u6d88\u8017 ", " \u79ef\u5206\uff08\u4e00\u7ae0 ", " \u79ef\u5206\uff09"),
                    null, tierColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(((TypeScale) composer.consume(LocalTypeScale.current)).smallStyle, 0L, 0L,
                            FontStyle2.emphasized, null, 0L, 0L, null, 16777211),
                    composer, 0, 0, 65530);
            // Closes the box node, so the cost text above becomes its only child.
            composer.endNode();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, sectionGap));

            // Remembered click actions
            String voiceName = this.$voiceName;
            int pageIndex = this.$pageIndex;
            Action onPrimary = this.$onPrimaryAction;
            Action onSecondary = this.$onSecondaryAction;
            // Non-short-circuit | makes every changed call run, so each one consumes its slot and
            // the composer's slot sequence stays aligned; replacing it with || would shift later
            // reads.
            boolean generateChanged = composer.changedInstance(context) | composer.changed(voiceName)
                    | composer.changed(pageIndex) | composer.changedInstance(coroutineScope)
                    | composer.changed(onPrimary) | composer.changed(onSecondary);
            Object generateSlot = composer.rememberedValue();
            MutableState generationTasks = this.$generationTasks;
            MutableState generationStatusMessage = this.$generationStatusMessage;
            MutableState generatedChapterCount = this.$generatedChapterCount;
            MutableState generatingFlag = this.$generatingFlag;
            MutableState isCloudGenerating = this.$isCloudGenerating;
            MutableState generationFinishedMessage = this.$generationFinishedMessage;
            MutableState generationPendingRefund = this.$generationPendingRefund;
            Object empty = Composer.Companion.getEmpty();
            // A new handler is built when any key changed or on first composition, when the slot
            // still holds the empty marker; otherwise the cached instance is reused.
            if (generateChanged || generateSlot == empty) {
                generateSlot = new GenerateAction(pageIndex, coroutineScope, tier, generationTasks, rangeState,
                        modeState, speedState, speedSlider, voiceName, generationStatusMessage, generatedChapterCount,
                        generatingFlag, isCloudGenerating, onPrimary, onSecondary, this.$generationStartError,
                        generationFinishedMessage, generationPendingRefund);
                composer.updateRememberedValue(generateSlot);
            }
            // The five handler blocks read remembered values in a fixed sequence; reordering or
            // making one of them conditional would hand a block another block's cached object.
            Action generateAction = (Action) generateSlot;
            // The document handler uses fewer keys than the generate handler, so changes to the
            // voice name or page index keep the old instance.
            boolean documentChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(context)
                    | composer.changed(onPrimary) | composer.changed(onSecondary);
            Object documentSlot = composer.rememberedValue();
            if (documentChanged || documentSlot == empty) {
                documentSlot = new DocumentActions(coroutineScope, generationPendingRefund, generationFinishedMessage,
                        isCloudGenerating, tier, generationTasks, onPrimary, onSecondary);
                composer.updateRememberedValue(documentSlot);
            }
            Action documentAction = (Action) documentSlot;
            boolean isSubscribed = this.$isSubscribed;
            // Keyed on subscription, scope, page index and primary action; a change in any of them
            // rebuilds the chapter-list handler, and with it the wrapper further down.
            boolean chapterListChanged = composer.changed(isSubscribed) | composer.changedInstance(coroutineScope)
                    | composer.changedInstance(context) | composer.changed(pageIndex) | composer.changed(onPrimary);
            Object chapterListSlot = composer.rememberedValue();
            if (chapterListChanged || chapterListSlot == empty) {
                chapterListSlot = new ChapterListAction(isSubscribed, coroutineScope, isCloudGenerating, tier,
                        generationTasks, pageIndex, onPrimary, generationPendingRefund, generationStatusMessage,
                        generatedChapterCount, generatingFlag);
                composer.updateRememberedValue(chapterListSlot);
            }
            Action chapterListAction = (Action) chapterListSlot;
            int chapterCount = this.$chapterCount;
            // Only the chapter count, scope and primary action are keys here, since the count
            // handler captures no other plain values.
            boolean countChanged = composer.changed(chapterCount) | composer.changedInstance(coroutineScope)
                    | composer.changedInstance(context) | composer.changed(onPrimary);
            Object countSlot = composer.rememberedValue();
            if (countChanged || countSlot == empty) {
                countSlot = new CountAction(chapterCount, coroutineScope, onPrimary, tier, generationPendingRefund);
                composer.updateRememberedValue(countSlot);
            }
            Action countAction = (Action) countSlot;
            List tasks = this.$tasks;
            // The handler is rebuilt whenever a different task list instance arrives, even if its
            // contents are equal, because changedInstance compares by identity.
            boolean taskListChanged = composer.changedInstance(tasks) | composer.changedInstance(coroutineScope)
                    | composer.changedInstance(context) | composer.changed(pageIndex) | composer.changed(onPrimary);
            Object taskListSlot = composer.rememberedValue();
            if (taskListChanged || taskListSlot == empty) {
                taskListSlot = new TaskListAction(tasks, coroutineScope, generationFinishedMessage, isCloudGenerating,
                        tier, generationTasks, pageIndex, generationStatusMessage, speedState, speedSlider,
                        generatedChapterCount, generatingFlag, onPrimary, generationPendingRefund);
                composer.updateRememberedValue(taskListSlot);
            }
            Action taskListAction = (Action) taskListSlot;

            // Main button
            boolean loading = SqlCacheManager.isLoading(isCloudGenerating);
            boolean isPlaying = this.$isPlaying;
            boolean isLoggedIn = this.$isLoggedIn;
            // Enabled only when not loading, not playing, logged in and the balance pair's first
            // number is positive; for example, a balance of 0 disables the button even for a
            // logged-in user.
            boolean mainEnabled = !loading && !isPlaying && ((Number) pointsBalance.first).intValue() > 0
                    && isLoggedIn;
            boolean generating = (Boolean) isCloudGenerating.getValue();
            CornerShape mainShape = AppShapes.large;
            Modifier mainModifier = androidx.compose.foundation.layout.c
                    .g(androidx.compose.foundation.layout.c.e(modifier, 1.0F), 48);
            // Keyed on the two handler instances, so rebuilding the generate or document handler
            // also rebuilds this mode handler that dispatches between them.
            boolean modeChanged = composer.changed(isSubscribed) | composer.changed(documentAction)
                    | composer.changed(generateAction);
            Object modeSlot = composer.rememberedValue();
            if (modeChanged || modeSlot == empty) {
                modeSlot = new ModeAction(isSubscribed, documentAction, generateAction, modeState);
                composer.updateRememberedValue(modeSlot);
            }
            Action modeAction = (Action) modeSlot;
            // The button content reads subscription, playing state, cloud state and mode, and is
            // remembered under its fixed key.
            LambdaContent mainContent = RuntimeHelpers.rememberLambda(864593538,
                    new AppButtonContent(isSubscribed, isPlaying, isCloudGenerating, modeState), composer);
            AppUtils2.primaryButton(modeAction, mainModifier, mainEnabled, generating, mainShape, 0L, 0L, null,
                    mainContent, composer, 100687920, 224);
            // Secondary buttons and the progress block's count button are spaced by the same 10
            // used inside the cost box.
            float buttonGap = innerGap;
            // The chapter-list button shows only for subscribers in PRO mode with a queue limit
            // above zero; in every other case the empty group keeps the slots aligned.
            if ((AccountTier) modeState.getValue() == AccountTier.PRO && isSubscribed && this.$queueLimit > 0) {
                MiscUtils.startGroupWithSpacer(composer, 355230274, modifier, buttonGap, composer);
                // Disabled while cloud generation runs or while a submission is in flight, so a
                // second request cannot start from this button.
                boolean enabled = !(Boolean) isCloudGenerating.getValue()
                        && !SqlCacheManager.isSubmitting(generationFinishedMessage);
                Modifier buttonModifier = androidx.compose.foundation.layout.c
                        .g(androidx.compose.foundation.layout.c.e(modifier, 1.0F), 44);
                // The wrapper is cached and rebuilt only when the wrapped chapter-list handler
                // instance changes.
                boolean actionChanged = composer.changed(chapterListAction);
                Object wrapperSlot = composer.rememberedValue();
                if (actionChanged || wrapperSlot == empty) {
                    wrapperSlot = new ActionWrapper(6, chapterListAction);
                    composer.updateRememberedValue(wrapperSlot);
                }
                AppUtils2.primaryButton((Action) wrapperSlot, buttonModifier, enabled, false, cardShape, 0L, 0L, null,
                        RuntimeHelpers.rememberLambda(227954544, new RedeemPointsButton(this.$retryCount), composer),
                        composer, 100687920, 232);
            } else {
                composer.startReplaceGroup(304336520);
            }
            composer.endReplaceGroup();
            // The task button needs PRO mode, a subscription and at least one task; its enabled
            // rule matches the chapter-list button.
            if ((AccountTier) modeState.getValue() == AccountTier.PRO && isSubscribed && !tasks.isEmpty()) {
                MiscUtils.startGroupWithSpacer(composer, 355790413, modifier, buttonGap, composer);
                boolean enabled = !(Boolean) isCloudGenerating.getValue()
                        && !SqlCacheManager.isSubmitting(generationFinishedMessage);
                Modifier buttonModifier = androidx.compose.foundation.layout.c
                        .g(androidx.compose.foundation.layout.c.e(modifier, 1.0F), 44);
                // Same caching rule as the chapter-list wrapper, keyed on the task handler
                // instance.
                boolean actionChanged = composer.changed(taskListAction);
                Object wrapperSlot = composer.rememberedValue();
                if (actionChanged || wrapperSlot == empty) {
                    wrapperSlot = new ActionWrapper(7, taskListAction);
                    composer.updateRememberedValue(wrapperSlot);
                }
                AppUtils2.primaryButton((Action) wrapperSlot, buttonModifier, enabled, false, cardShape, 0L, 0L, null,
                        Toaster.taskButtonContent, composer, 100687920, 232);
            } else {
                composer.startReplaceGroup(304336520);
            }
            composer.endReplaceGroup();

            // Chapters in the selected range that still have segments to synthesize
            BookItem voiceModel = this.$voiceModel$delegate;
            // A missing model or speaker yields a null id, which still works as a remember key;
            // only a change between null and an id triggers recomputation.
            String voiceModelId = voiceModel != null ? voiceModel.id : null;
            Chapter speakerInfo = this.$speakerInfo$delegate;
            String speakerId = speakerInfo != null ? speakerInfo.id : null;
            TtsRange range = (TtsRange) rangeState.getValue();
            // The slider value is truncated, so 1.75 and 1.2 both give 1, and moving within one
            // whole step does not recompute the chapter list.
            int speed = (int) speedSlider.getFloatValue();
            // Keyed on voice model, speaker, range ordinal, voice name and integer speed; any
            // change recomputes the pending chapters, which may call the segment lookup for every
            // chapter in range.
            boolean rangeChanged = composer.changed(voiceModelId) | composer.changed(speakerId)
                    | composer.changed(range.ordinal()) | composer.changed(voiceName) | composer.changed(speed);
            Object chaptersSlot = composer.rememberedValue();
            if (rangeChanged || chaptersSlot == empty) {
                // Each chapter in the selected range is paired with its segment list, with
                // capacity sized from the iterable, or 10 if that size is unknown.
                Iterable chapters = TtsHelper.INSTANCE.chapters((TtsRange) rangeState.getValue());
                ArrayList withSegments = new ArrayList<>(CollectionSize.sizeOrDefault(chapters, 10));
                for (ChapterRef chapter : (Iterable<ChapterRef>) chapters) {
                    List segments = TtsHelper.INSTANCE.segments(chapter.bookId, chapter.chapterId, context);
                    withSegments.add(new ChunkPair(chapter, segments));
                }
                // Keeps only chapters that still have segments; a chapter with an empty segment
                // list adds nothing to the totals below.
                ArrayList nonEmpty = new ArrayList<>();
                int size = withSegments.size();
                int index = 0;
                while (index < size) {
                    Object item = withSegments.get(index);
                    index++;
                    if (!((Collection) ((ChunkPair) item).second).isEmpty()) {
                        nonEmpty.add(item);
                    }
                }
                // The filtered list is what gets cached, so later passes with unchanged keys skip
                // both the segment lookups and the filtering.
                composer.updateRememberedValue(nonEmpty);
                chaptersSlot = nonEmpty;
            }
            Iterable pendingChapters = (List) chaptersSlot;
            // Sums segments over the pending chapters; for example, chapters with 12 and 30
            // segments give 42.
            int totalSegments = 0;
            for (ChunkPair entry : (Iterable<ChunkPair>) pendingChapters) {
                totalSegments += ((List) entry.second).size();
            }
            // For each pending chapter, counts segments already done, either from matching cloud
            // jobs or from a cached result.
            int completedSegments = 0;
            for (ChunkPair entry : (Iterable<ChunkPair>) pendingChapters) {
                ChapterRef chapter = (ChapterRef) entry.first;
                List segments = (List) entry.second;
                // The job entry list is re-read and scanned once per chapter, so the cost grows
                // with chapters times entries.
                Iterable jobEntries = (List) generationPendingRefund.getValue();
                ArrayList matching = new ArrayList<>();
                for (Object item : jobEntries) {
                    CloudTtsJobEntry jobEntry = (CloudTtsJobEntry) item;
                    // An entry matches when both its book id and chapter id equal the chapter's;
                    // the chapter id comparison tolerates nulls through areEqual.
                    if (jobEntry.chapter.bookId.equals(chapter.bookId)
                            && RuntimeHelpers.areEqual(jobEntry.chapter.chapterId, chapter.chapterId)) {
                        matching.add(item);
                    }
                }
                int done;
                // With matching entries, done is the sum of succeeded over their non-null jobs;
                // for example, jobs with 8 and 5 succeeded give 13, and an entry without a job
                // adds 0.
                if (!matching.isEmpty()) {
                    int size = matching.size();
                    done = 0;
                    int index = 0;
                    while (index < size) {
                        Object item = matching.get(index);
                        index++;
                        CloudTtsJob job = ((CloudTtsJobEntry) item).job;
                        done += job != null ? job.succeeded : 0;
                    }
                } else {
                    // Without any job entry, the chapter counts as fully done only if a cached
                    // result exists for this speed, book, chapter and voice name.
                    String bookId = chapter.bookId;
                    String chapterId = chapter.chapterId;
                    // For example, a chapter with 40 segments and a cache hit adds 40; without a
                    // hit it adds 0, even if part of it was generated.
                    done = SharedHelper.findCached((int) speedSlider.getFloatValue(), bookId, chapterId,
                            voiceName) != null ? segments.size() : 0;
                }
                completedSegments += done;
            }

            // Cloud generation progress
            AccountTier currentMode = (AccountTier) modeState.getValue();
            // The progress block renders only in PRO mode, and only when job entries exist or a
            // submission is in flight.
            AccountTier proMode = AccountTier.PRO;
            if (currentMode == proMode && (!((List) generationPendingRefund.getValue()).isEmpty()
                    || SqlCacheManager.isSubmitting(generationFinishedMessage))) {
                // This outer group is closed by the end call after the matching else branch, which
                // also closes the empty group opened there.
                composer.startReplaceGroup(357493460);
                List jobEntries = (List) generationPendingRefund.getValue();
                boolean submitting = SqlCacheManager.isSubmitting(generationFinishedMessage);
                // Entries still waiting for their job object are dropped here, but they still
                // count toward the non-empty check below.
                ArrayList jobs = new ArrayList<>();
                Iterator iterator = jobEntries.iterator();
                while (iterator.hasNext()) {
                    CloudTtsJob job = ((CloudTtsJobEntry) iterator.next()).job;
                    if (job != null) {
                        jobs.add(job);
                    }
                }
                String progress;
                // With no job objects yet, the text is the submitting line if a submission is in
                // flight, the fetching line if entries exist, and nothing otherwise.
                if (jobs.isEmpty()) {
                    if (submitting) {
                        progress = "\u6b63\u5728\u63d0\u4ea4\u751f\u6210\u4efb\u52a1\u2026";
                    } else if (!jobEntries.isEmpty()) {
                        progress = "\u6b63\u5728\u83b7\u53d6\u751f\u6210\u8fdb\u5ea6\u2026";
                    } else {
                        progress = null;
                    }
                } else {
                    ArrayList queued = new ArrayList<>();
                    int size = jobs.size();
                    int index = 0;
                    while (index < size) {
                        Object item = jobs.get(index);
                        index++;
                        // Jobs are split by the exact status strings queued, done and cancelled;
                        // any other status lands in none of the three lists.
                        if (RuntimeHelpers.areEqual(((CloudTtsJob) item).status, "queued")) {
                            queued.add(item);
                        }
                    }
                    ArrayList finished = new ArrayList<>();
                    index = 0;
                    while (index < size) {
                        Object item = jobs.get(index);
                        index++;
                        if (RuntimeHelpers.areEqual(((CloudTtsJob) item).status, "done")) {
                            finished.add(item);
                        }
                    }
                    ArrayList cancelled = new ArrayList<>();
                    index = 0;
                    while (index < size) {
                        Object item = jobs.get(index);
                        index++;
                        if (RuntimeHelpers.areEqual(((CloudTtsJob) item).status, "cancelled")) {
                            cancelled.add(item);
                        }
                    }
                    // If no pending chapter had segments, the total falls back to the sum of the
                    // jobs' own totals; for example, jobs of 20 and 15 give 35.
                    if (totalSegments <= 0) {
                        totalSegments = 0;
                        index = 0;
                        while (index < size) {
                            Object item = jobs.get(index);
                            index++;
                            totalSegments += ((CloudTtsJob) item).total;
                        }
                    }
                    // The summary appears only when every job is done and no submission is
                    // pending; one job still queued or running keeps the progress text instead.
                    if (!finished.isEmpty() && finished.size() == jobs.size() && !submitting) {
                        int refunded = 0;
                        int succeeded = 0;
                        int failed = 0;
                        for (Object item : finished) {
                            refunded += ((CloudTtsJob) item).refunded;
                        }
                        for (Object item : finished) {
                            succeeded += ((CloudTtsJob) item).succeeded;
                        }
                        for (Object item : finished) {
                            failed += ((CloudTtsJob) item).failed;
                        }
                        // For example, done jobs with succeeded 30 and 20, failed 1 and 0, and
                        // refunded 2 and 0 format as 50 and 1, and the refund note with 2 is then
                        // appended.
                        progress = MiscUtils.format(succeeded, failed,
                                "\u672c\u6b21\u751f\u6210\u5b8c\u6210\uff1a\u6210\u529f ", " \u6761\uff0c\u5931\u8d25 ",
                                " \u6761\u3002");
                        // The refund sentence is added only when at least one point was returned;
                        // a total of 0 leaves it out.
                        if (refunded > 0) {
                            progress = progress + " \u5df2\u9000\u8fd8 " + refunded + " \u79ef\u5206\u3002";
                        }
                    } else {
                        // Waiting means at least one queued job reports a queue position above
                        // zero; queued jobs at position 0 fall through to the later branches.
                        boolean waiting = false;
                        for (Object item : queued) {
                            if (((CloudTtsJob) item).queuePosition > 0) {
                                waiting = true;
                                break;
                            }
                        }
                        if (waiting) {
                            // Longest wait among queued jobs
                            Iterator queuedIterator = queued.iterator();
                            // This exception cannot be reached in practice, since waiting is true
                            // only when the queued list has at least one element.
                            if (!queuedIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            Integer ahead = ((CloudTtsJob) queuedIterator.next()).queuePosition;
                            while (queuedIterator.hasNext()) {
                                Integer position = ((CloudTtsJob) queuedIterator.next()).queuePosition;
                                // Keeps the largest position; for example, positions 3, 7 and 5
                                // end with 7, which is shown as the number ahead.
                                if (ahead.compareTo(position) < 0) {
                                    ahead = position;
                                }
                            }
                            progress = "\u6392\u961f\u4e2d \u00b7 \u524d\u65b9\u8fd8\u6709 " + ahead + " \u4eba";
                        } else if (!cancelled.isEmpty()) {
                            boolean active = false;
                            for (Object item : jobs) {
                                if (!RuntimeHelpers.areEqual(((CloudTtsJob) item).status, "cancelled")) {
                                    active = true;
                                    break;
                                }
                            }
                            progress = active
                                    ? MiscUtils.format(completedSegments, totalSegments,
                                    "\u6b63\u5728\u751f\u6210 \u00b7 \u5df2\u5b8c\u6210 ", "/", " \u6761")
                                    : "\u6392\u961f\u5df2\u53d6\u6d88";
                        } else {
                            // The plain running case shows completed over total segments; for
                            // example, 13 of 42 formats as 13, then the separator, then 42.
                            progress = MiscUtils.format(completedSegments, totalSegments,
                                    "\u6b63\u5728\u751f\u6210 \u00b7 \u5df2\u5b8c\u6210 ", "/", " \u6761");
                        }
                    }
                }
                // A null text produces only an empty group, so nothing is spaced or drawn.
                if (progress != null) {
                    composer.startReplaceGroup(357611663);
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 12));
                    TextStyle style = TextStyle2.copy(
                            ((TypeScale) composer.consume(LocalTypeScale.current)).smallStyle, 0L, 0L,
                            FontStyle2.emphasized, null, 0L, 0L, null, 16777211);
                    AppText.text(progress, null, SqlCacheManager.tierColor(proMode), 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, style, composer, 0, 0, 65530);
                } else {
                    composer.startReplaceGroup(304336520);
                }
                composer.endReplaceGroup();
                // Both branches open a group with its own key and share the end call below; a null
                // balance draws nothing.
                Integer balance = (Integer) generationStatusMessage.getValue();
                if (balance == null) {
                    composer.startReplaceGroup(357949841);
                } else {
                    composer.startReplaceGroup(357949842);
                    int balanceValue = balance.intValue();
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 4));
                    String balanceText = "\u5f53\u524d\u4f59\u989d " + balanceValue + " \u79ef\u5206";
                    TextStyle captionStyle = ((TypeScale) composer.consume(LocalTypeScale.current)).captionStyle;
                    AppText.text(balanceText, null,
                            ((FontSettings) composer.consume(FontSettingsKey.current)).textSecondary, 0L, null,
                            0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
                }
                composer.endReplaceGroup();
                // The count button appears only when the chapter count is at least 1, and it is
                // disabled while cloud generation runs.
                if (chapterCount >= 1) {
                    MiscUtils.startGroupWithSpacer(composer, 358298468, modifier, buttonGap, composer);
                    boolean enabled = !(Boolean) isCloudGenerating.getValue();
                    CornerShape buttonShape = AppShapes.medium;
                    Modifier buttonModifier = androidx.compose.foundation.layout.c
                            .g(androidx.compose.foundation.layout.c.e(modifier, 1.0F), 42);
                    boolean actionChanged = composer.changed(countAction);
                    Object wrapperSlot = composer.rememberedValue();
                    if (actionChanged || wrapperSlot == empty) {
                        wrapperSlot = new ActionWrapper(8, countAction);
                        composer.updateRememberedValue(wrapperSlot);
                    }
                    AppUtils2.primaryButton((Action) wrapperSlot, buttonModifier, enabled, false, buttonShape, 0L, 0L,
                            null, Toaster.countButtonContent, composer, 100687920, 232);
                    // In this inner branch the group is closed inside each arm, not after the if,
                    // so the structure differs from the blocks above.
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(304336520);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(304336520);
            }
            composer.endReplaceGroup();
            // The status line needs both cloud generation running and a non-empty status string.
            if ((Boolean) isCloudGenerating.getValue() && ((String) generationTasks.getValue()).length() > 0) {
                composer.startReplaceGroup(358737986);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 12));
                String status = (String) generationTasks.getValue();
                TextStyle captionStyle = ((TypeScale) composer.consume(LocalTypeScale.current)).captionStyle;
                AppText.text(status, null,
                        ((FontSettings) composer.consume(FontSettingsKey.current)).textSecondary, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
            } else {
                composer.startReplaceGroup(304336520);
            }
            composer.endReplaceGroup();
            // Logged-out users see a warning in the danger color under the buttons; the main
            // button is already disabled for them.
            if (!isLoggedIn) {
                composer.startReplaceGroup(359022349);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 12));
                TextStyle captionStyle = ((TypeScale) composer.consume(LocalTypeScale.current)).captionStyle;
                AppText.text("\u8bed\u97f3\u5408\u6210\u9700\u767b\u5f55\u540e\u4f7f\u7528", null,
                        ((FontSettings) composer.consume(FontSettingsKey.current)).danger, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, captionStyle, composer, 6, 0, 65530);
            } else {
                composer.startReplaceGroup(304336520);
            }
            composer.endReplaceGroup();

            // Error box
            if (((String) tier.getValue()).length() > 0) {
                // The error box's 12 serves both as the spacer before it and as its inner padding,
                // and its background is the danger color at 0.08 alpha.
                composer.startReplaceGroup(359314152);
                float errorGap = 12;
                Modifier clipped = ModifierClip.clip(
                        MiscUtils.spacerThenFillWidth(modifier, errorGap, composer, modifier, 1.0F), AppShapes.medium);
                androidx.compose.runtime.CompositionLocal colorsKey = FontSettingsKey.current;
                Modifier errorModifier = androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.a.b(clipped,
                                ColorUtil.withAlpha(0.08F, ((FontSettings) composer.consume(colorsKey)).danger),
                                AppUtils2.roundedShape),
                        errorGap);
                // Emits the error box node with the same sequence as the cost box: policy, locals,
                // key hash, then modifier, before its text child and endNode.
                LayoutPolicy errorPolicy = BoxLayout.rememberPolicy(topStart, false);
                int errorKeyHash = LayoutHelpers.currentKeyHash(composer);
                CompositionLocalMap errorLocals = composer.getCurrentCompositionLocalMap();
                Modifier errorMaterialized = ComposedModifierKt.materializeModifier(composer, errorModifier);
                NodeHolder.companion.getClass();
                Callback errorNodeFactory = ComposeNodeOps.getNodeFactory();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(errorNodeFactory);
                } else {
                    composer.useNode();
                }
                AppUtils2.updateNode(errorPolicy, composer, ComposeNodeOps.getSetMeasurePolicy());
                AppUtils2.updateNode(errorLocals, composer, ComposeNodeOps.getSetLocals());
                KeyHashSetter errorKeyHashSetter = ComposeNodeOps.getSetKeyHash();
                if (composer.getInserting()
                        || !RuntimeHelpers.areEqual(composer.rememberedValue(), errorKeyHash)) {
                    MiscUtils.applyKeyHash(errorKeyHash, composer, errorKeyHash, errorKeyHashSetter);
                }
                AppUtils2.updateNode(errorMaterialized, composer, ComposeNodeOps.getSetModifier());
                // The error text comes from the same state that decided the box should appear, so
                // it is never empty here.
                String errorText = (String) tier.getValue();
                TextStyle bodyStyle = ((TypeScale) composer.consume(LocalTypeScale.current)).bodyStyle();
                AppText.text(errorText, null, ((FontSettings) composer.consume(colorsKey)).danger, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                composer.endNode();
            } else {
                composer.startReplaceGroup(304336520);
            }
            composer.endReplaceGroup();

            // Confirmation dialog
            if ((Boolean) generatingFlag.getValue()) {
                composer.startReplaceGroup(359934493);
                // Remembered with no keys, so the dismiss handler is created once when the group
                // is first inserted and then reused while the dialog stays open.
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateLambda(generatingFlag, 27);
                    composer.updateRememberedValue(dismissSlot);
                }
                // The dialog's buttons, the toggle content and the body are each remembered under
                // fixed keys; the body receives the generated count, the point cost, the page
                // index and the balance state.
                LayoutHelpers.alertDialog((Action) dismissSlot,
                        RuntimeHelpers.rememberLambda(295420490, new DialogButtons(this.$onRetry, generatingFlag, 3),
                                composer),
                        null,
                        RuntimeHelpers.rememberLambda(579406028, new StateToggleContent(22, generatingFlag, false),
                                composer),
                        Toaster.dialogTitle,
                        RuntimeHelpers.rememberLambda(-1142099313, new DialogBody(generatedChapterCount, pointCost,
                                pageIndex, generationStatusMessage), composer),
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
            } else {
                composer.startReplaceGroup(304336520);
            }
            composer.endReplaceGroup();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 16));
            // Ordinals 0 and 1 choose the two closing notes; any other mode ordinal throws
            // UnexpectedBranchException, so a new tier needs a branch here.
            int ordinal = ((AccountTier) modeState.getValue()).ordinal();
            String disclaimer;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new UnexpectedBranchException();
                }
                disclaimer = "AI \u81fb\u58f0\u7531\u4eba\u5de5\u667a\u80fd\u5408\u6210\uff0c\u8bfb\u97f3\u53ef\u80fd\u5b58\u5728\u504f\u5dee\uff0c\u4ec5\u4f9b\u5b66\u4e60\u53c2\u8003\u3002";
            } else {
                disclaimer = "\u7531\u795e\u7ecf\u7f51\u7edc\u6a21\u578b\u5408\u6210\uff0c\u4eba\u58f0\u81ea\u7136\u3002";
            }
            TextStyle noteStyle = ((TypeScale) composer.consume(LocalTypeScale.current)).noteStyle();
            AppText.text(disclaimer, null,
                    ((FontSettings) composer.consume(FontSettingsKey.current)).getTextTertiary(), 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 65530);
        } else {
            // Skipping leaves the previously emitted UI and remembered handlers in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
