package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import stubs.StubServer.Reply;

/**
 * Stand-in for the backend's language-model endpoint (/v1/chat/completions, OpenAI-style), which
 * can't be had here. It answers each kind of request the app sends with a reply built from the
 * request's own text by plain rules, never a canned one:
 * - chapter starts (the body names chapterProbeRequestId): the numbered lines "[n] text" whose text
 *   is a chapter heading (第…章 / 单元 / 部分 / 篇, Chapter / Unit / Part n) start chapters; fewer than
 *   two headings is one topic, an empty list. For a batch of page images ("第 a 页到第 b 页"), which
 *   it can't read, the batch's first page starts a chapter named by its page range.
 * - organising (the system line asks for {"subject","keywords","questions","fill_questions",
 *   "knowledge_points"}): {@link #organise} reads the material in the prompt (the text after
 *   "全文如下：", or for page images, which it can't read, the highlighted words sent with them) and
 *   answers with its sentences as knowledge points, its marked 【】 words, defined terms ("X 是 …")
 *   and repeated terms as keywords, a cloze question per point and the first sentence as subject.
 *   StudyTasks answers each uploaded batch with the same method. No charge: the study task the
 *   organising belongs to is charged.
 * - big questions (the system line asks for {"big_questions": [{"stem", "answer"}]}):
 *   {@link #bigQuestions} reads the text after the prompt line; the lines numbered in the way the
 *   first numbered line is ("1." / "一、" / "（1）" …) start questions, the rest of that line is the
 *   stem (up to a ？ that more text follows) and the text up to the next question its answer; lines
 *   numbered another way are sub-questions and stay in the answer. Page images, which it can't read,
 *   give none. Not charged: the study task is, as for organising.
 * - practice questions (the body carries practiceKnowledgePoints; its system line asks for
 *   "fill_questions" for fill-in, else "questions" for four-option choice): {@link #practice} reads
 *   the numbered knowledge points, the keywords and the question count from the prompt and makes one
 *   question per point by blanking the point's key term (a keyword it holds, else the term it
 *   defines, a 【】 word, a term the points share, or its leading words; every occurrence is
 *   blanked). A choice question offers the term and, as up to three distractors, the other points'
 *   key terms and the keywords (fewer options when there are none; the app takes 2-6); a fill-in question
 *   takes the term as its answer. source_kp is the point's number in the list. Charged
 *   ceil(practiceKnowledgePoints / 10) points per request, as the app reckons it; a short balance
 *   is refused with 402 INSUFFICIENT_POINTS, and a request nothing could be made of is not charged.
 * - study plans (QuestionParser.generatePlan; the body names planRequestId, the system line shows
 *   "learn_count" for a book in knowledge points, else "plan_days" for a book in pages):
 *   {@link #plan} reads the numbers the user text states (days left, points and their average
 *   length or total and learned pages, minutes per 100 characters or per page, rounds, daily
 *   minutes) and follows the prompt's hard rules: the new work spread evenly over the days (the
 *   first days take one more when it doesn't divide; fewer items than days, one a day from the
 *   start), rounds - 1 review gaps 1, 2, 4, 7, 15, 30, then 30 more each (in pages, only those that
 *   land inside the plan), a day reviewing what was learned gap days before, and the largest gap
 *   dropped while a day costs more than 0.8 x the daily minutes. Charged 1 point, as the app's
 *   button says ("生成计划 · 消耗 1 积分").
 * - rounds estimates (AiClient.estimateStudyRounds; the body names roundsRequestId, the system line
 *   asks for "recommended_passes"): {@link #rounds} works the system line's formulas on the user
 *   text's numbers: one pass = characters / 100 x minutes per 100 characters, each further pass half
 *   of it, avg_minutes_per_day = ceil(total / days), fits when total <= days x daily minutes x (1 -
 *   the stated buffer ratio), recommended_passes the largest of 1-3 that fits (else 1), max_passes
 *   the most passes that fit (0 when one doesn't; 3 when there is nothing to read). Charged 1 point
 *   ("下一步 · 评估消耗 N 积分": the app shows no rule for N, so 1).
 *   A plan or estimate is charged once per request id (a retry with the same id is free; a request
 *   without one is charged each time); a short balance is refused with 402 INSUFFICIENT_POINTS.
 * A request with "stream": true is answered as Server-Sent Events: data: lines carrying
 * choices[0].delta.content pieces, then data: [DONE].
 */
public final class Chat {
    private static final Pattern NUMBERED_LINE = Pattern.compile("(?m)^\\[(\\d+)] (.*)$");
    private static final Pattern PAGE_BATCH = Pattern.compile("第 (\\d+) 页到第 (\\d+) 页");
    private static final Pattern HEADING = Pattern.compile(
            "^(第[0-9零〇一二三四五六七八九十百千]+[章单元部分篇]|(Chapter|CHAPTER|Unit|UNIT|Part|PART)\\s+\\d+)");

    /** Characters of the answer per streamed piece. */
    private static final int STREAM_PIECE = 24;

    private final Accounts accounts;
    private final java.util.Set<String> chargedRequests = new java.util.HashSet<>();

    private Chat(Accounts accounts) {
        this.accounts = accounts;
    }

    public static void install(StubServer server, Accounts accounts) {
        Chat chat = new Chat(accounts);
        server.route("POST", "/v1/chat/completions", chat::complete);
    }

