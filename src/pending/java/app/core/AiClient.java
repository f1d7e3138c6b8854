/*
 * Turns raw language-model text into study data and sizes study plans. parseModelOutput and
 * parseQuestions find JSON in free text and read it loosely, dropping items that fail to parse or
 * fail shape checks, so only usable entries come back. mergeResults then folds several parsed
 * Element results into one. planSelection works only on the request numbers: it estimates minutes
 * for three plan levels and finds the largest day count that fits the available time. All methods
 * are static and share only the constant tables built in the static initializer, so no call order
 * is required.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-call state; the pattern and key tables are filled once when the class loads and are
 * only read afterwards.
 */
public final class AiClient {
    public static final AiClient INSTANCE = new AiClient();
    // Phrases that talk about how to study rather than about the content itself.
    public static final List metaPhrases = ArrayHelpers.listOf(new String[]{"复习生成", "学习主线",
            "复习主线", "核心主线", "主线框架",
            "学习框架", "知识框架", "复习框架",
            "记忆框架", "思维导图", "学习建议",
            "复习建议", "学习顺序", "复习顺序",
            "学习计划", "复习计划", "学习方法",
            "记忆方法", "学习思路", "复习思路", "怎么学",
            "如何学", "怎样学", "怎么复习", "如何复习",
            "怎样复习", "便于记忆", "有助于记忆",
            "有利于记忆", "帮助记忆", "方便记忆",
            "加深记忆", "记忆口诀", "记忆技巧",
            "便于理解", "方便理解", "更好理解",
            "本知识点", "该知识点", "本条知识点",
            "可用于出题", "用来出题", "适合出题",
            "生成题目", "生成练习", "出题时", "练习题中",
            "综上", "本页主要", "概括来说", "总结来说"});
    /**
     * Matches one of the two words followed by 主线 within twenty characters, or 主线 followed by one
     * of them.
     */
    public static final TextPattern mainLinePattern = new TextPattern("(学习|复习).{0,20}主线|主线.{0,20}(学习|复习)");
    public static final TextPattern chapterPattern;
    public static final Set headerWords;
    public static volatile ApiClient cachedClient;
    public static final String[] questionListKeys;
    public static final String[] fillListKeys;
    public static final String[] questionTextKeys;
    public static final String[] answerKeys;
    public static final String[] explanationKeys;

    static {
        PatternOption ignoreCase = PatternOption.IGNORE_CASE;
        // Text made only of numbers, separators and an optional unit.
        chapterPattern = new TextPattern("^[0-9\uff10-\uff19\\s.\uff0e,\uff0c\u3001/\uff0f~\uff5e\\-\u2014\u2013%\u00b0]+([cmk]?[mgl])?$", 0);
        // Table column-header words; parseModelOutput drops a keyword only when its trimmed text
        // equals one of these exactly.
        headerWords = SetHelpers.setOf(new String[]{"项目", "名称", "序号", "备注", "分类",
                "指标", "内容", "要点", "功能要点", "功能",
                "参数", "类型", "类别", "科目", "模块", "章节",
                "日期", "时间", "编号", "代号", "说明", "描述",
                "要求", "目的", "标题", "列名", "字段"});
        // Copy of the default client with one extra registration.
        ApiClient defaultClient = UiHelpers.createDefaultClient();
        ClientBase base = defaultClient.base;
        // The new Registry is filled from the default one before the extra entry is put, so the
        // put lands only in the registry handed to cachedClient, while base and flag are reused
        // unchanged.
        Registry registry = new Registry();
        registry.addAll(defaultClient.registry);
        registry.put(RegistryKeys.ENTRY, new ConfigLambda(23));
        boolean flag = defaultClient.flag;
        cachedClient = new ApiClient(base, registry, flag);
        // parseQuestions tries every key here in this order, so items found under several keys are
        // all collected.
        questionListKeys = new String[]{"questions", "题目", "题", "items", "list", "data"};
        fillListKeys = new String[]{"fill_questions", "fills", "blank_questions", "题目", "题", "items", "list",
                "data"};
        questionTextKeys = new String[]{"question", "题干", "题目", "title", "stem", "q"};
        answerKeys = new String[]{"answer", "answer_index", "correct", "correct_index", "答案",
                "正确答案"};
        explanationKeys = new String[]{"explanation", "解析", "analysis", "explain", "解答"};
    }

