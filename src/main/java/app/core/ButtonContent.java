/*
 * Supplies the inner content of thirty composable slots, one per caseIndex value fixed at
 * construction: TextButton, OutlinedButton and AppButton receivers (as the null-check messages
 * name them), plus one AnimatedVisibility slot. Compose calls invoke with a receiver scope, the
 * current Composer and a Number of change flags. Each branch casts these and checks that the
 * receiver is non-null. It then either passes a hard-coded Chinese label, with optional extra
 * values, to mq3.b, or tells the Composer to skip. Seven branches pass more than the label, some
 * after reading values through composer.consume; no state is shared between calls besides
 * caseIndex, and every branch returns Unit.INSTANCE.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Which label appears depends only on caseIndex, so two instances built with the same index behave
 * identically.
 */
public final class ButtonContent implements Function3 {
    /**
     * Set once and never changed; 0 to 28 each select their own branch, while 29 and every other
     * value, negatives included, land in the default 注销账号 branch.
     */
    public final int caseIndex;

    public ButtonContent(int i) {
        this.caseIndex = i;
    }

    /**
     * obj must be the receiver scope (x33, or AnimatedVisibilityScope in case 16), obj2 the
     * Composer and obj3 a Number; a wrong type throws ClassCastException at the casts, and a null
     * scope throws from checkNotNullParameter before anything reaches mq3.b.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Branches differ only in label and extra values, and several are duplicates with
        // identical output: 取消 in cases 3, 6, 8, 13, 22 and 25, 关闭 in 1, 9 and 24, 去充值 in 5 and
        // 21.
        switch (this.caseIndex) {
            case 0:
                x33 buttonScope = (x33) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The string is only the receiver name reported in the exception if the scope is
                // null.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // The first argument is false only when flags & 17 equals 16: flags 16 gives 16
                // (false), while 17 gives 17 and 0 gives 0 (both true); bit 0 of the flags goes in
                // as the second argument.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The consume call sits inside the executing branch, so a skipped pass reads
                    // nothing; field n of the ix3 goes to mq3.b in the fourteenth slot.
                    TextStyle textStyle = ((ix3) composer.consume(jx3.a)).n;
                    // Label means "disagree and exit"; the third slot takes field s of the h40
                    // from consume(j40.a), and the last int is 65530 rather than the 131070 that
                    // label-only calls pass.
                    mq3.b("不同意并退出", null, ((h40) composer.consume(j40.a)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65530);
                } else {
                    // A skipped pass must still move the Composer past this group, so the else
                    // path calls skipToGroupEnd instead of just returning.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                x33 buttonScope2 = (x33) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Same skip pattern as case 0 but on an OutlinedButton receiver, with only the
                // label "close" and every other slot left at null or 0L.
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$OutlinedButton");
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    mq3.b("关闭", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                x33 buttonScope3 = (x33) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$TextButton");
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // Same style source as case 0, field n of the consumed ix3.
                    TextStyle textStyle2 = ((ix3) composer3.consume(jx3.a)).n;
                    // Label is "copy 「示例号」"; unlike case 0, the third slot gets b40.c applied to
                    // 0.85f and field s, not field s itself.
                    mq3.b("复制「示例号」", null, b40.c(0.85f, ((h40) composer3.consume(j40.a)).s), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer3, 6, 0, 65530);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                x33 buttonScope4 = (x33) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                // "Cancel", label only; cases 6, 8, 13, 22 and 25 are line-for-line the same.
                Intrinsics.checkNotNullParameter(buttonScope4, "$this$TextButton");
                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                x33 buttonScope5 = (x33) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                // First AppButton receiver, label "add".
                Intrinsics.checkNotNullParameter(buttonScope5, "$this$AppButton");
                if (composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    mq3.b("添加", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                x33 buttonScope6 = (x33) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope6, "$this$AppButton");
                if (composer6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    // "Go top up", identical to case 21.
                    mq3.b("去充值", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                x33 buttonScope7 = (x33) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope7, "$this$TextButton");
                if (composer7.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                x33 buttonScope8 = (x33) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope8, "$this$TextButton");
                if (composer8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    // "Delete" takes field w of the consumed h40 in the third slot where cases 0
                    // and 16 take field s, and it is the only branch passing 131066 as the last
                    // int.
                    mq3.b("删除", null, ((h40) composer8.consume(j40.a)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131066);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                x33 buttonScope9 = (x33) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope9, "$this$TextButton");
                if (composer9.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                x33 buttonScope10 = (x33) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope10, "$this$AppButton");
                if (composer10.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    mq3.b("关闭", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                x33 buttonScope11 = (x33) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope11, "$this$AppButton");
                if (composer11.shouldExecute((intValue11 & 17) != 16, intValue11 & 1)) {
                    // "Upload finished" on an AppButton, while case 11 shows "upload not finished"
                    // on a TextButton.
                    mq3.b("已上传完毕", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                x33 buttonScope12 = (x33) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope12, "$this$TextButton");
                if (composer12.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    mq3.b("未上传完毕", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                x33 buttonScope13 = (x33) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope13, "$this$AppButton");
                if (composer13.shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    // "Go create", label only.
                    mq3.b("去创建", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                x33 buttonScope14 = (x33) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope14, "$this$TextButton");
                if (composer14.shouldExecute((intValue14 & 17) != 16, intValue14 & 1)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                x33 buttonScope15 = (x33) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope15, "$this$AppButton");
                if (composer15.shouldExecute((intValue15 & 17) != 16, intValue15 & 1)) {
                    // "Allow" on an AppButton; case 15 gives the matching "don't allow" on a
                    // TextButton.
                    mq3.b("允许", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                x33 buttonScope16 = (x33) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope16, "$this$TextButton");
                if (composer16.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    mq3.b("不允许", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                // Unlike every other branch, this one casts the flags but ignores them and never
                // calls shouldExecute or skipToGroupEnd, so "toolbox" is passed on every call.
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer17 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                // The result of pa4.M(13) fills the fourth slot, which no other branch sets; the
                // third slot again takes field s of the consumed h40.
                long fontSize = pa4.M(13);
                // With the fourth slot filled, the first int is 3078 and the last 131058 instead
                // of 6 and 131070.
                mq3.b("工具箱", null, ((h40) composer17.consume(j40.a)).s, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 3078, 0, 131058);
                return Unit.INSTANCE;
            case 17:
                x33 buttonScope17 = (x33) obj;
                Composer composer18 = (Composer) obj2;
                int intValue17 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope17, "$this$AppButton");
                if (composer18.shouldExecute((intValue17 & 17) != 16, intValue17 & 1)) {
                    // "Cancel queueing", label only.
                    mq3.b("取消排队", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                x33 buttonScope18 = (x33) obj;
                Composer composer19 = (Composer) obj2;
                int intValue18 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope18, "$this$TextButton");
                if (composer19.shouldExecute((intValue18 & 17) != 16, intValue18 & 1)) {
                    // Reads field m of the consumed ix3, not field n as cases 0 and 2 do.
                    TextStyle textStyle3 = ((ix3) composer19.consume(jx3.a)).m;
                    // "History" passes the constant ColorConstants.historyColor in the third slot
                    // instead of a consumed value, with 390 as the first int.
                    mq3.b("历史记录", null, ColorConstants.historyColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle3, composer19, 390, 0, 65530);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                x33 buttonScope19 = (x33) obj;
                Composer composer20 = (Composer) obj2;
                int intValue19 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope19, "$this$AppButton");
                if (composer20.shouldExecute((intValue19 & 17) != 16, intValue19 & 1)) {
                    // "Done" fills the fifth slot with s01.g; case 20 does the same with s01.f,
                    // and both pass 196614 and 131038 as the outer ints.
                    mq3.b("完成", null, 0L, 0L, s01.g, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 196614, 0, 131038);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                x33 buttonScope20 = (x33) obj;
                Composer composer21 = (Composer) obj2;
                int intValue20 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope20, "$this$AppButton");
                if (composer21.shouldExecute((intValue20 & 17) != 16, intValue20 & 1)) {
                    // "Previous question", built as in case 19.
                    mq3.b("上一题", null, 0L, 0L, s01.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 196614, 0, 131038);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                x33 buttonScope21 = (x33) obj;
                Composer composer22 = (Composer) obj2;
                int intValue21 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope21, "$this$AppButton");
                if (composer22.shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    mq3.b("去充值", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                x33 buttonScope22 = (x33) obj;
                Composer composer23 = (Composer) obj2;
                int intValue22 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope22, "$this$TextButton");
                if (composer23.shouldExecute((intValue22 & 17) != 16, intValue22 & 1)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                x33 buttonScope23 = (x33) obj;
                Composer composer24 = (Composer) obj2;
                int intValue23 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope23, "$this$AppButton");
                if (composer24.shouldExecute((intValue23 & 17) != 16, intValue23 & 1)) {
                    // "Confirm", label only.
                    mq3.b("确认", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                x33 buttonScope24 = (x33) obj;
                Composer composer25 = (Composer) obj2;
                int intValue24 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope24, "$this$TextButton");
                if (composer25.shouldExecute((intValue24 & 17) != 16, intValue24 & 1)) {
                    mq3.b("关闭", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                x33 buttonScope25 = (x33) obj;
                Composer composer26 = (Composer) obj2;
                int intValue25 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope25, "$this$TextButton");
                if (composer26.shouldExecute((intValue25 & 17) != 16, intValue25 & 1)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                x33 buttonScope26 = (x33) obj;
                Composer composer27 = (Composer) obj2;
                int intValue26 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope26, "$this$AppButton");
                if (composer27.shouldExecute((intValue26 & 17) != 16, intValue26 & 1)) {
                    // "Save to cloud"; case 27 shows "saved" with the same arguments.
                    mq3.b("保存到云端", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                x33 buttonScope27 = (x33) obj;
                Composer composer28 = (Composer) obj2;
                int intValue27 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope27, "$this$AppButton");
                if (composer28.shouldExecute((intValue27 & 17) != 16, intValue27 & 1)) {
                    mq3.b("已保存", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                x33 buttonScope28 = (x33) obj;
                Composer composer29 = (Composer) obj2;
                int intValue28 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope28, "$this$OutlinedButton");
                if (composer29.shouldExecute((intValue28 & 17) != 16, intValue28 & 1)) {
                    // "Log out" on an OutlinedButton receiver.
                    mq3.b("退出登录", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for caseIndex 29 and any unlisted value; shows "delete account" on an
            // OutlinedButton receiver.
            default:
                x33 buttonScope29 = (x33) obj;
                Composer composer30 = (Composer) obj2;
                int intValue29 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope29, "$this$OutlinedButton");
                if (composer30.shouldExecute((intValue29 & 17) != 16, intValue29 & 1)) {
                    mq3.b("注销账号", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