    private Reply complete(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        JSONObject request = new JSONObject(body);
        if (request.has("practiceKnowledgePoints")) return practice(account, request);
        String system = systemText(request);
        if (request.has("roundsRequestId") || system.contains("\"recommended_passes\"")) {
            return charged(account, request, "rounds:" + request.optString("roundsRequestId"), "评估遍数", rounds(userText(request)));
        }
        if (request.has("planRequestId") || system.contains("\"learn_count\"") || system.contains("\"plan_days\"")) {
            return charged(account, request, "plan:" + request.optString("planRequestId"), "生成计划", plan(system.contains("\"learn_count\""), userText(request)));
        }
        if (isOrganise(request)) return answer(request, organise(request).toString());
        if (isBigQuestions(request)) return answer(request, bigQuestions(request).toString());
        String probeId = request.optString("chapterProbeRequestId");
        synchronized (accounts) {
            if (!probeId.isEmpty() && !chargedRequests.contains(probeId)) {
                if (account.points < 1) return Reply.error(402, "POINTS_INSUFFICIENT", "积分不足，请先充值");
                account.points -= 1;
                chargedRequests.add(probeId);
            }
        }
        String prompt = userText(request);
        JSONObject answer;
        Matcher batch = PAGE_BATCH.matcher(prompt);
        if (batch.find()) {
            answer = new JSONObject().put("starts", new JSONArray().put(new JSONObject().put("page", Integer.parseInt(batch.group(1)))
                    .put("title", "第 " + batch.group(1) + "-" + batch.group(2) + " 页")));
        } else if (request.has("chapterProbeRequestId")) {
            answer = new JSONObject().put("starts", chapterStarts(prompt));
        } else {
            return Reply.error(400, "unsupported request");
        }
        return answer(request, answer.toString());
    }