    /**
     * Returns one PlanItem per plan level, the highest level that fits the time limit, and a
     * recommended day count. Empty knowledge lengths give zero minutes everywhere, so no item
     * fits, maxSinglePlan falls back to 1, and recommendedDays is 0.
     */
    public static StudyPlan planSelection(RoundsAdviceRequest request) {
        int days = request.days;
        ArrayList lengths = request.knowledgeLengths;
        int minutesPer100Words = request.minutesPer100Words;
        // Total words divided by 100, times minutes per 100 words, then rounded. For example, 1000
        // words at 3 minutes gives round(10 * 3) = 30.
        int totalMinutes = lengths.isEmpty() ? 0 : NoteProcessing.roundToInt((float) (CollectionUtils.sum(lengths) / 100.0f) * minutesPer100Words);
        int slackRate = 0;
        // With slackRate at 0 this equals totalMinutes.
        int minTargetMinutes = totalMinutes + NoteProcessing.roundToInt((float) totalMinutes * 0.5f * slackRate);
        int slackLimit = request.availableMinutes;
        // Only 80% of the available minutes over all days counts. For example, 60 minutes a day
        // for 5 days gives round(300 * 0.8) = 240. A non-positive day count or daily budget makes
        // the limit 0.
        int limitMinutes = (days <= 0 || slackLimit <= 0) ? 0 : NoteProcessing.roundToInt((float) (slackLimit * days) * 0.8f);

        // Plan levels 1 to 3; each level above the first adds half the base estimate.
        IntRange range = new SteppedIntRange(1, 3, 1);
        List mapped = new ArrayList(CollectionSize.collectionSizeOrDefault(range, 10));
        for (int index : range) {
            int estimatedMinutes;
            if (lengths.isEmpty()) {
                estimatedMinutes = 0;
            } else {
                int baseEstimate = NoteProcessing.roundToInt((float) (CollectionUtils.sum(lengths) / 100.0f) * minutesPer100Words);
                int planIndex = index - 1;
                if (planIndex < 0) {
                    planIndex = 0;
                }
                // With a base of 30, the levels give 30, 30 + 15 = 45 and 30 + 30 = 60 minutes.
                estimatedMinutes = baseEstimate + NoteProcessing.roundToInt((float) baseEstimate * 0.5f * planIndex);
            }
            // Minutes spread over the days, rounded up: 60 minutes over 5 days gives 12. With no
            // days it is 0.
            int studyDays = days > 0 ? (int) Math.ceil((double) estimatedMinutes / days) : 0;
            // A level fits only when it needs at least one minute and no more than limitMinutes.
            // Zero-minute estimates therefore never fit.
            mapped.add(new PlanItem(index, studyDays, estimatedMinutes >= 1 && estimatedMinutes <= limitMinutes));
        }

        // Walks the items from the last level backward, so the first fitting item found is the
        // highest fitting level.
        ListIterator iterator = mapped.listIterator(mapped.size());
        PlanItem maxItem = null;
        while (iterator.hasPrevious()) {
            Object previous = iterator.previous();
            PlanItem item = (PlanItem) previous;
            if (item.fits) {
                maxItem = (PlanItem) previous;
                break;
            }
        }
        int maxSinglePlan = maxItem != null ? maxItem.index : 1;

        int recommendedDays;
        // When the minimum target is zero or already exceeds the limit, there is nothing to search
        // and the recommendation stays 0.
        if (minTargetMinutes <= 0 || limitMinutes < minTargetMinutes) {
            recommendedDays = 0;
        } else {
            recommendedDays = 0;
            // Tries growing day counts; each one uses the same half-base step as the plan levels.
            // recommendedDays ends as the last count that passed both checks.
            for (int dayCount = 1; dayCount <= 10000; dayCount++) {
                int targetMinutes;
                if (lengths.isEmpty()) {
                    targetMinutes = 0;
                } else {
                    int baseTarget = NoteProcessing.roundToInt((float) (CollectionUtils.sum(lengths) / 100.0f) * minutesPer100Words);
                    int planIndex = dayCount - 1;
                    if (planIndex < 0) {
                        planIndex = 0;
                    }
                    targetMinutes = baseTarget + NoteProcessing.roundToInt((float) baseTarget * 0.5f * planIndex);
                }
                // Targets only grow with dayCount, so the first one over the limit ends the
                // search. With a base of 30 and a limit of 240, counts up to 15 stay within the
                // limit, since 30 + 15 * 14 = 240.
                if (targetMinutes > limitMinutes) {
                    break;
                }
                // A single day, or a non-positive day count, gets an empty sequence, which always
                // passes the size check below.
                List sequence = days <= 0 || dayCount <= 1 ? EmptyItemList.INSTANCE : PagePlanner.buildStepSequence(dayCount);
                // Leading entries are removed while days minus the entry leaves fewer than half
                // the days, with a minimum of one. With 5 days the minimum is 2, so leading
                // entries above 3 are dropped. A null first entry counts as 0.
                int minRemainingDays = Math.max(1, days / 2);
                while (!sequence.isEmpty()) {
                    Integer first = (Integer) CollectionUtils.first(sequence);
                    int firstValue = first != null ? first : 0;
                    if (days - firstValue >= minRemainingDays) {
                        break;
                    }
                    sequence = CollectionUtils.drop(sequence, 1);
                }
                // A day count needs at least dayCount - 1 entries left after the trimming. The
                // first count that falls short stops the search, even if later counts would pass.
                if (sequence.size() < dayCount - 1) {
                    break;
                }
                recommendedDays = dayCount;
            }
        }

        return new StudyPlan(mapped, maxSinglePlan, recommendedDays >= 0 ? recommendedDays : 0, false);
    }

