/*
 * A single Function3 that stands in for many button-content lambdas, with classId, fixed at
 * construction, choosing which case of invoke runs. invoke receives the button's scope, the
 * Composer and an Integer of change flags. Each case null-checks the scope, asks the Composer
 * whether it must run, and then either draws one fixed text label through TextLabel.render or
 * skips to the end of the group. Several ids share the same label text. Cases 10, 27 and 28 also
 * read a CompositionLocal through consume to style their text.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class LabeledButtonContent implements Function3 {
    /**
     * Chooses the case in invoke: values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the default case.
     */
    public final int classId;

    /**
     * The id is not range-checked, so a value outside 0 to 28 shows up only as the default Back
     * label when invoke runs.
     */
    public LabeledButtonContent(int classId) {
        this.classId = classId;
    }

    // Each id renders the text label of one button.
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every case casts its arguments the same way, so the caller must pass a ButtonScope, a
        // Composer and a boxed Integer. Any other types throw a ClassCastException, and a null
        // third argument throws on unboxing.
        switch (this.classId) {
            // Cancel label; ids 7, 11 and 19 render the same text, each with the TextButton
            // receiver name.
            case 0:
                ButtonScope TextButton = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Throws if the receiver scope is null; the string is the parameter name that
                // appears in the error.
                NullChecks.requireParameter("$this$TextButton", TextButton);
                // Flags traced: 16 gives (16 & 0x11) == 16, so the first argument is false and the
                // second is 0, while 0 or 17 gives a first argument of true. When shouldExecute
                // returns false, the else branch skips to the end of this group instead of
                // emitting the label.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Only the text is supplied. The other arguments are nulls and zeros, and
                    // 131070 is the last argument that every default-styled case passes.
                    TextLabel.render("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Copy-email label, used with the AppButton receiver; no other id renders this text.
            case 1:
                ButtonScope AppButton = (ButtonScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$AppButton", AppButton);
                if (composer2.shouldExecute((intValue2 & 0x11) != 16, intValue2 & 1)) {
                    TextLabel.render("复制邮箱", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Close label, with the same text and receiver name as id 3.
            case 2:
                ButtonScope TextButton2 = (ButtonScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton2);
                if (composer3.shouldExecute((intValue3 & 0x11) != 16, intValue3 & 1)) {
                    TextLabel.render("关闭", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same Close label as id 2, so the two ids produce identical output.
            case 3:
                ButtonScope TextButton3 = (ButtonScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton3);
                if (composer4.shouldExecute((intValue4 & 0x11) != 16, intValue4 & 1)) {
                    TextLabel.render("关闭", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Sync-now label for the AppButton receiver.
            case 4:
                ButtonScope AppButton2 = (ButtonScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$AppButton", AppButton2);
                if (composer5.shouldExecute((intValue5 & 0x11) != 16, intValue5 & 1)) {
                    TextLabel.render("立即同步", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Previous-question label; id 9 renders identical text with the same receiver name.
            case 5:
                ButtonScope AppButton3 = (ButtonScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$AppButton", AppButton3);
                if (composer6.shouldExecute((intValue6 & 0x11) != 16, intValue6 & 1)) {
                    TextLabel.render("上一题", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Jump label for the TextButton receiver.
            case 6:
                ButtonScope TextButton4 = (ButtonScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton4);
                if (composer7.shouldExecute((intValue7 & 0x11) != 16, intValue7 & 1)) {
                    TextLabel.render("跳转", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cancel label, identical to ids 0, 11 and 19.
            case 7:
                ButtonScope TextButton5 = (ButtonScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton5);
                if (composer8.shouldExecute((intValue8 & 0x11) != 16, intValue8 & 1)) {
                    TextLabel.render("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Confirm label for the AppButton receiver.
            case 8:
                ButtonScope AppButton4 = (ButtonScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$AppButton", AppButton4);
                if (composer9.shouldExecute((intValue9 & 0x11) != 16, intValue9 & 1)) {
                    TextLabel.render("确认", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Previous-question label, the same as id 5.
            case 9:
                ButtonScope AppButton5 = (ButtonScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$AppButton", AppButton5);
                if (composer10.shouldExecute((intValue10 & 0x11) != 16, intValue10 & 1)) {
                    TextLabel.render("上一题", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Delete label. Unlike the plain cases, it passes a value read from a
            // CompositionLocal.
            case 10:
                ButtonScope TextButton6 = (ButtonScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton6);
                if (composer11.shouldExecute((intValue11 & 0x11) != 16, intValue11 & 1)) {
                    // The third argument is the scale from the FontSettings value that consume
                    // reads through FontSettingsKey.key. With that argument supplied, the last
                    // argument is 131066, which differs from 131070 by the bit worth 4.
                    TextLabel.render("删除", null, ((FontSettings) composer11.consume(FontSettingsKey.key)).scale, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131066);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cancel label, the same as ids 0, 7 and 19.
            case 11:
                ButtonScope TextButton7 = (ButtonScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton7);
                if (composer12.shouldExecute((intValue12 & 0x11) != 16, intValue12 & 1)) {
                    TextLabel.render("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Back label; id 24 and the default case render the same text.
            case 12:
                ButtonScope TextButton8 = (ButtonScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton8);
                if (composer13.shouldExecute((intValue13 & 0x11) != 16, intValue13 & 1)) {
                    TextLabel.render("返回", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Uses the plain Button receiver name, and the label text mentions a cost of 1 point.
            case 13:
                ButtonScope Button = (ButtonScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$Button", Button);
                if (composer14.shouldExecute((intValue14 & 0x11) != 16, intValue14 & 1)) {
                    TextLabel.render("生成易记（消耗 1 积分）", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Start-practice label for the AppButton receiver.
            case 14:
                ButtonScope AppButton6 = (ButtonScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$AppButton", AppButton6);
                if (composer15.shouldExecute((intValue15 & 0x11) != 16, intValue15 & 1)) {
                    TextLabel.render("开始练习", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Sync-widget label for the AppButton receiver.
            case 15:
                ButtonScope AppButton7 = (ButtonScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$AppButton", AppButton7);
                if (composer16.shouldExecute((intValue16 & 0x11) != 16, intValue16 & 1)) {
                    TextLabel.render("同步小组件", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Got-it label for the TextButton receiver.
            case 16:
                ButtonScope TextButton9 = (ButtonScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton9);
                if (composer17.shouldExecute((intValue17 & 0x11) != 16, intValue17 & 1)) {
                    TextLabel.render("知道了", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Previous-step label; this text differs from the previous-question label of ids 5 and
            // 9.
            case 17:
                ButtonScope TextButton10 = (ButtonScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton10);
                if (composer18.shouldExecute((intValue18 & 0x11) != 16, intValue18 & 1)) {
                    TextLabel.render("上一步", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // OK label for the TextButton receiver, with text distinct from the Confirm label of
            // id 8.
            case 18:
                ButtonScope TextButton11 = (ButtonScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton11);
                if (composer19.shouldExecute((intValue19 & 0x11) != 16, intValue19 & 1)) {
                    TextLabel.render("确定", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cancel label, the fourth id that produces this text.
            case 19:
                ButtonScope TextButton12 = (ButtonScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton12);
                if (composer20.shouldExecute((intValue20 & 0x11) != 16, intValue20 & 1)) {
                    TextLabel.render("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Add-time label for the TextButton receiver.
            case 20:
                ButtonScope TextButton13 = (ButtonScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton13);
                if (composer21.shouldExecute((intValue21 & 0x11) != 16, intValue21 & 1)) {
                    TextLabel.render("增加时间", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reduce-repetitions label for the TextButton receiver.
            case 21:
                ButtonScope TextButton14 = (ButtonScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton14);
                if (composer22.shouldExecute((intValue22 & 0x11) != 16, intValue22 & 1)) {
                    TextLabel.render("降低遍数", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Re-plan label for the TextButton receiver.
            case 22:
                ButtonScope TextButton15 = (ButtonScope) obj;
                Composer composer23 = (Composer) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton15);
                if (composer23.shouldExecute((intValue23 & 0x11) != 16, intValue23 & 1)) {
                    TextLabel.render("重新制定", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Done label for the AppButton receiver.
            case 23:
                ButtonScope AppButton8 = (ButtonScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$AppButton", AppButton8);
                if (composer24.shouldExecute((intValue24 & 0x11) != 16, intValue24 & 1)) {
                    TextLabel.render("完成", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Back label, the same as id 12 and the default case.
            case 24:
                ButtonScope TextButton16 = (ButtonScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton16);
                if (composer25.shouldExecute((intValue25 & 0x11) != 16, intValue25 & 1)) {
                    TextLabel.render("返回", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Confirm-and-continue label, with the plain Button receiver name as in id 13.
            case 25:
                ButtonScope Button2 = (ButtonScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$Button", Button2);
                if (composer26.shouldExecute((intValue26 & 0x11) != 16, intValue26 & 1)) {
                    TextLabel.render("确认继续", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reorganize label for the AppButton receiver.
            case 26:
                ButtonScope AppButton9 = (ButtonScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$AppButton", AppButton9);
                if (composer27.shouldExecute((intValue27 & 0x11) != 16, intValue27 & 1)) {
                    TextLabel.render("重新整理", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cancel-queue label, and the only case with the OutlinedButton receiver name. It is
            // styled through a CompositionLocal.
            case 27:
                ButtonScope OutlinedButton = (ButtonScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$OutlinedButton", OutlinedButton);
                if (composer28.shouldExecute((intValue28 & 0x11) != 16, intValue28 & 1)) {
                    // Passes labelLarge from the TextStyles value that consume reads through
                    // LocalStringResources.key as the style argument, and the last argument
                    // becomes 65534 instead of 131070.
                    TextLabel.render("取消排队", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer28.consume(LocalStringResources.key)).labelLarge, composer28, 6, 0, 65534);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The same cancel-queue text as id 27, but as a TextButton, and it uses the
            // FontSettings scale in the third argument as id 10 does, with the last argument set
            // to 131066.
            case 28:
                ButtonScope TextButton17 = (ButtonScope) obj;
                Composer composer29 = (Composer) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton17);
                if (composer29.shouldExecute((intValue29 & 0x11) != 16, intValue29 & 1)) {
                    TextLabel.render("取消排队", null, ((FontSettings) composer29.consume(FontSettingsKey.key)).scale, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131066);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by any classId outside 0 to 28 and renders the Back label, so a wrong id
            // still draws a button label rather than failing.
            default:
                ButtonScope TextButton18 = (ButtonScope) obj;
                Composer composer30 = (Composer) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                NullChecks.requireParameter("$this$TextButton", TextButton18);
                if (composer30.shouldExecute((intValue30 & 0x11) != 16, intValue30 & 1)) {
                    TextLabel.render("返回", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