    /** The reply carrying content: one chat completion, or SSE pieces when the request streams. */
    private static Reply answer(JSONObject request, String content) throws Exception {
        if (!request.optBoolean("stream")) {
            return Reply.json(200, new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("index", 0)
                    .put("message", new JSONObject().put("role", "assistant").put("content", content)).put("finish_reason", "stop"))));
        }
        StringBuilder events = new StringBuilder();
        for (int start = 0, end; start < content.length(); start = end) {
            end = Math.min(content.length(), start + STREAM_PIECE);
            if (Character.isHighSurrogate(content.charAt(end - 1)) && end < content.length()) end++;
            String piece = content.substring(start, end);
            JSONObject delta = new JSONObject().put("content", piece);
            if (start == 0) delta.put("role", "assistant");
            events.append("data: ").append(new JSONObject().put("choices", new JSONArray()
                    .put(new JSONObject().put("index", 0).put("delta", delta)))).append("\n\n");
        }
        events.append("data: ").append(new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("index", 0)
                .put("delta", new JSONObject()).put("finish_reason", "stop")))).append("\n\n");
        events.append("data: [DONE]\n\n");
        return new Reply(200, "text/event-stream; charset=utf-8", events.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The text of the last user message (a string, or its text parts joined). */
    private static String userText(JSONObject request) throws Exception {
        JSONArray messages = request.optJSONArray("messages");
        String text = "";
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (!"user".equals(message.optString("role"))) continue;
            Object content = message.opt("content");
            if (content instanceof JSONArray parts) {
                StringBuilder joined = new StringBuilder();
                for (int p = 0; p < parts.length(); p++) joined.append(parts.getJSONObject(p).optString("text"));
                text = joined.toString();
            } else {
                text = String.valueOf(content);
            }
        }
        return text;
    }

    static JSONArray chapterStarts(String prompt) throws Exception {
        JSONArray starts = new JSONArray();
        Matcher line = NUMBERED_LINE.matcher(prompt);
        while (line.find()) {
            String text = line.group(2).trim();
            if (HEADING.matcher(text).find()) {
                starts.put(new JSONObject().put("title", text).put("line", Integer.parseInt(line.group(1))));
            }
        }
        return starts.length() < 2 ? new JSONArray() : starts;
    }

    // ---- organising: the model's JSON answer for an organise request, by plain rules ----

    /** Where the prompt's material starts: the document text, or (page images) what follows the format line. */
    private static final String DOC_MARK = "全文如下：\n";
    private static final String FORMAT_MARK = "请严格按系统约定的 JSON 格式输出。";
    /** The note the app appends after the highlighted words (the prompt's emphasis block). */
    private static final String EMPHASIS_END = "\n（以上是该文件在排版时就已标出的重点";
    /** A highlights line the app builds: "本页课件已标出的重点：A、B" or "第 n 页课件已标出的重点：A、B". */
    private static final Pattern HIGHLIGHTS = Pattern.compile("^(?:第\\s*(\\d+)\\s*页|本页)课件已标出的重点：(.*)$");
    private static final Pattern MARKED = Pattern.compile("【([^【】\\n]{1,20})】");
    private static final Pattern DEFINED = Pattern.compile("^([\\p{IsHan}A-Za-z0-9（）()·\\-]{2,12}?)(是指|指的是|是|指)");
    private static final Pattern DEFINED_EN = Pattern.compile("^(?:An?\\s+|The\\s+)?([A-Za-z][A-Za-z\\- ]{1,40}?)\\s+(?:is|are|refers to|means)\\s");
    private static final Pattern ENUMERATOR = Pattern.compile("^\\s*(?:[0-9０-９]{1,2}(?:\\.[0-9]+)*\\s*[.．、)）]|[（(][0-9一二三四五六七八九十]{1,3}[)）]|[一二三四五六七八九十]{1,3}\\s*[、.．])\\s*");
    private static final Pattern SENTENCE_END = Pattern.compile("(?<=[。！？；!?;])|(?<=\\.)\\s+");
    private static final Pattern HAN_RUN = Pattern.compile("\\p{IsHan}{2,}");
    private static final Pattern LATIN_WORD = Pattern.compile("[A-Za-z][A-Za-z\\-]{2,}");
    private static final String EDGE_CHARS = "的了是在和与及或等为也都而就把被对从以于将其之个这那有中上下不一所各每该此";
    private static final Set<String> STOP_TERMS = Set.of("我们", "可以", "通过", "进行", "能够", "一种", "这些", "那些", "一些",
            "如果", "因为", "所以", "但是", "以及", "或者", "其中", "主要", "包括", "具有", "需要", "没有", "不同", "由于", "之间",
            "同时", "时候", "什么", "怎么", "非常", "已经", "就是", "还是", "可能", "应该", "这样", "那样", "如下", "以下", "以上");
    private static final Set<String> STOP_WORDS = Set.of("the", "and", "for", "with", "that", "this", "are", "was", "from",
            "which", "into", "their", "have", "has", "been", "were", "they", "its", "also", "can", "not", "but", "such", "these",
            "those", "other", "more", "than", "when", "where", "what", "who", "how", "each", "all", "any", "may", "will", "one",
            "two", "between", "about", "used", "use", "using", "there", "then", "them", "only", "some", "most", "very");
    private static final int MAX_KEYWORDS = 30;
    private static final int MAX_POINTS = 40;
    private static final int MAX_FILLS = 20;
    private static final int MAX_CHOICES = 10;

    /** An organise request: its system line asks for the organise JSON (with "knowledge_points"). */
    static boolean isOrganise(JSONObject request) {
        JSONArray messages = request.optJSONArray("messages");
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message != null && "system".equals(message.optString("role"))
                    && message.optString("content").contains("\"knowledge_points\"")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The answer to an organise request (a chat body as the app builds it), as the app's
     * parseModelOutput reads it: {subject, keywords, questions, fill_questions, knowledge_points}.
     * Page images can't be read: only the text sent with them counts, else the result is empty.
     */
    static JSONObject organise(JSONObject request) throws Exception {
        String prompt = userText(request);
        String material;
        int doc = prompt.indexOf(DOC_MARK);
        int format = prompt.indexOf(FORMAT_MARK);
        if (doc >= 0) material = prompt.substring(doc + DOC_MARK.length());
        else material = format >= 0 ? prompt.substring(format + FORMAT_MARK.length()) : "";
        int end = material.indexOf(EMPHASIS_END);
        if (end >= 0) material = material.substring(0, end);

        // Highlight lines give keywords and one point each; the other lines are the text.
        Set<String> keywords = new LinkedHashSet<>();
        List<String> points = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (String line : material.split("\n")) {
            Matcher highlights = HIGHLIGHTS.matcher(line.trim());
            if (!highlights.find()) {
                text.append(line).append('\n');
                continue;
            }
            String where = highlights.group(1) != null ? "第 " + highlights.group(1) + " 页" : "本页";
            for (String item : highlights.group(2).split("、")) {
                String word = item.trim();
                if (word.isEmpty()) continue;
                keywords.add(word);
                points.add(where + "标出的重点：" + word);
            }
        }
        List<String> sentences = sentences(text.toString());
        for (Matcher marked = MARKED.matcher(text); marked.find(); ) keywords.add(marked.group(1).trim());
        for (String sentence : sentences) {
            String term = definedTerm(sentence);
            if (term != null) keywords.add(term);
        }
        keywords.addAll(frequentTerms(text.toString()));
        keywords.removeIf(word -> word.isBlank() || HEADING.matcher(word).find());

        // A point is a sentence holding a keyword (every sentence when there are none), at most MAX_POINTS.
        List<String> words = new ArrayList<>(keywords).subList(0, Math.min(MAX_KEYWORDS, keywords.size()));
        for (String sentence : sentences) {
            if (points.size() >= MAX_POINTS) break;
            if (!points.contains(sentence) && (words.isEmpty() || keywordIn(sentence, words) != null)) points.add(sentence);
        }
        List<String> kept = new ArrayList<>();
        for (String word : words) {
            for (String point : points) {
                if (plain(point).contains(plain(word))) {
                    kept.add(word);
                    break;
                }
            }
        }
        if (points.isEmpty()) kept = words;

        JSONArray fills = new JSONArray();
        JSONArray choices = new JSONArray();
        for (int i = 0; i < points.size(); i++) {
            String point = points.get(i).replace("【", "").replace("】", "");
            String word = keywordIn(point, kept);
            if (word == null || point.equals(word)) continue;
            String blanked = point.replaceFirst(Pattern.quote(word), "____");
            if (fills.length() < MAX_FILLS) {
                fills.put(new JSONObject().put("question", blanked).put("answer", word).put("explanation", point).put("source_kp", i + 1));
            }
            if (choices.length() < MAX_CHOICES && kept.size() >= 4) {
                // The answer and the next three other keywords, the answer at position i % 4.
                List<String> options = new ArrayList<>();
                for (int k = 1; options.size() < 3; k++) {
                    String other = kept.get((kept.indexOf(word) + k) % kept.size());
                    if (!other.equals(word)) options.add(other);
                }
                options.add(i % 4, word);
                choices.put(new JSONObject().put("question", "填入空白处的是：" + blanked).put("options", new JSONArray(options))
                        .put("answer", i % 4).put("explanation", point).put("source_kp", i + 1));
            }
        }
        String subject = sentences.isEmpty() ? "" : sentences.get(0).replace("【", "").replace("】", "");
        if (subject.length() > 40) subject = subject.substring(0, 40) + "…";
        return new JSONObject().put("subject", subject).put("keywords", new JSONArray(kept)).put("questions", choices)
                .put("fill_questions", fills).put("knowledge_points", new JSONArray(points));
    }

    /** The big-question text batch's prompt line (SqlCacheManager.estimateTokens), which the text follows. */
    static final String BIG_QUESTIONS_PROMPT = "下面是一份学习资料的正文，请按规则把其中的大题整理成可背诵的条目：\n\n";
    /** A question number: arabic (group 1), Chinese (group 2) or in brackets (group 3). */
    private static final Pattern QUESTION_NUMBER = Pattern.compile(
            "^(?:([0-9０-９]{1,3})\\s*[.．、](?![0-9])|([一二三四五六七八九十]{1,3})\\s*[、.．]|[（(]([0-9０-９一二三四五六七八九十]{1,3})[)）])\\s*");
    private static final Pattern ANSWER_LEAD = Pattern.compile("^(?:答案|答|解)\\s*[：:]\\s*");

    /** A big-question request: its system line asks for "big_questions". */
    static boolean isBigQuestions(JSONObject request) {
        return systemText(request).contains("\"big_questions\"");
    }

    /** The answer to a big-question batch: {big_questions: [{stem, answer}]} from the text's numbered questions. */
    static JSONObject bigQuestions(JSONObject request) throws Exception {
        String prompt = userText(request);
        String text = prompt.startsWith(BIG_QUESTIONS_PROMPT) ? prompt.substring(BIG_QUESTIONS_PROMPT.length()) : "";
        JSONArray questions = new JSONArray();
        int style = 0;
        String stem = null;
        StringBuilder answer = new StringBuilder();
        for (String raw : (text + "\n").split("\n")) {
            String line = raw.trim();
            Matcher number = QUESTION_NUMBER.matcher(line);
            int kind = !number.find() ? 0 : number.group(1) != null ? 1 : number.group(2) != null ? 2 : 3;
            if (kind != 0 && (style == 0 || kind == style) && line.length() > number.end()) {
                if (stem != null) questions.put(bigQuestion(stem, answer));
                style = kind;
                stem = line.substring(number.end());
                answer.setLength(0);
                int mark = Math.max(stem.indexOf('？'), stem.indexOf('?'));
                if (mark >= 0 && mark < stem.length() - 1) {
                    answer.append(stem.substring(mark + 1).trim());
                    stem = stem.substring(0, mark + 1);
                }
            } else if (stem != null && !line.isEmpty()) {
                if (answer.length() > 0) answer.append('\n');
                answer.append(answer.length() == 0 ? ANSWER_LEAD.matcher(line).replaceFirst("") : line);
            }
        }
        if (stem != null) questions.put(bigQuestion(stem, answer));
        return new JSONObject().put("big_questions", questions);
    }

    private static JSONObject bigQuestion(String stem, CharSequence answer) throws Exception {
        return new JSONObject().put("stem", stem.trim()).put("answer", answer.toString().trim());
    }

    /** Whitespace-free lower case, as the app compares keywords with points. */
    private static String plain(String text) {
        return text.replace("【", "").replace("】", "").replaceAll("\\s+", "").toLowerCase(java.util.Locale.ROOT);
    }

    /** The longest of the words the text holds, or null. */
    private static String keywordIn(String text, List<String> words) {
        String found = null;
        for (String word : words) {
            if (plain(text).contains(plain(word)) && (found == null || word.length() > found.length())) found = word;
        }
        return found;
    }

    /**
     * The content sentences of the text: lines are joined into paragraphs (a PDF line may break a
     * sentence) and cut after 。！？；!?; or ". "; short unpunctuated lines at a sentence boundary
     * that define nothing are headings and left out, and an enumerated line starts a new one; enumerators ("1.", "（2）", "三、") are dropped; sentences under 6
     * characters are dropped; repeats are left out.
     */
    static List<String> sentences(String text) {
        List<String> paragraphs = new ArrayList<>();
        StringBuilder paragraph = new StringBuilder();
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            boolean boundary = paragraph.length() == 0 || "。！？；!?;.".indexOf(paragraph.charAt(paragraph.length() - 1)) >= 0;
            boolean heading = boundary && !line.matches(".*[。！？；，,;!?：:].*") && !line.endsWith(".")
                    && (line.length() <= 20 || HEADING.matcher(line).find())
                    && definedTerm(ENUMERATOR.matcher(line).replaceFirst("")) == null;
            if (line.isEmpty() || heading || ENUMERATOR.matcher(line).lookingAt()) {
                if (paragraph.length() > 0) paragraphs.add(paragraph.toString());
                paragraph.setLength(0);
                if (line.isEmpty() || heading) continue;
            }
            if (paragraph.length() > 0 && (Character.isLetterOrDigit(line.charAt(0)) && line.charAt(0) < 0x2e80)) paragraph.append(' ');
            paragraph.append(line);
        }
        if (paragraph.length() > 0) paragraphs.add(paragraph.toString());
        Set<String> sentences = new LinkedHashSet<>();
        for (String each : paragraphs) {
            for (String piece : SENTENCE_END.split(each)) {
                String sentence = ENUMERATOR.matcher(piece.trim()).replaceFirst("").trim();
                if (sentence.replace("【", "").replace("】", "").length() >= 6) sentences.add(sentence);
            }
        }
        return new ArrayList<>(sentences);
    }

    /** The term a sentence defines ("光合作用是…", "Osmosis is …"), or null. */
    private static String definedTerm(String sentence) {
        String clean = sentence.replace("【", "").replace("】", "");
        Matcher han = DEFINED.matcher(clean);
        if (han.find() && EDGE_CHARS.indexOf(han.group(1).charAt(0)) < 0 && "它他她我你但而因".indexOf(han.group(1).charAt(0)) < 0
                && !STOP_TERMS.contains(han.group(1))) {
            return han.group(1);
        }
        Matcher latin = DEFINED_EN.matcher(clean);
        if (latin.find() && !STOP_WORDS.contains(latin.group(1).toLowerCase(java.util.Locale.ROOT))
                && !latin.group(1).matches("(?i)(it|this|that|there|he|she|they|we)")) {
            return latin.group(1).trim();
        }
        return null;
    }

    /**
     * Terms the text repeats, in order of first appearance: runs of 2-6 Chinese characters seen at
     * least twice that neither start nor end with a function character, keeping only the longest
     * of those seen as often; and Latin words of 3+ letters seen twice that are no stop words.
     */
    static List<String> frequentTerms(String text) {
        String clean = text.replace("【", "").replace("】", "");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Matcher run = HAN_RUN.matcher(clean); run.find(); ) {
            String r = run.group();
            for (int i = 0; i < r.length(); i++) {
                for (int n = 2; n <= 6 && i + n <= r.length(); n++) {
                    String gram = r.substring(i, i + n);
                    if (EDGE_CHARS.indexOf(gram.charAt(0)) >= 0 || EDGE_CHARS.indexOf(gram.charAt(n - 1)) >= 0) continue;
                    counts.merge(gram, 1, Integer::sum);
                }
            }
        }
        Map<String, Integer> repeated = new LinkedHashMap<>();
        counts.forEach((gram, count) -> {
            if (count >= 2 && !STOP_TERMS.contains(gram)) repeated.put(gram, count);
        });
        Map<String, Integer> latin = new HashMap<>();
        Map<String, String> firstForm = new LinkedHashMap<>();
        for (Matcher word = LATIN_WORD.matcher(clean); word.find(); ) {
            String key = word.group().toLowerCase(java.util.Locale.ROOT);
            if (STOP_WORDS.contains(key)) continue;
            latin.merge(key, 1, Integer::sum);
            firstForm.putIfAbsent(key, word.group());
        }
        List<String> terms = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : repeated.entrySet()) {
            String gram = entry.getKey();
            boolean covered = false;
            for (Map.Entry<String, Integer> other : repeated.entrySet()) {
                if (other.getKey().length() > gram.length() && other.getKey().contains(gram) && other.getValue() >= entry.getValue()) {
                    covered = true;
                    break;
                }
            }
            if (!covered) terms.add(gram);
        }
        firstForm.forEach((key, form) -> {
            if (latin.get(key) >= 2) terms.add(form);
        });
        // Most repeated (weighted by length) first, at most MAX_KEYWORDS, then back in text order.
        List<String> ranked = new ArrayList<>(terms);
        ranked.sort((a, b) -> Integer.compare(weight(b, repeated, latin), weight(a, repeated, latin)));
        List<String> top = ranked.subList(0, Math.min(MAX_KEYWORDS, ranked.size()));
        List<String> ordered = new ArrayList<>(top);
        ordered.sort((a, b) -> Integer.compare(clean.indexOf(a), clean.indexOf(b)));
        return ordered;
    }

    private static int weight(String term, Map<String, Integer> han, Map<String, Integer> latin) {
        Integer count = han.get(term);
        if (count == null) count = latin.getOrDefault(term.toLowerCase(java.util.Locale.ROOT), 0);
        return count * Math.min(term.length(), 6);
    }

    // ---- practice questions: one choice or fill-in question per knowledge point, by plain rules ----

    /** Where PracticeRequest.buildPrompt puts the points, the keywords, the count and the questions to avoid. */
    private static final String CONTENT_MARK = "【这一章的内容】\n";
    private static final String KEYWORDS_MARK = "\n- 关键词：";
    private static final String NO_KEYWORDS = "（没提取到）";
    private static final String COUNT_MARK = "【题量】";
    private static final String AVOID_MARK = "【已经出过的题，不要再出";
    private static final Pattern POINT_LINE = Pattern.compile("^  (\\d+)\\. (.*)$");
    private static final Pattern QUESTION_COUNT = Pattern.compile("共 (\\d+) 道");
    private static final String BLANK = "____";
    private static final String CHOICE_LEAD = "下列哪一项最适合填入空白处？";
    private static final int DISTRACTORS = 3;

    /**
     * Answers a practice request (QuestionParser.generateQuestions / AiClient.generateFillBlanks):
     * {"questions": [{question, options, answer, explanation, source_kp}]} or
     * {"fill_questions": [{question, answer, explanation, source_kp}]}, charging the account first.
     */
    private Reply practice(Accounts.Account account, JSONObject request) throws Exception {
        boolean fill = systemText(request).contains("\"fill_questions\"");
        String prompt = userText(request);
        List<String> points = practicePoints(prompt);
        int count = points.size();
        int countMark = prompt.lastIndexOf(COUNT_MARK);
        Matcher asked = QUESTION_COUNT.matcher(countMark >= 0 ? prompt.substring(countMark) : "");
        if (asked.find()) count = Math.min(count, Integer.parseInt(asked.group(1)));
        points = points.subList(0, Math.max(0, count));
        JSONArray questions = practiceQuestions(points, practiceKeywords(prompt), avoided(prompt), fill);

        int n = request.optInt("practiceKnowledgePoints", points.size());
        int cost = n <= 0 ? 0 : Math.max(1, (n + 9) / 10);
        if (questions.length() > 0 && cost > 0) {
            synchronized (accounts) {
                if (account.points < cost) {
                    return Reply.error(402, "INSUFFICIENT_POINTS", "积分不足（本次出题需 " + cost + " 积分，当前 " + account.points + " 积分），请先充值");
                }
                account.points -= cost;
            }
        }
        return answer(request, new JSONObject().put(fill ? "fill_questions" : "questions", questions).toString());
    }

    /** The content of the system messages, joined. */
    private static String systemText(JSONObject request) {
        JSONArray messages = request.optJSONArray("messages");
        StringBuilder text = new StringBuilder();
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message != null && "system".equals(message.optString("role"))) text.append(message.optString("content"));
        }
        return text.toString();
    }

    /** The numbered points "  n. text" between the content heading and the keywords line (a line not numbered continues the point before it). */
    static List<String> practicePoints(String prompt) {
        List<String> points = new ArrayList<>();
        int content = prompt.lastIndexOf(CONTENT_MARK);
        if (content < 0) return points;
        int first = prompt.indexOf('\n', content + CONTENT_MARK.length());
        if (first < 0) return points;
        int end = prompt.indexOf(KEYWORDS_MARK, first);
        for (String line : prompt.substring(first + 1, Math.max(first + 1, end >= 0 ? end : prompt.length())).split("\n")) {
            Matcher numbered = POINT_LINE.matcher(line);
            if (numbered.find()) points.add(numbered.group(2).trim());
            else if (!points.isEmpty() && !line.isBlank()) points.set(points.size() - 1, points.get(points.size() - 1) + "\n" + line.trim());
        }
        return points;
    }

    /** The keywords line, split at 、 (none when the app wrote its "not extracted" note). */
    static List<String> practiceKeywords(String prompt) {
        List<String> keywords = new ArrayList<>();
        int content = prompt.lastIndexOf(CONTENT_MARK);
        int mark = prompt.indexOf(KEYWORDS_MARK, Math.max(content, 0));
        if (mark < 0) return keywords;
        int start = mark + KEYWORDS_MARK.length();
        int end = prompt.indexOf('\n', start);
        String line = prompt.substring(start, end >= 0 ? end : prompt.length()).trim();
        if (line.equals(NO_KEYWORDS)) return keywords;
        for (String word : line.split("、")) {
            if (!word.isBlank() && !keywords.contains(word.trim())) keywords.add(word.trim());
        }
        return keywords;
    }

    /** The questions the prompt says were already asked ("  · question" lines). */
    private static Set<String> avoided(String prompt) {
        Set<String> avoid = new java.util.HashSet<>();
        int mark = prompt.lastIndexOf(AVOID_MARK);
        if (mark < 0) return avoid;
        for (String line : prompt.substring(mark).split("\n")) {
            if (line.startsWith("  · ")) avoid.add(plain(line.substring(4)));
        }
        return avoid;
    }

    /**
     * One question per point, numbered source_kp from 1: the point with its key term blanked
     * (every time it occurs, so the stem doesn't give it away). The key term is the first of the
     * point's candidate terms whose question wasn't asked before.
     */
    static JSONArray practiceQuestions(List<String> points, List<String> keywords, Set<String> avoid, boolean fill) throws Exception {
        StringBuilder all = new StringBuilder();
        for (String point : points) all.append(point).append('\n');
        List<String> shared = frequentTerms(all.toString());
        String[] terms = new String[points.size()];
        String[] stems = new String[points.size()];
        String[] clean = new String[points.size()];
        for (int i = 0; i < points.size(); i++) {
            clean[i] = points.get(i).replace("【", "").replace("】", "");
            for (String term : termCandidates(points.get(i), keywords, shared)) {
                Matcher at = locate(clean[i], term);
                if (!at.find()) continue;
                String stem = locate(clean[i], term).replaceAll(Matcher.quoteReplacement(BLANK));
                boolean asked = avoid.contains(plain(fill ? stem : CHOICE_LEAD + stem));
                if (terms[i] == null || !asked) {
                    terms[i] = at.group().trim();
                    stems[i] = stem;
                }
                if (!asked) break;
            }
        }
        JSONArray questions = new JSONArray();
        for (int i = 0; i < points.size(); i++) {
            if (terms[i] == null) continue;
            String basis = "依据知识点 " + (i + 1) + "：" + clean[i];
            if (fill) {
                questions.put(new JSONObject().put("question", stems[i]).put("answer", terms[i])
                        .put("explanation", basis + " 空缺处应填「" + terms[i] + "」。").put("source_kp", i + 1));
                continue;
            }
            List<String> options = distractors(i, terms, keywords, clean[i]);
            if (options.isEmpty()) continue;
            int answer = (i + clean[i].length()) % (options.size() + 1);
            String others = String.join("、", options);
            options.add(answer, terms[i]);
            questions.put(new JSONObject().put("question", CHOICE_LEAD + stems[i]).put("options", new JSONArray(options))
                    .put("answer", answer).put("explanation", basis + " 空缺处应为「" + terms[i] + "」；" + others + "是本章其他知识点里的术语，放在这里说法不成立。")
                    .put("source_kp", i + 1));
        }
        return questions;
    }

    /**
     * A point's key-term candidates, best first: the term it defines ("X 是 …"), the keywords it
     * holds (longest first), its 【】 words, the terms the points share (longest first), then its
     * leading words. Only the prompt's keywords may be a single character (酶, 氧).
     */
    private static List<String> termCandidates(String point, List<String> keywords, List<String> shared) {
        List<String> candidates = new ArrayList<>();
        String defined = definedTerm(point);
        if (defined != null) candidates.add(defined);
        List<String> held = new ArrayList<>();
        for (String word : keywords) if (plain(point).contains(plain(word))) held.add(word);
        held.sort((a, b) -> b.length() - a.length());
        candidates.addAll(held);
        for (Matcher marked = MARKED.matcher(point); marked.find(); ) candidates.add(marked.group(1).trim());
        List<String> common = new ArrayList<>();
        for (String term : shared) if (plain(point).contains(plain(term))) common.add(term);
        common.sort((a, b) -> b.length() - a.length());
        candidates.addAll(common);
        String leading = leadingWords(point.replace("【", "").replace("】", ""));
        if (leading != null) candidates.add(leading);
        List<String> kept = new ArrayList<>();
        for (String term : candidates) {
            String key = plain(term);
            if ((key.length() >= 2 || !key.isEmpty() && held.contains(term)) && !key.equals(plain(point)) && kept.stream().noneMatch(k -> plain(k).equals(key))) kept.add(term);
        }
        return kept;
    }

    /**
     * The point's leading words when no other term is found: its longest Chinese run cut before the
     * first function character after two characters (at most six), else its longest Latin word.
     */
    private static String leadingWords(String point) {
        String run = null;
        for (Matcher han = HAN_RUN.matcher(point); han.find(); ) if (run == null || han.group().length() > run.length()) run = han.group();
        if (run != null) {
            int from = 0;
            while (from < run.length() - 2 && EDGE_CHARS.indexOf(run.charAt(from)) >= 0) from++;
            int to = from + 2;
            while (to < run.length() && to - from < 6 && EDGE_CHARS.indexOf(run.charAt(to)) < 0) to++;
            return run.substring(from, to);
        }
        String word = null;
        for (Matcher latin = LATIN_WORD.matcher(point); latin.find(); ) {
            String w = latin.group();
            if (!STOP_WORDS.contains(w.toLowerCase(java.util.Locale.ROOT)) && (word == null || w.length() > word.length())) word = w;
        }
        return word;
    }

    /** The term in the point as written: its characters in order, any spacing between, any case. */
    private static Matcher locate(String point, String term) {
        StringBuilder regex = new StringBuilder();
        String key = plain(term);
        for (int c = 0; c < key.length(); c++) {
            if (c > 0) regex.append("\\s*");
            regex.append(Pattern.quote(String.valueOf(key.charAt(c))));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(point);
    }

    /**
     * Up to three wrong options for point i: the key terms of the points after it (wrapping round),
     * then the keywords; none overlapping (holding or held by) the answer or another option, terms
     * absent from the point first. Fewer than three when there are no more (the app takes 2-6).
     */
    private static List<String> distractors(int i, String[] terms, List<String> keywords, String point) {
        List<String> pool = new ArrayList<>();
        for (int k = 1; k < terms.length; k++) if (terms[(i + k) % terms.length] != null) pool.add(terms[(i + k) % terms.length]);
        pool.addAll(keywords);
        String answer = plain(terms[i]);
        List<String> chosen = new ArrayList<>();
        for (boolean inPointToo : new boolean[] {false, true}) {
            for (String term : pool) {
                String key = plain(term);
                if (chosen.size() >= DISTRACTORS) return chosen;
                if (key.isEmpty() || key.contains(answer) || answer.contains(key)) continue;
                if (!inPointToo && plain(point).contains(key)) continue;
                if (chosen.stream().anyMatch(c -> plain(c).contains(key) || key.contains(plain(c)))) continue;
                chosen.add(term);
            }
        }
        return chosen;
    }

    // ---- study plans and rounds estimates: the prompt's own arithmetic on the numbers it states ----

    /** The user-text lines QuestionParser.generatePlan writes (both modes unless noted). */
    private static final Pattern DAYS_LEFT = Pattern.compile("(?m)^- 今天：.*；还剩 (-?\\d+) 天（含今天）$");
    private static final Pattern PLAN_ROUNDS = Pattern.compile("(?m)^- 学习强度（用户要求）：整本书(?:至少)?要过 (-?\\d+) 遍");
    private static final Pattern DAILY_MINUTES = Pattern.compile("(?m)^- 每天合计可用约 (?:(\\d+) 小时 )?(-?\\d+) 分钟$");
    /** Point mode: the points, their characters and the average; the speed. */
    private static final Pattern POINT_VOLUME = Pattern.compile("(?m)^- 内容体量：全书知识点已完整整理，共 (\\d+) 条，正文字数合计 (-?\\d+) 字，平均每条约 (\\d+) 字");
    private static final Pattern POINT_SPEED = Pattern.compile("(?m)^- 学习速度（用户自己定的）：学 100 字约 (-?\\d+) 分钟");
    /** Page mode: the total pages (listed chapters, or estimated), the learned pages, the minutes per new and review page. */
    private static final Pattern PAGE_TOTAL = Pattern.compile("(?m)^- 内容体量：.*合计约? (-?\\d+) 页，每页约");
    private static final Pattern PAGES_LEARNED = Pattern.compile("(?m)^- 已经整理 -?\\d+ 页，已经学完 (-?\\d+) 页");
    private static final Pattern PAGE_MINUTES = Pattern.compile("(?m)^- 时间口径（[^）]*）：新学一页约 (-?\\d+) 分钟，复习一页约 (-?\\d+) 分钟");
    /** AiClient.estimateStudyRounds' user text. */
    private static final Pattern ROUNDS_DAYS = Pattern.compile("(?m)^- 截止日期：.*（还有 (-?\\d+) 天）$");
    private static final Pattern ROUNDS_DAILY = Pattern.compile("(?m)^- 每天可用学习时间：约 (-?\\d+) 分钟");
    private static final Pattern ROUNDS_SPEED = Pattern.compile("(?m)^- 学 100 字需要：(-?\\d+) 分钟");
    private static final Pattern ROUNDS_BUFFER = Pattern.compile("(?m)^- 机动时间比例：(\\d+(?:\\.\\d+)?)");
    private static final Pattern ROUNDS_VOLUME = Pattern.compile("(?m)^- 知识点共 (\\d+) 条，正文字数合计 (-?\\d+) 字");
    /** The review gaps the prompts name ("如 1、2、4、7、15、30"); past them each adds 30. */
    private static final int[] GAP_STEPS = {1, 2, 4, 7, 15, 30};
    /** Page mode's buffer_ratio, which the prompt fixes at 0.2 (a day may use 0.8 of its minutes). */
    private static final double BUFFER_RATIO = 0.2;

    /** Charges 1 point once per request id (every request without one), then answers; 402 when short. */
    private Reply charged(Accounts.Account account, JSONObject request, String key, String what, JSONObject answer) throws Exception {
        synchronized (accounts) {
            boolean once = !key.endsWith(":");
            if (!once || !chargedRequests.contains(key)) {
                if (account.points < 1) {
                    return Reply.error(402, "INSUFFICIENT_POINTS", "积分不足（本次" + what + "需 1 积分，当前 " + account.points + " 积分），请先充值");
                }
                account.points -= 1;
                if (once) chargedRequests.add(key);
            }
        }
        return answer(request, answer.toString());
    }

    /** The given group of the pattern's first match as a number, or the fallback. */
    private static int number(Pattern pattern, String text, int group, int fallback) {
        Matcher matcher = pattern.matcher(text);
        if (!matcher.find() || matcher.group(group) == null) return fallback;
        try {
            return Integer.parseInt(matcher.group(group));
        } catch (NumberFormatException tooLong) {
            return fallback;
        }
    }

    /** The daily minutes the prompt states ("2 小时 5 分钟" or "45 分钟"). */
    private static int dailyMinutes(String prompt) {
        return number(DAILY_MINUTES, prompt, 1, 0) * 60 + number(DAILY_MINUTES, prompt, 2, 0);
    }

    /** count items over days as evenly as can be: the first days take one more; fewer items than days, one a day. */
    static int[] spread(int count, int days) {
        int[] each = new int[days];
        for (int d = 0; d < days; d++) each[d] = count / days + (d < count % days ? 1 : 0);
        return each;
    }

    /** The first n review gaps: 1, 2, 4, 7, 15, 30, then 30 more each. */
    static List<Integer> gaps(int n) {
        List<Integer> gaps = new ArrayList<>();
        for (int i = 0; i < n; i++) gaps.add(i < GAP_STEPS.length ? GAP_STEPS[i] : GAP_STEPS[GAP_STEPS.length - 1] + 30 * (i - GAP_STEPS.length + 1));
        return gaps;
    }

    /** Day d reviews what was learned gap days before, for each gap. */
    static int[] reviews(int[] learned, List<Integer> gaps) {
        int[] review = new int[learned.length];
        for (int d = 0; d < learned.length; d++) {
            for (int gap : gaps) if (d - gap >= 0) review[d] += learned[d - gap];
        }
        return review;
    }

    /**
     * The answer to a plan request: in points {review_gaps, days[{day, learn_count, review_count}]},
     * in pages {new_pages_per_day, actual_rounds, review_gaps, buffer_ratio, plan_days[{day,
     * new_pages, review_pages}]}. A day's cost is learn x average characters / 100 x minutes per 100
     * characters plus half that per reviewed point (points), or new pages x the new-page minutes plus
     * review pages x the review-page minutes (pages); while a day costs more than 0.8 x the daily
     * minutes the largest gap is dropped (new work is never cut).
     */
    static JSONObject plan(boolean points, String prompt) throws Exception {
        int days = Math.max(1, number(DAYS_LEFT, prompt, 1, 1));
        int rounds = number(PLAN_ROUNDS, prompt, 1, 1);
        // Costs in fifths of a minute (points: in thousandths of a minute, as the average and speed are per 100 characters).
        long budget = 4L * dailyMinutes(prompt);
        int[] learned;
        long newCost;
        long reviewCost;
        List<Integer> gaps = gaps(Math.max(0, rounds - 1));
        if (points) {
            learned = spread(number(POINT_VOLUME, prompt, 1, 0), days);
            long perPoint = (long) number(POINT_VOLUME, prompt, 3, 1) * number(POINT_SPEED, prompt, 1, 0);
            newCost = 10 * perPoint;
            reviewCost = 5 * perPoint;
            budget *= 200;
        } else {
            int remaining = Math.max(0, number(PAGE_TOTAL, prompt, 1, 0) - number(PAGES_LEARNED, prompt, 1, 0));
            learned = spread(remaining, days);
            newCost = 5L * number(PAGE_MINUTES, prompt, 1, 0);
            reviewCost = 5L * number(PAGE_MINUTES, prompt, 2, 0);
            gaps.removeIf(gap -> gap >= days);
        }
        int[] review = reviews(learned, gaps);
        fitting:
        while (!gaps.isEmpty()) {
            for (int d = 0; d < days; d++) {
                if (learned[d] * newCost + review[d] * reviewCost > budget) {
                    gaps.remove(gaps.size() - 1);
                    review = reviews(learned, gaps);
                    continue fitting;
                }
            }
            break;
        }
        JSONArray list = new JSONArray();
        int total = 0;
        for (int d = 0; d < days; d++) {
            total += learned[d];
            list.put(points ? new JSONObject().put("day", d + 1).put("learn_count", learned[d]).put("review_count", review[d])
                    : new JSONObject().put("day", d + 1).put("new_pages", learned[d]).put("review_pages", review[d]));
        }
        if (points) return new JSONObject().put("review_gaps", new JSONArray(gaps)).put("days", list);
        return new JSONObject().put("new_pages_per_day", Math.round((double) total / days)).put("actual_rounds", gaps.size() + 1)
                .put("review_gaps", new JSONArray(gaps)).put("buffer_ratio", BUFFER_RATIO).put("plan_days", list);
    }

    /** The answer to a rounds estimate: {rounds:[{passes, avg_minutes_per_day, fits}] for 1-3, recommended_passes, max_passes}. */
    static JSONObject rounds(String prompt) throws Exception {
        int days = number(ROUNDS_DAYS, prompt, 1, 0);
        int daily = number(ROUNDS_DAILY, prompt, 1, 0);
        Matcher buffer = ROUNDS_BUFFER.matcher(prompt);
        double ratio = buffer.find() ? Double.parseDouble(buffer.group(1)) : BUFFER_RATIO;
        double once = number(ROUNDS_VOLUME, prompt, 2, 0) / 100.0 * number(ROUNDS_SPEED, prompt, 1, 0);
        double available = Math.max(0, days) * (double) daily * (1 - ratio);
        double slack = 1e-9;
        JSONArray list = new JSONArray();
        int recommended = 1;
        for (int passes = 1; passes <= 3; passes++) {
            double total = once + (passes - 1) * once * 0.5;
            boolean fits = total <= available + slack;
            if (fits) recommended = passes;
            list.put(new JSONObject().put("passes", passes).put("avg_minutes_per_day", (long) Math.ceil(total / Math.max(1, days) - slack))
                    .put("fits", fits));
        }
        int max;
        if (once <= 0) max = 3;
        else if (once > available + slack) max = 0;
        else max = (int) Math.min(Integer.MAX_VALUE, 1 + (long) Math.floor((available - once) / (once * 0.5) + slack));
        return new JSONObject().put("rounds", list).put("recommended_passes", recommended).put("max_passes", max);
    }
}