    /**
     * An empty input gives the fallback subject, empty lists and a null pending tail.
     */
    public static Element mergeResults(ArrayList results) {
        // Insertion-ordered sets drop repeated keywords and knowledge points while keeping the
        // order in which they were first seen across results. Blank entries are skipped.
        Set<String> keywords = new LinkedHashSet();
        Set<String> knowledgePoints = new LinkedHashSet();
        List choices = new ArrayList();
        List fills = new ArrayList();

        for (Object item : results) {
            Element result = (Element) item;
            Iterator keywordIterator = result.keywords.iterator();
            while (keywordIterator.hasNext()) {
                String keyword = (String) keywordIterator.next();
                if (!StringUtils.isBlank(keyword)) {
                    keywords.add(keyword);
                }
            }

            Iterator knowledgeIterator = result.knowledgePoints.iterator();
            while (knowledgeIterator.hasNext()) {
                String knowledgePoint = (String) knowledgeIterator.next();
                if (!StringUtils.isBlank(knowledgePoint)) {
                    knowledgePoints.add(knowledgePoint);
                }
            }

            // Questions are only appended, so duplicates across results are kept, in input order.
            CollectionAddAll.addAll(choices, result.choiceQuestions);
            CollectionAddAll.addAll(fills, result.fillQuestions);
        }

        // The subject comes from the first result whose subject is not blank.
        Object firstUseful = null;
        for (Object result : results) {
            if (!StringUtils.isBlank(((Element) result).subject)) {
                firstUseful = result;
                break;
            }
        }
        Element primary = (Element) firstUseful;

        // The pending tail comes from the last result that has a non-blank one, searching from the
        // end.
        Object lastPending = null;
        ListIterator pendingIterator = results.listIterator(results.size());
        while (pendingIterator.hasPrevious()) {
            Object result = pendingIterator.previous();
            String pendingTail = ((Element) result).pendingTail;
            if (pendingTail != null && !StringUtils.isBlank(pendingTail)) {
                lastPending = result;
                break;
            }
        }

        return new Element(
                primary != null && (primary.subject != null) ? primary.subject : "未识别学科",
                CollectionUtils.toList(keywords),
                choices,
                fills,
                CollectionUtils.toList(knowledgePoints),
                lastPending != null ? ((Element) lastPending).pendingTail : null
        );
    }

