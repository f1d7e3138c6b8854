/*
 * Set of small two-argument functions, chosen by kind. Kind 2 returns Unit and kind 3 joins a
 * string with a coroutine-context element. Every other kind is a composable body that, when the
 * composer decides to run it, draws fixed Chinese text with TextLabel.draw: dialog titles, field
 * labels, hints, deletion warnings and logout notices. Kind 21 also builds a layout node holding
 * widget-setup steps. Kinds that are not listed (0, 1, 4, 5, 23 and any other value) fall through
 * to the default message.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public final class ValueSupplier implements Function2 {
    // Selects which block invoke runs.
    public final int kind;

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 2 ignores both arguments.
            case 2:
                return Unit.INSTANCE;
            // An empty accumulator gives the element alone; otherwise a comma joins the two. For
            // example, ("", A) gives "A" and ("A", B) gives "A, B".
            case 3: {
                String what = (String) obj;
                CoroutineContext.Element intrinsicRange = (CoroutineContext.Element) obj2;
                return what.length() == 0 ? intrinsicRange.toString() : what + ", " + intrinsicRange;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // shouldExecute receives whether the low two bits of the changed flags differ from
                // 2, plus the lowest bit; when it returns false, skipToGroupEnd leaves the earlier
                // output in place. Every composable kind below uses this same check.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Tells the user that this device has been logged out.
                    TextLabel.draw("当前设备已退出登录", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Tells the user that the account signed in on another device, so this device
                    // was logged out, and asks them to sign in again.
                    TextLabel.draw("你的账号已在另一台设备登录，本设备已退出，请重新登录", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A multi-line hint asking for one line per sub-question, with (1) and (2) as
                    // examples. It is drawn in bodySmall with the secondary text color passed
                    // through ColorMath.withAlpha at 0.6.
                    TextStyle hintStyle = ((TypeScale) composer.consume(LocalStringResources.KEY)).bodySmall;
                    TextLabel.draw("按小问分行写，例如：\n(1) …\n(2) …", null, ColorMath.withAlpha(0.6f, ((FontSettings) composer.consume(FontSettingsKey.KEY)).secondaryTextColor), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Confirmation title asking whether to clear this chapter's question bank.
                    TextLabel.draw("清空本章题库？", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Warns that deleting the book also removes its chapters, each chapter's
                    // uploaded note images, the organized results and the study plan, and that
                    // they cannot be recovered.
                    TextLabel.draw("这本书的章节、各章已上传的笔记图片、整理结果与学习计划会一起删除，删除后无法恢复。", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Title for creating a new chapter.
                    TextLabel.draw("新建章节", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Label for the chapter-name field; kind 17 draws the same text.
                    TextLabel.draw("章节名", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Hint that an empty name is filled in from the sequence number.
                    TextLabel.draw("留空自动按序号命名", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Label for the name of the first chapter.
                    TextLabel.draw("第一章名称", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Hint that an empty name is generated automatically.
                    TextLabel.draw("留空自动命名", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Title for renaming a chapter.
                    TextLabel.draw("改章节名", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextLabel.draw("章节名", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Warns that the selected chapters are deleted together with their knowledge
                    // points, questions and images, and cannot be recovered.
                    TextLabel.draw("选中的章节连同其中知识点、题目、图片会一起删除，删除后无法恢复。", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Label for the name of the merged chapter.
                    TextLabel.draw("合并后的章名", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Title offering to add the widget to the home screen.
                    TextLabel.draw("添加到桌面", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Emits one layout node by hand. Its measure policy uses start arrangement and
                    // top alignment. The node is created when inserting and reused otherwise, and
                    // the policy, composition locals, key hash and modifier are then updated
                    // before any child text is drawn.
                    RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                    int hash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = BaseModifier.INSTANCE;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    SetterBlock setterBlock = SetHelpers.setter;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(setterBlock);
                    } else {
                        composer.useNode();
                    }
                    AppUtils2.updateComposeValue(measurePolicy, composer, SetHelpers.measure);
                    AppUtils2.updateComposeValue(locals, composer, SetHelpers.layout);
                    Callback callback = SetHelpers.updater;
                    // The compound key hash is applied again only on insertion or when it differs
                    // from the remembered value, so an unchanged hash does no work on
                    // recomposition.
                    if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                        MiscUtils.applyIndexed(hash, composer, hash, callback);
                    }
                    AppUtils2.updateComposeValue(materialized, composer, SetHelpers.density);
                    TextStyle introStyle = ((TypeScale) composer.consume(LocalStringResources.KEY)).bodySmall;
                    // Intro line saying the widget has to be added once, by hand, on the system
                    // home screen; it uses bodySmall with the secondary text color.
                    TextLabel.draw("小组件需在系统主屏幕手动添加一次：", null, ((FontSettings) composer.consume(FontSettingsKey.KEY)).secondaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, introStyle, composer, 6, 0, 65530);
                    float spacing = 10;
                    StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(modifier, spacing));
                    // The step loop runs inside its own replaceable group, which endReplaceGroup
                    // closes before the second ContentContainer call.
                    composer.startReplaceableGroup(482629603);
                    // Three numbered steps: long-press an empty area of the home screen, tap the
                    // plus sign at the top left and search for the app, then choose the quiz
                    // widget and a size. Each step is drawn in bodyMedium with the primary text
                    // color.
                    for (String it : (List<String>) CollectionsKt.listOf(new String[]{"1. 返回主屏幕，长按空白区域进入编辑状态", "2. 点击左上角“+”，搜索「咀华」", "3. 选择「咀华 · 测验」，选取尺寸后添加"})) {
                        TextStyle stepStyle = ((TypeScale) composer.consume(LocalStringResources.KEY)).bodyMedium;
                        long stepColor = ((FontSettings) composer.consume(FontSettingsKey.KEY)).primaryTextColor;
                        TextLabel.draw(it, androidx.compose.foundation.layout.a.n(modifier, 0.0f, 3, 1), stepColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, stepStyle, composer, 48, 0, 65528);
                    }
                    composer.endReplaceGroup();
                    StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(modifier, spacing));
                    TextStyle outroStyle = ((TypeScale) composer.consume(LocalStringResources.KEY)).bodySmall;
                    // Closing line: once added, the widget shows this chapter's questions and
                    // knowledge points, and tapping its title returns to the app to continue
                    // reviewing.
                    TextLabel.draw("添加后，小组件将展示本章的题目与知识点，点击标题可返回应用继续复习。", null, ((FontSettings) composer.consume(FontSettingsKey.KEY)).secondaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, outroStyle, composer, 6, 0, 65530);
                    // Closes the node that startNode opened; it comes after all children, so they
                    // belong to that node.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextStyle hintStyle = ((TypeScale) composer.consume(LocalStringResources.KEY)).bodySmall;
                    // Example-topic hint (photosynthesis, cell membrane), faded in bodySmall like
                    // kind 8, but with an extra non-zero int argument and different trailing flag
                    // words.
                    TextLabel.draw("如：光合作用、细胞膜", null, ColorMath.withAlpha(0.6f, ((FontSettings) composer.consume(FontSettingsKey.KEY)).secondaryTextColor), 0L, null, 0L, null, null, 0L, 0, false, 1, 0, hintStyle, composer, 6, 3072, 57338);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    long fontSize = TextUnits.sp(14);
                    FontWeight emphasis = ColorSet.emphasized;
                    // Draws the single character for "me" at 14sp, with the ColorSet.emphasized
                    // weight and the primary text color.
                    TextLabel.draw("我", null, ((FontSettings) composer.consume(FontSettingsKey.KEY)).primaryTextColor, fontSize, emphasis, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Tells the user they do not have enough points.
                    TextLabel.draw("积分不足", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Warns that deleting the chapter removes its note images, organized results,
                    // question bank and study progress, and that they cannot be recovered.
                    TextLabel.draw("这一章的笔记图片、整理结果、题库与学习进度会一起删除，删除后无法恢复。", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Asks the user to upload today's study content first.
                    TextLabel.draw("请先上传今天要学的内容", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Asks the user to create a book first.
                    TextLabel.draw("请先创建书本", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Default text: notes are stored per book, so a book must be created before
                    // notes can be added.
                    TextLabel.draw("笔记按书分别保存，请先创建一本书再添加笔记。", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The first argument is ignored and i2 becomes kind, so ValueSupplier(5, 9) behaves the same
     * as ValueSupplier(9).
     */
    public ValueSupplier(int i, int i2) {
        this.kind = i2;
    }
}
