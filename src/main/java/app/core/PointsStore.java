package app.core;

import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PointsStore {

    public static final Object CATEGORY_LABELS = Lists.ofPairs(new LabelPair("练习出题", "练习题目生成"), new LabelPair("笔记整理", "学习内容整理"),
            new LabelPair("语音合成", "语音朗读合成"), new LabelPair("生成学习计划", "学习计划生成"),
            new LabelPair("遍数评估", "复习遍数评估"), new LabelPair("章节识别", "章节结构识别"),
            new LabelPair("易错整理", "易混知识点整理"), new LabelPair("分析中途退出", "学习内容整理中途退出"),
            new LabelPair("转音频中途退出", "语音朗读合成中途退出"));

    public static void addPendingPoints(int points, String label) {
        AppContext appContext = AppContext.instance;
        if (points > 0) {
            PrefsStore userPrefs = UserDataStore.userPrefs(appContext, "points_pending");
            Instant instant = Clock.systemUTC().instant();
            long now = new EpochInstant(instant).toEpochMillis();
            String key = "p|" + now + "|" + userPrefs.getAll().size() + "|" + points;
            PrefsEditor edit = userPrefs.edit();
            // Stored value: label, points and creation time, separated by \u0001
            edit.putString(key, CollectionUtils.join(ListHelpers.listOf(new String[]{label, String.valueOf(points),
                    String.valueOf(now)}), "\u0001", null, null, null, 62)).apply();
            Map<String, ?> all = userPrefs.getAll();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                Object value = entry.getValue();
                String str2 = value instanceof String ? (String) value : null;
                String timeField;
                Long storedTime;
                long time;
                if (str2 != null && (timeField = (String) CollectionUtils.getOrNull(StringUtils.split(str2, new String[] { "\u0001" }), 2)) != null
                        && (storedTime = NumberParsing.toLongOrNull(timeField)) != null) {
                    time = storedTime;
                } else {
                    time = 0L;
                }
                // Entries older than one day are dropped
                if (now - time > 86400000) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            Set keySet = linkedHashMap.keySet();
            Iterable iterable = all.keySet();
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                if (!keySet.contains((String) obj)) {
                    arrayList.add(obj);
                }
            }
            List remaining = CollectionUtils.sorted(arrayList);
            List overflow = remaining.size() > 60 ? CollectionUtils.dropLast(remaining, 60) : EmptyListValue.INSTANCE;
            if (!keySet.isEmpty() || !overflow.isEmpty()) {
                PrefsEditor cleanup = userPrefs.edit();
                Iterator it = SetOps.plus(keySet, overflow).iterator();
                while (it.hasNext()) {
                    cleanup.remove((String) it.next());
                }
                cleanup.apply();
            }
        }
    }

    public static void putPointsCategory(AppContext appContext, String requestId, String category, String group) {
        Checks.checkParam("context", appContext);
        Checks.checkParam("requestId", requestId);
        if (StringUtils.isBlank(requestId)) {
            return;
        }
        PrefsStore userPrefs = UserDataStore.userPrefs(appContext, "points_categories");
        PrefsEditor putString = userPrefs.edit().putString(requestId, category);
        if (group == null || StringUtils.isBlank(group)) {
            putString.remove("grp|".concat(requestId));
        } else {
            putString.putString("grp|".concat(requestId), group);
        }
        putString.apply();
        trimPointsCache(userPrefs);
    }

    public static void putPointsCategoryDefault(String requestId, String category) {
        putPointsCategory(AppContext.instance, requestId, category, null);
    }

    public static void trimPointsCache(PrefsStore prefsStore) {
        Map<String, ?> all = prefsStore.getAll();
        if (all.size() <= 500) {
            return;
        }
        PrefsEditor edit = prefsStore.edit();
        Iterator it = CollectionUtils.take(all.keySet(), 250).iterator();
        while (it.hasNext()) {
            edit.remove((String) it.next());
        }
        edit.apply();
    }

    /** The stored points balance (Points.balance). */
    public static int balance(AppContext appContext) {
        return Points.balance(appContext);
    }

    /** Fetches the points balance again (Points.refresh). */
    public static void refresh(AppContext appContext) {
        Points.refresh(appContext);
    }

    /** The points balance under the name QuestionGenerator calls (balance). */
    public static int getBalance(AppContext appContext) {
        return balance(appContext);
    }
}