    /**
     * Fails with PlanException only when no JSON object can be found or it does not parse. After
     * that, every missing or malformed part becomes an empty list or a null tail instead of an
     * error.
     */
    public static Element parseModelOutput(String raw) throws PlanException {
        String json = extractJsonObject(raw);
        if (json == null) {
            throw new PlanException("模型没有返回可识别的结果", null);
        }

        JSONObject root;
        try {
            root = new JSONObject(json);
        } catch (Exception e) {
            throw new PlanException("模型返回的结果不完整", e);
        }

        String subject = root.optString("subject");
        // A missing subject reads as an empty string from optString, so it ends up as the fallback
        // name.
        subject = StringUtils.trim(subject).toString();
        String subjectName = StringUtils.isBlank(subject) ? "未识别学科" : subject;

        JSONArray keywordArray = root.optJSONArray("keywords");
        List keywords;
        if (keywordArray == null) {
            keywords = null;
        } else {
            IntRange range = RangeUtils.until(0, keywordArray.length());
            List rawKeywords = new ArrayList();
            for (int i : range) {
                String keyword = keywordArray.optString(i);
                // Each keyword is passed through cleanKeyword before any filtering.
                rawKeywords.add(cleanKeyword(keyword));
            }

            keywords = new ArrayList();
            for (Object keyword : rawKeywords) {
                if (StringUtils.isBlank((String) keyword)) {
                    continue;
                }
                String normalized = StringUtils.trim((String) keyword).toString();
                // The trimmed text is only used for the tests. Entries such as "3.2", "15cm" or
                // "10%" match chapterPattern and are dropped, as are exact header words.
                if (chapterPattern.matches(normalized) || headerWords.contains(normalized)) {
                    continue;
                }
                // The kept value is the cleaned keyword as it was before trimming.
                keywords.add(keyword);
            }
        }
        if (keywords == null) {
            keywords = EmptyItemList.INSTANCE;
        }

        JSONArray questionArray = root.optJSONArray("questions");
        List questions = null;
        if (questionArray != null) {
            IntRange range = RangeUtils.until(0, questionArray.length());
            List rawQuestions = new ArrayList();
            for (int i : range) {
                Object result;
                try {
                    // A non-object element throws here; it becomes a failure result and is skipped
                    // like any question that fails to parse.
                    JSONObject item = questionArray.getJSONObject(i);
                    result = parseSimpleQuestion(item);
                } catch (Throwable throwable) {
                    result = StudyScreenKt.toErrorResult(throwable);
                }
                // Failure results are turned into null, so a single bad element never aborts the
                // whole list.
                if (result instanceof Failure) {
                    result = null;
                }
                ExerciseItem question = (ExerciseItem) result;
                if (question != null) {
                    rawQuestions.add(question);
                }
            }

            // Keep only questions with four options and an answer index among them.
            questions = new ArrayList();
            for (Object item : rawQuestions) {
                ExerciseItem question = (ExerciseItem) item;
                // Any other option count, or an answer index outside 0..3, removes the question.
                if ((question.options.size() == 4)
                        && (question.answerIndex >= 0)
                        && (question.answerIndex < 4)) {
                    questions.add(item);
                }
            }
        }
        if (questions == null) {
            questions = EmptyItemList.INSTANCE;
        }

        JSONArray fillArray = root.optJSONArray("fill_questions");
        List fillQuestions = null;
        if (fillArray != null) {
            IntRange range = RangeUtils.until(0, fillArray.length());
            List rawFills = new ArrayList();
            for (int i : range) {
                Object result;
                try {
                    JSONObject item = fillArray.getJSONObject(i);
                    result = parseFillQuestion(item);
                } catch (Throwable throwable) {
                    result = StudyScreenKt.toErrorResult(throwable);
                }
                if (result instanceof Failure) {
                    result = null;
                }
                FillQuestion fillQuestion = (FillQuestion) result;
                if (fillQuestion != null) {
                    rawFills.add(fillQuestion);
                }
            }

            // Fill-in questions need both a question and an answer.
            fillQuestions = new ArrayList();
            for (Object item : rawFills) {
                FillQuestion fillQuestion = (FillQuestion) item;
                // parseFillQuestion already trims both fields, so whitespace-only text counts as
                // blank here.
                if (!StringUtils.isBlank(fillQuestion.question) && !StringUtils.isBlank(fillQuestion.answer)) {
                    fillQuestions.add(item);
                }
            }
        }
        if (fillQuestions == null) {
            fillQuestions = EmptyItemList.INSTANCE;
        }

        JSONArray knowledgeArray = root.optJSONArray("knowledge_points");
        List knowledgePoints = null;
        if (knowledgeArray != null) {
            IntRange range = RangeUtils.until(0, knowledgeArray.length());
            List rawPoints = new ArrayList();
            for (int i : range) {
                String point = knowledgeArray.optString(i);
                rawPoints.add(cleanKeyword(point));
            }

            knowledgePoints = new ArrayList();
            for (Object point : rawPoints) {
                // Points that talk about the main line, as judged by containsMainLineKeyword, are
                // dropped along with blank ones.
                if (StringUtils.isBlank((String) point)
                        || containsMainLineKeyword((String) point)) {
                    continue;
                }
                knowledgePoints.add(point);
            }
        }
        if (knowledgePoints == null) {
            knowledgePoints = EmptyItemList.INSTANCE;
        }

        // Keywords survive only when their normalized form appears inside some normalized
        // knowledge point. For example, "Cell Wall" becomes "cellwall" and is kept if a point
        // contains "cell wall" in any spacing or case. When there are no points, keywords are left
        // as they are.
        if (!knowledgePoints.isEmpty()) {
            List filteredKeywords = new ArrayList();
            for (Object keyword : keywords) {
                String normalizedKeyword = normalizeText((String) keyword);
                if (normalizedKeyword.length() == 0 || knowledgePoints.isEmpty()) {
                    continue;
                }

                boolean matched = false;
                for (Object point : knowledgePoints) {
                    if (StringUtils.containsText(normalizeText((String) point), normalizedKeyword, false)) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    filteredKeywords.add(keyword);
                }
            }
            keywords = filteredKeywords;
        }

        // The points are then filtered by the already-reduced keyword list: a point stays only if
        // it contains at least one of them. If no keywords remain, the points are not filtered.
        if (!keywords.isEmpty()) {
            List normalizedKeywords = new ArrayList();
            for (Object keyword : keywords) {
                normalizedKeywords.add(normalizeText((String) keyword));
            }

            List filteredKnowledgePoints = new ArrayList();
            for (Object point : knowledgePoints) {
                String normalizedPoint = normalizeText((String) point);
                if (normalizedKeywords.isEmpty()) {
                    continue;
                }

                boolean matched = false;
                for (Object keyword : normalizedKeywords) {
                    if (StringUtils.containsText(normalizedPoint, (String) keyword, false)) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    filteredKnowledgePoints.add(point);
                }
            }
            knowledgePoints = filteredKnowledgePoints;
        }

        String pendingTail = root.optString("pending_tail");
        pendingTail = StringUtils.trim(pendingTail).toString();
        // The literal text "null", blank text and main-line phrasing all yield no pending tail.
        if (StringUtils.isBlank(pendingTail)
                || pendingTail.equals("null")
                || containsMainLineKeyword(pendingTail)) {
            pendingTail = null;
        }

        return new Element(
                subjectName,
                keywords,
                questions,
                fillQuestions,
                knowledgePoints,
                pendingTail
        );
    }

