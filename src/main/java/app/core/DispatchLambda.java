/*
 * Maps one input object to a result according to a kind number fixed at construction, so one
 * Function1 class can serve many small, unrelated callbacks. Kinds 0 through 28 each have their
 * own branch, and every other value falls through to the default drawing branch. The branches
 * build short strings, transform numbers, draw gradients on a DrawScope, show toasts, set route
 * options, start the phone-number login flow or look up serializers. An instance holds only kind,
 * and only the login branch reads and writes static fields of StudyApi.
 */
package app.core;

import android.content.Context;

import cn.juhua.android.MainActivity;
import cn.juhua.android.XuexiApplication;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlin.text.MatchResult;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlin.ranges.IntRange;

/**
 * 按 kind 选择具体行为的 Function1。
 */
public final class DispatchLambda implements Function1 {
    /**
     * Selects the branch that invoke takes; it is final, so an instance keeps one behaviour for
     * its whole life.
     */
    public final int kind;

    public DispatchLambda(int i) {
        this.kind = i;
    }

    /**
     * Each branch casts obj to the type it expects, so an argument of the wrong type throws
     * ClassCastException, and most branches also reject null through Intrinsics checks; branches
     * that exist only for a side effect return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Formats one JSON object member: the key goes through JsonQuoting.appendQuoted,
                // then a colon, then the value's own string form, so key id with value 7 gives the
                // quoted id followed by :7.
                Map.Entry<String, JsonElement> entry = (Map.Entry<String, JsonElement>) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                StringBuilder builder = new StringBuilder();
                JsonQuoting.appendQuoted(builder, key);
                builder.append(':');
                builder.append(value);
                String text = builder.toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
            }
            case 1: {
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                // A range from 3 to 9 becomes 3..9; an empty range such as 5..2 still prints its
                // bounds, unlike kind 27.
                return range.getFirst() + ".." + range.getLast();
            }
            case 2: {
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            }
            case 3: {
                // Unboxes the Integer argument, and the returned int is boxed again as an Integer;
                // kind 8 does the same.
                return ((Integer) obj).intValue();
            }
            case 4: {
                PendingFile file = (PendingFile) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                // Joins the name, page count and character count with colons, so a.pdf, 3 and 1200
                // give a.pdf:3:1200.
                return file.name + ":" + file.pageCount + ":" + file.charCount;
            }
            case 5: {
                // Only false triggers the toast, which warns that the lock-screen card cannot be
                // seen without notifications and that they can be turned on in settings; true does
                // nothing.
                if (!((Boolean) obj).booleanValue()) {
                    ToastHelper.show("不开通知就看不到锁屏卡片，可在设置里随时打开");
                }
                return Unit.INSTANCE;
            }
            case 6: {
                DrawScope drawDualSweep = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawDualSweep, "$this$drawBehind");
                // edge sets the width of the horizontal bands, and the vertical bands use 1.3
                // times it, so an edge of 20 makes the top and bottom bands 26 long.
                float edge = drawDualSweep.x(26);
                long baseColor = ColorValues.shiftToHighBits(4294506225L);
                // The first band starts at 0 with baseColor and ends at edge with Color.c(0.0f,
                // baseColor).
                DrawScope.G(drawDualSweep, SharedHelper.horizontalGradient(Lists.of(new Color[]{new Color(baseColor), new Color(Color.c(0.0f, baseColor))}), 0.0f, edge, 8), 0L, 0L, 0.0f, null, 126);
                // Mirrors the first band at the far end: it ends at the float held in the upper 32
                // bits of d(), starts edge before that point, and swaps the two colours.
                DrawScope.G(drawDualSweep, SharedHelper.horizontalGradient(Lists.of(new Color[]{new Color(Color.c(0.0f, baseColor)), new Color(baseColor)}), Float.intBitsToFloat((int) (drawDualSweep.d() >> 32)) - edge, Float.intBitsToFloat((int) (drawDualSweep.d() >> 32)), 8), 0L, 0L, 0.0f, null, 126);
                DrawScope.G(drawDualSweep, SharedHelper.verticalGradient(Lists.of(new Color[]{new Color(baseColor), new Color(Color.c(0.0f, baseColor))}), 0.0f, edge * 1.3f, 8), 0L, 0L, 0.0f, null, 126);
                // The bottom band takes its end from the float in the lower 32 bits of d(), masked
                // with 4294967295L, and starts edge * 1.3 before it.
                DrawScope.G(drawDualSweep, SharedHelper.verticalGradient(Lists.of(new Color[]{new Color(Color.c(0.0f, baseColor)), new Color(baseColor)}), Float.intBitsToFloat((int) (drawDualSweep.d() & 4294967295L)) - (edge * 1.3f), Float.intBitsToFloat((int) (drawDualSweep.d() & 4294967295L)), 8), 0L, 0L, 0.0f, null, 126);
                return Unit.INSTANCE;
            }
            case 7: {
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "it");
                ToastHelper.show(message);
                return Unit.INSTANCE;
            }
            case 8: {
                return Integer.valueOf(((Integer) obj).intValue());
            }
            case 9: {
                // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3; kind 10 is
                // identical.
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            }
            case 10: {
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            }
            case 11: {
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                // Draws one vertical gradient between two Color.c values built on the same base,
                // with factors 0.3 and 0.46.
                DrawScope.G(drawScope, SharedHelper.verticalGradient(Lists.of(new Color[]{new Color(Color.c(0.3f, ColorValues.shiftToHighBits(4279968544L))), new Color(Color.c(0.46f, ColorValues.shiftToHighBits(4279968544L)))}), 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 126);
                return Unit.INSTANCE;
            }
            case 12: {
                AppContext ctx = AppContext.INSTANCE;
                String name = (String) obj;
                Intrinsics.checkNotNullParameter(name, "it");
                // Passes the AppContext singleton and the given name to
                // ModelDownloader.resolvePath and returns its result unchanged.
                return ModelDownloader.resolvePath(ctx, name);
            }
            case 13: {
                RouteOptions connectivityHandler = (RouteOptions) obj;
                Intrinsics.checkNotNullParameter(connectivityHandler, "<this>");
                // Changes the passed options in place: both state flags are cleared and
                // launchSingleTop is set, and the branch returns only Unit.
                connectivityHandler.restoreState = false;
                connectivityHandler.saveState = false;
                connectivityHandler.launchSingleTop = true;
                return Unit.INSTANCE;
            }
            case 14: {
                // Accepts any non-null value and ignores it; null throws through the Intrinsics
                // check.
                Intrinsics.checkNotNullParameter(obj, "it");
                return Unit.INSTANCE;
            }
            case 15: {
                // cb takes a Boolean, a second value and a message, and every failure path here
                // passes false, null and a Chinese message.
                Function3 cb = (Function3) obj;
                Intrinsics.checkNotNullParameter(cb, "cb");
                StudyApi studyApi = StudyApi.INSTANCE;
                XuexiApplication xuexiApplication = AppHolder.application;
                MainActivity activity = AppHolder.activity;
                // If AppHolder holds no MainActivity, the callback gets the page-not-ready message
                // and no helper is created.
                if (activity == null) {
                    cb.invoke(Boolean.FALSE, null, "页面还没准备好，请稍后重试");
                } else {
                    PhoneNumberAuthHelper authHelper = null;
                    // Locking on the StudyApi singleton makes the lazy creation of phoneAuthHelper
                    // happen once even when calls race, and the helper gets pendingToken and has
                    // logging turned off before it is stored.
                    synchronized (studyApi) {
                        PhoneNumberAuthHelper existingHelper = StudyApi.phoneAuthHelper;
                        if (existingHelper == null) {
                            Context context = StudyApi.appContext;
                            // While StudyApi.appContext is null no helper is made, so authHelper
                            // stays null and the caller gets the device-not-supported message
                            // below.
                            if (context != null) {
                                PhoneNumberAuthHelper createdHelper = PhoneNumberAuthHelper.getInstance(context, new TokenListener(18));
                                createdHelper.setAuthSDKInfo(StudyApi.pendingToken);
                                createdHelper.getReporter().setLoggerEnable(false);
                                StudyApi.phoneAuthHelper = createdHelper;
                                authHelper = createdHelper;
                            }
                        } else {
                            authHelper = existingHelper;
                        }
                    }
                    if (authHelper == null) {
                        cb.invoke(Boolean.FALSE, null, "当前设备不支持一键登录");
                    } else {
                        // The callback is stored on StudyApi before any SDK call, and each later
                        // request replaces the previous one.
                        StudyApi.loginCallback = cb;
                        authHelper.checkEnvAvailable();
                        authHelper.setAuthPageUseDayLight(true);
                        authHelper.userControlAuthPageCancel();
                        authHelper.expandAuthPageCheckedScope(true);
                        // Starts the token request against the current activity; no result comes
                        // back here, because invoke yields Unit either way.
                        authHelper.getLoginToken(activity, 5000);
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                DrawScope drawGlassLight = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawGlassLight, "$this$drawBehind");
                // DrawScope.K with GlassColors.base runs before the gradient call, so the gradient
                // is drawn on top of it.
                DrawScope.K(drawGlassLight, GlassColors.base, 0L, 0L, 0.0f, null, 126);
                long baseColor = Color.c;
                // The stops at 0 and 0.5 pair a Color.c(0.22f, ...) variant of Color.c with
                // Color.f.
                DrawScope.G(drawGlassLight, SharedHelper.fromPairsDefault(new ChunkPair[]{new ChunkPair(Float.valueOf(0.0f), new Color(Color.c(0.22f, baseColor))), new ChunkPair(Float.valueOf(0.5f), new Color(Color.f))}), 0L, 0L, 0.0f, null, 126);
                return Unit.INSTANCE;
            }
            case 17: {
                AppContext ctx = AppContext.INSTANCE;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                PlatformSupport random = RandomBase.IMPL;
                // Returns the received list object itself to the caller.
                return list;
            }
            case 18: {
                MatchResult match = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(match, "match");
                // If the pattern has no capturing group, get(1) throws IndexOutOfBoundsException,
                // because groupValues then holds only the whole match; otherwise group 1 goes
                // through StringUtils.trim and is wrapped in 【 and 】.
                return MiscUtils.concat3("【", StringUtils.trim((String) match.getGroupValues().get(1)).toString(), "】");
            }
            case 19: {
                MarkerType type = (MarkerType) obj;
                Intrinsics.checkNotNullParameter(type, "it");
                // Returns the enum constant name of the MarkerType.
                return type.name();
            }
            case 20: {
                Intrinsics.checkNotNullParameter(obj, "it");
                // If nextInt(bound) yields 0 to bound-1, the result runs from 65536 up to
                // 2147418111 + 65536 = 2147483647, which is Integer.MAX_VALUE, so the addition
                // cannot overflow.
                return Integer.valueOf(RandomBase.IMPL.nextInt(2147418112) + 65536);
            }
            case 21: {
                // Returns true only for a null argument, boxed as a Boolean.
                return obj == null;
            }
            case 22: {
                KClass kClass = (KClass) obj;
                Intrinsics.checkNotNullParameter(kClass, "it");
                // Looks up a serializer for the class; if there is none and
                // AppUtils.isInterfaceType accepts the class, a PolymorphicSerializer is used, and
                // otherwise null is returned.
                KSerializer serializer = SerializersKt.serializerOrNull(kClass);
                if (serializer == null) {
                    if (AppUtils.isInterfaceType(kClass)) {
                        return new PolymorphicSerializer(kClass);
                    }
                }
                return serializer;
            }
            case 23: {
                KClass kClass = (KClass) obj;
                Intrinsics.checkNotNullParameter(kClass, "it");
                // Does the same lookup as kind 22, but wraps any serializer found with getNullable
                // so it also handles null values; with no serializer the result is still null.
                KSerializer serializer = SerializersKt.serializerOrNull(kClass);
                if (serializer == null) {
                    if (AppUtils.isInterfaceType(kClass)) {
                        serializer = new PolymorphicSerializer(kClass);
                    } else {
                        serializer = null;
                    }
                }
                if (serializer != null) {
                    return BuiltinSerializersKt.getNullable(serializer);
                }
                return null;
            }
            case 24: {
                TimeSlot slot = (TimeSlot) obj;
                Intrinsics.checkNotNullParameter(slot, "it");
                // Builds one bullet line: two spaces and a dot, the title, the time range, the
                // approximate hours and the hour unit, ending in a newline.
                return MiscUtils.appendTwoStrings(MiscUtils.buildFive("  · ", slot.title, " ", slot.timeRange(), "，约 "), slot.hoursText(), " 小时\n");
            }
            case 25: {
                return ((TimeSlot) obj).name();
            }
            case 26: {
                TimeSlot slot = (TimeSlot) obj;
                // Builds the same line as kind 24 but skips the null check on slot, so null fails
                // when title is read.
                return MiscUtils.appendTwoStrings(MiscUtils.buildFive("  · ", slot.title, " ", slot.timeRange(), "，约 "), slot.hoursText(), " 小时\n");
            }
            case 27: {
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                // An empty range, where first is greater than last (for example 5..2), gives an
                // empty string; 3..9 gives 3-9.
                return range.isEmpty() ? "" : range.getFirst() + "-" + range.getLast();
            }
            case 28: {
                DrawScope drawTintedDarkBackground = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawTintedDarkBackground, "$this$drawBehind");
                long baseColor = Color.c;
                // Stop 0 uses factor 0.6 and stop 1 uses factor 0.26 on Color.c; DrawScope.K then
                // draws with factor 0.55 on top of the gradient.
                DrawScope.G(drawTintedDarkBackground, SharedHelper.fromPairsDefault(new ChunkPair[]{new ChunkPair(Float.valueOf(0.0f), new Color(Color.c(0.6f, baseColor))), new ChunkPair(Float.valueOf(1.0f), new Color(Color.c(0.26f, baseColor)))}), 0L, 0L, 0.0f, null, 126);
                DrawScope.K(drawTintedDarkBackground, Color.c(0.55f, baseColor), 0L, 0L, 0.0f, null, 126);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for kind 29 and every other unmatched value, negatives included; it
                // repeats kind 28 with factors 0.65 and 0.3 in place of 0.6 and 0.26.
                DrawScope drawThemedDarkBackground = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawThemedDarkBackground, "$this$drawBehind");
                long baseColor = Color.c;
                DrawScope.G(drawThemedDarkBackground, SharedHelper.fromPairsDefault(new ChunkPair[]{new ChunkPair(Float.valueOf(0.0f), new Color(Color.c(0.65f, baseColor))), new ChunkPair(Float.valueOf(1.0f), new Color(Color.c(0.3f, baseColor)))}), 0L, 0L, 0.0f, null, 126);
                DrawScope.K(drawThemedDarkBackground, Color.c(0.55f, baseColor), 0L, 0L, 0.0f, null, 126);
                return Unit.INSTANCE;
            }
        }
    }
}
