package app.core;

import kotlin.jvm.functions.Function3;

/**
 * Each instance renders one fixed button label, chosen by caseIndex. Several indexes give
 * identical output; for example, 3, 6, 8, 13, 22 and 25 all render "取消" in a TextButton.
 * Renumbering a case changes every instance built with that number.
 */
public final class ButtonContent implements Function3 {
    public final int caseIndex;

    public ButtonContent(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Indexes 0 to 28 have their own case. 29 and every other value, including negatives, fall
        // through to the "注销账号" button.
        switch (this.caseIndex) {
            case 0:
                x33 buttonScope = (x33) obj;
                p70 composer = (p70) obj2;
                // The third argument must be a Number or the cast throws. Only its low bits are
                // used below.
                int intValue = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope);
                // The condition is false only when bit 16 is set and bit 1 is clear. Flags 16
                // gives false and takes the else branch, while 0, 1 and 17 all give true. Every
                // case except 16 repeats this check with the same two branches.
                if (composer.O(intValue & 1, (intValue & 17) != 16)) {
                    gr3 textStyle = ((ix3) composer.k(jx3.a)).n;
                    // The trailing integer arguments differ exactly where extra arguments are
                    // filled in. Here a text style is passed with 65530, while 131070 goes with
                    // colour and style left at their defaults. When adding or removing an argument
                    // in a case, compare with the cases that already pass it.
                    mq3.b("不同意并退出", null, ((h40) composer.k(j40.a)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65530);
                } else {
                    // This branch is taken when the check above is false, and no text is emitted
                    // for the case.
                    composer.R();
                }
                return ry3.a;
            case 1:
                x33 buttonScope2 = (x33) obj;
                p70 composer2 = (p70) obj2;
                int intValue2 = ((Number) obj3).intValue();
                sg1.s("$this$OutlinedButton", buttonScope2);
                if (composer2.O(intValue2 & 1, (intValue2 & 17) != 16)) {
                    mq3.b("关闭", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.R();
                }
                return ry3.a;
            case 2:
                x33 buttonScope3 = (x33) obj;
                p70 composer3 = (p70) obj2;
                int intValue3 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope3);
                if (composer3.O(intValue3 & 1, (intValue3 & 17) != 16)) {
                    gr3 textStyle2 = ((ix3) composer3.k(jx3.a)).n;
                    // Unlike case 0, the theme colour is passed through together with 0.85f rather
                    // than used as is.
                    mq3.b("复制「示例号」", null, b40.c(0.85f, ((h40) composer3.k(j40.a)).s), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer3, 6, 0, 65530);
                } else {
                    composer3.R();
                }
                return ry3.a;
            case 3:
                x33 buttonScope4 = (x33) obj;
                p70 composer4 = (p70) obj2;
                int intValue4 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope4);
                if (composer4.O(intValue4 & 1, (intValue4 & 17) != 16)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.R();
                }
                return ry3.a;
            case 4:
                x33 buttonScope5 = (x33) obj;
                p70 composer5 = (p70) obj2;
                int intValue5 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope5);
                if (composer5.O(intValue5 & 1, (intValue5 & 17) != 16)) {
                    mq3.b("添加", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.R();
                }
                return ry3.a;
            case 5:
                x33 buttonScope6 = (x33) obj;
                p70 composer6 = (p70) obj2;
                int intValue6 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope6);
                if (composer6.O(intValue6 & 1, (intValue6 & 17) != 16)) {
                    mq3.b("去充值", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.R();
                }
                return ry3.a;
            case 6:
                x33 buttonScope7 = (x33) obj;
                p70 composer7 = (p70) obj2;
                int intValue7 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope7);
                if (composer7.O(intValue7 & 1, (intValue7 & 17) != 16)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.R();
                }
                return ry3.a;
            case 7:
                x33 buttonScope8 = (x33) obj;
                p70 composer8 = (p70) obj2;
                int intValue8 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope8);
                if (composer8.O(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // This case supplies only a colour and pairs it with 131066, not the 131070
                    // used when everything is default.
                    mq3.b("删除", null, ((h40) composer8.k(j40.a)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131066);
                } else {
                    composer8.R();
                }
                return ry3.a;
            case 8:
                x33 buttonScope9 = (x33) obj;
                p70 composer9 = (p70) obj2;
                int intValue9 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope9);
                if (composer9.O(intValue9 & 1, (intValue9 & 17) != 16)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.R();
                }
                return ry3.a;
            case 9:
                x33 buttonScope10 = (x33) obj;
                p70 composer10 = (p70) obj2;
                int intValue10 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope10);
                if (composer10.O(intValue10 & 1, (intValue10 & 17) != 16)) {
                    mq3.b("关闭", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.R();
                }
                return ry3.a;
            case 10:
                x33 buttonScope11 = (x33) obj;
                p70 composer11 = (p70) obj2;
                int intValue11 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope11);
                if (composer11.O(intValue11 & 1, (intValue11 & 17) != 16)) {
                    mq3.b("已上传完毕", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.R();
                }
                return ry3.a;
            case 11:
                x33 buttonScope12 = (x33) obj;
                p70 composer12 = (p70) obj2;
                int intValue12 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope12);
                if (composer12.O(intValue12 & 1, (intValue12 & 17) != 16)) {
                    mq3.b("未上传完毕", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.R();
                }
                return ry3.a;
            case 12:
                x33 buttonScope13 = (x33) obj;
                p70 composer13 = (p70) obj2;
                int intValue13 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope13);
                if (composer13.O(intValue13 & 1, (intValue13 & 17) != 16)) {
                    mq3.b("去创建", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.R();
                }
                return ry3.a;
            case 13:
                x33 buttonScope14 = (x33) obj;
                p70 composer14 = (p70) obj2;
                int intValue14 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope14);
                if (composer14.O(intValue14 & 1, (intValue14 & 17) != 16)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                } else {
                    composer14.R();
                }
                return ry3.a;
            case 14:
                x33 buttonScope15 = (x33) obj;
                p70 composer15 = (p70) obj2;
                int intValue15 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope15);
                if (composer15.O(intValue15 & 1, (intValue15 & 17) != 16)) {
                    mq3.b("允许", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.R();
                }
                return ry3.a;
            case 15:
                x33 buttonScope16 = (x33) obj;
                p70 composer16 = (p70) obj2;
                int intValue16 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope16);
                if (composer16.O(intValue16 & 1, (intValue16 & 17) != 16)) {
                    mq3.b("不允许", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.R();
                }
                return ry3.a;
            // Unlike the button cases, this one has no flag check and always emits text. The third
            // argument is unboxed but its value is ignored. It also passes a font size, which
            // comes with 3078 and 131058.
            case 16:
                kg animatedVisibilityScope = (kg) obj;
                p70 composer17 = (p70) obj2;
                ((Number) obj3).intValue();
                sg1.s("$this$AnimatedVisibility", animatedVisibilityScope);
                long fontSize = pa4.M(13);
                mq3.b("工具箱", null, ((h40) composer17.k(j40.a)).s, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 3078, 0, 131058);
                return ry3.a;
            case 17:
                x33 buttonScope17 = (x33) obj;
                p70 composer18 = (p70) obj2;
                int intValue17 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope17);
                if (composer18.O(intValue17 & 1, (intValue17 & 17) != 16)) {
                    mq3.b("取消排队", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.R();
                }
                return ry3.a;
            case 18:
                x33 buttonScope18 = (x33) obj;
                p70 composer19 = (p70) obj2;
                int intValue18 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope18);
                if (composer19.O(intValue18 & 1, (intValue18 & 17) != 16)) {
                    gr3 textStyle3 = ((ix3) composer19.k(jx3.a)).m;
                    // This case takes its colour from ColorConstants.historyColor and reads a
                    // different text style field. It passes 390 where the others pass 6.
                    mq3.b("历史记录", null, ColorConstants.historyColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle3, composer19, 390, 0, 65530);
                } else {
                    composer19.R();
                }
                return ry3.a;
            case 19:
                x33 buttonScope19 = (x33) obj;
                p70 composer20 = (p70) obj2;
                int intValue19 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope19);
                if (composer20.O(intValue19 & 1, (intValue19 & 17) != 16)) {
                    // Cases 19 and 20 pass a value in the fifth position. They use 196614 and
                    // 131038 instead of 6 and 131070.
                    mq3.b("完成", null, 0L, 0L, s01.g, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 196614, 0, 131038);
                } else {
                    composer20.R();
                }
                return ry3.a;
            case 20:
                x33 buttonScope20 = (x33) obj;
                p70 composer21 = (p70) obj2;
                int intValue20 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope20);
                if (composer21.O(intValue20 & 1, (intValue20 & 17) != 16)) {
                    mq3.b("上一题", null, 0L, 0L, s01.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 196614, 0, 131038);
                } else {
                    composer21.R();
                }
                return ry3.a;
            case 21:
                x33 buttonScope21 = (x33) obj;
                p70 composer22 = (p70) obj2;
                int intValue21 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope21);
                if (composer22.O(intValue21 & 1, (intValue21 & 17) != 16)) {
                    mq3.b("去充值", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.R();
                }
                return ry3.a;
            case 22:
                x33 buttonScope22 = (x33) obj;
                p70 composer23 = (p70) obj2;
                int intValue22 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope22);
                if (composer23.O(intValue22 & 1, (intValue22 & 17) != 16)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                } else {
                    composer23.R();
                }
                return ry3.a;
            case 23:
                x33 buttonScope23 = (x33) obj;
                p70 composer24 = (p70) obj2;
                int intValue23 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope23);
                if (composer24.O(intValue23 & 1, (intValue23 & 17) != 16)) {
                    mq3.b("确认", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.R();
                }
                return ry3.a;
            case 24:
                x33 buttonScope24 = (x33) obj;
                p70 composer25 = (p70) obj2;
                int intValue24 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope24);
                if (composer25.O(intValue24 & 1, (intValue24 & 17) != 16)) {
                    mq3.b("关闭", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.R();
                }
                return ry3.a;
            case 25:
                x33 buttonScope25 = (x33) obj;
                p70 composer26 = (p70) obj2;
                int intValue25 = ((Number) obj3).intValue();
                sg1.s("$this$TextButton", buttonScope25);
                if (composer26.O(intValue25 & 1, (intValue25 & 17) != 16)) {
                    mq3.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                } else {
                    composer26.R();
                }
                return ry3.a;
            case 26:
                x33 buttonScope26 = (x33) obj;
                p70 composer27 = (p70) obj2;
                int intValue26 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope26);
                if (composer27.O(intValue26 & 1, (intValue26 & 17) != 16)) {
                    mq3.b("保存到云端", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                } else {
                    composer27.R();
                }
                return ry3.a;
            case 27:
                x33 buttonScope27 = (x33) obj;
                p70 composer28 = (p70) obj2;
                int intValue27 = ((Number) obj3).intValue();
                sg1.s("$this$AppButton", buttonScope27);
                if (composer28.O(intValue27 & 1, (intValue27 & 17) != 16)) {
                    mq3.b("已保存", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                } else {
                    composer28.R();
                }
                return ry3.a;
            case 28:
                x33 buttonScope28 = (x33) obj;
                p70 composer29 = (p70) obj2;
                int intValue28 = ((Number) obj3).intValue();
                sg1.s("$this$OutlinedButton", buttonScope28);
                if (composer29.O(intValue28 & 1, (intValue28 & 17) != 16)) {
                    mq3.b("退出登录", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                } else {
                    composer29.R();
                }
                return ry3.a;
            default:
                x33 buttonScope29 = (x33) obj;
                p70 composer30 = (p70) obj2;
                int intValue29 = ((Number) obj3).intValue();
                sg1.s("$this$OutlinedButton", buttonScope29);
                if (composer30.O(intValue29 & 1, (intValue29 & 17) != 16)) {
                    mq3.b("注销账号", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                } else {
                    composer30.R();
                }
                return ry3.a;
        }
    }
}