    // Removes all whitespace and lower-cases the text for loose comparison.
    public static final String normalizeText(String text) {
        // Locale.ROOT keeps lower-casing independent of the device locale. For example, " Cell
        // Wall" becomes "cellwall". The pattern is compiled again on each call.
        Pattern pattern = Pattern.compile("\\s+");
        String stripped = pattern.matcher(text).replaceAll("");
        String lowered = stripped.toLowerCase(Locale.ROOT);
        return lowered;
    }

    /**
     * getString throws JSONException when "question" or "answer" is missing, and that exception
     * reaches the caller. The explanation is optional and gets a default text.
     */
    public static FillQuestion parseFillQuestion(JSONObject item) throws JSONException {
        String question = StringUtils.trim(item.getString("question")).toString();
        String answer = StringUtils.trim(item.getString("answer")).toString();
        String explanation = StringUtils.trim(item.optString("explanation")).toString();
        if (StringUtils.isBlank(explanation)) {
            explanation = "本题考查相关关键词的记忆。";
        }
        // The source number may come from any of these keys.
        Object source = findValue(item, "source_kp", "source", "knowledge_point", "知识点序号");
        int sourceIndex = 0;
        if (source != null) {
            String sourceText = source.toString();
            if (sourceText != null) {
                // The value is trimmed and read as an integer: " 3 " gives 3. Text that is not a
                // number, or no source at all, leaves the index at 0.
                Integer parsed = StringNumbers.toIntOrNull(StringUtils.trim(sourceText).toString());
                if (parsed != null) {
                    sourceIndex = parsed;
                }
            }
        }
        return new FillQuestion(sourceIndex, question, answer, explanation);
    }

