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
        if (isOrganise(request)) return answer(request, organise(request).toString());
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
}