    /**
     * Accepts messy model text and throws IllegalArgumentException, which is unchecked, when
     * nothing usable is found. The returned list is therefore never empty.
     */
    public static ArrayList parseQuestions(String raw) {
        ArrayList objects = new ArrayList();
        String json = extractJsonObject(raw);
        JSONObject root;
        if (json != null) {
            Object parsed;
            try {
                parsed = new JSONObject(json);
            } catch (Throwable throwable) {
                parsed = StudyScreenKt.toErrorResult(throwable);
            }
            root = (JSONObject) (parsed instanceof Failure ? null : parsed);
            // When the text does not parse as found, one more attempt is made on the output of
            // repairJson. If that also fails, root stays null and only the array fallback below
            // remains.
            if (root == null) {
                // Retry once on a repaired copy of the text.
                Object repaired;
                try {
                    repaired = new JSONObject(repairJson(json));
                } catch (Throwable throwable) {
                    repaired = StudyScreenKt.toErrorResult(throwable);
                }
                root = (JSONObject) (repaired instanceof Failure ? null : repaired);
            }
        } else {
            root = null;
        }

        if (root != null) {
            // Each key may hold an array of objects or an object whose values are objects, such as
            // {"questions": {"1": {...}, "2": {...}}}. Elements that are not objects are skipped.
            for (String key : questionListKeys) {
                JSONArray array = root.optJSONArray(key);
                if (array != null) {
                    int length = array.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject item = array.optJSONObject(index);
                        if (item != null) {
                            objects.add(item);
                        }
                    }
                }
                JSONObject group = root.optJSONObject(key);
                if (group != null) {
                    Iterator<String> names = group.keys();
                    while (names.hasNext()) {
                        JSONObject item = group.optJSONObject(names.next());
                        if (item != null) {
                            objects.add(item);
                        }
                    }
                }
            }
            // A root that is itself a single question is used only when no list under any key gave
            // an item.
            if (objects.isEmpty() && root.has("question")) {
                objects.add(root);
            }
        }

        // When the object route gave nothing, the first JSON array in the raw text is tried. It is
        // always passed through repairJson first.
        if (objects.isEmpty()) {
            String arrayJson = extractJsonArray(raw);
            if (arrayJson != null) {
                Object parsed;
                try {
                    parsed = new JSONArray(repairJson(arrayJson));
                } catch (Throwable throwable) {
                    parsed = StudyScreenKt.toErrorResult(throwable);
                }
                JSONArray array = (JSONArray) (parsed instanceof Failure ? null : parsed);
                if (array != null) {
                    int length = array.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject item = array.optJSONObject(index);
                        if (item != null) {
                            objects.add(item);
                        }
                    }
                }
            }
        }

        List questions = new ArrayList();
        for (Object item : objects) {
            Object result;
            try {
                // Each object is read by parseLooseQuestion. Objects that throw become failures
                // and are dropped, so one malformed item does not discard the rest.
                result = parseLooseQuestion((JSONObject) item);
            } catch (Throwable throwable) {
                result = StudyScreenKt.toErrorResult(throwable);
            }
            if (result instanceof Failure) {
                result = null;
            }
            ExerciseItem question = (ExerciseItem) result;
            if (question != null) {
                questions.add(question);
            }
        }

        // Keep questions with text and two to six options.
        ArrayList usable = new ArrayList();
        for (Object item : questions) {
            ExerciseItem question = (ExerciseItem) item;
            if (!StringUtils.isBlank(question.text)) {
                int optionCount = question.options.size();
                // Two to six options are accepted, which is looser than the exactly-four rule in
                // parseModelOutput.
                if (2 <= optionCount && optionCount < 7) {
                    usable.add(item);
                }
            }
        }
        if (usable.isEmpty()) {
            // This message is what the caller sees when every candidate was rejected.
            throw new IllegalArgumentException("本次未找到合适题目，请重试");
        }
        return usable;
    }
}
