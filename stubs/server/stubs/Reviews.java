package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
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
 * Stand-in for the backend's knowledge-note and confusable-points ("mistake review") AI service
 * (/api/v1/ai/knowledge-note, /api/v1/ai/mistake-review), whose model can't be had here. Every answer
 * is built from the request's own text by plain rules:
 * - a knowledge note restates the point's key sentence, lists its terms and numbers, and makes an
 *   example line from its most distinctive clauses (answering the user's question, when one is sent,
 *   with the point's sentence that shares most with it);
 * - a review is a queued task: it stays "queued" until it has been polled once and QUEUE_MILLIS have
 *   passed, then "running" for RUN_MILLIS, then "done" on the next poll; its items are the pairs of
 *   submitted points most alike (Jaccard of their character bigrams / words, plus NAME_BONUS when the
 *   two terms share a Han character or word, at least SIMILAR), each with a reason built from the
 *   text the two share and the text only one of them has; none alike fails the task. The task costs
 *   ceil(points / POINTS_PER_COST) points, charged when it finishes (refused up front with 402 when the
 *   balance is short); a cancelled or failed task charges nothing;
 * - a knowledge note and a group note cost NOTE_COST (1) each; a group note sets the anchor's key
 *   sentence against what each peer has that the anchor doesn't.
 * The user's saved notes and review results are kept in memory per account.
 */
public final class Reviews {
    /** Poll-side timing of a review task (system properties stub.reviewQueueMillis / stub.reviewRunMillis). */
    private static final long QUEUE_MILLIS = Long.getLong("stub.reviewQueueMillis", 1500);
    private static final long RUN_MILLIS = Long.getLong("stub.reviewRunMillis", 1000);
    /** Knowledge points per point of review cost. */
    private static final int POINTS_PER_COST = 20;
    /** Cost of one knowledge note or group note. */
    private static final int NOTE_COST = 1;
    /** Least similarity for two points to count as confusable, and the caps on the pairs reported. */
    private static final double SIMILAR = 0.2;
    /** Added to the similarity when the two terms share a Han character or a word (稽留热 / 弛张热). */
    private static final double NAME_BONUS = 0.1;
    private static final int PAIRS_PER_POINT = 3;
    private static final int MAX_ITEMS = 60;

    private static final Pattern BRACKETED = Pattern.compile("【([^】]{1,20})】");
    private static final Pattern LABELLED = Pattern.compile("^\\s*([^：:。；;，,]{1,16})[：:]\\s*(.+)$", Pattern.DOTALL);
    private static final Pattern SENTENCE_END = Pattern.compile("[。！？；;!?\\n]+");
    private static final Pattern CLAUSE_BREAK = Pattern.compile("[，,。；;：:、（）()\\s“”「」【】！？!?/]+");
    private static final Pattern RUN_BREAK = Pattern.compile("[，,。；;：:、（）()“”「」【】！？!?/]+");
    private static final Pattern NUMBER = Pattern.compile(
            "\\d+(?:\\.\\d+)?(?:\\s*[～~\\-–]\\s*\\d+(?:\\.\\d+)?)?\\s*(?:℃|%|％|小时|分钟|天|周|个月|岁|mmHg|mg|ml|kg|g|次|倍)?");
    private static final Pattern ACRONYM = Pattern.compile("\\b[A-Z][A-Za-z0-9]*[A-Z0-9][A-Za-z0-9]*\\b");
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z0-9]+|[\\p{IsHan}]+");
    private static final Set<String> STOP_WORDS = Set.of("the", "and", "are", "for", "with", "that", "this", "from",
            "into", "its", "was", "were", "has", "have", "which", "not", "but", "can", "also", "than", "then");

    /** One submitted knowledge point: its term, the rest of its text, the chapter it came under. */
    private record Point(String term, String definition, String text, String chapter) {}

    private static final class Task {
        final String id;
        final Accounts.Account owner;
        final String fingerprint;
        final List<Point> points;
        final int cost;
        final long submitted;
        long runningSince;
        int polls;
        String status = "queued";
        String error = "";
        JSONArray items = new JSONArray();

        Task(String id, Accounts.Account owner, String fingerprint, List<Point> points, int cost) {
            this.id = id;
            this.owner = owner;
            this.fingerprint = fingerprint;
            this.points = points;
            this.cost = cost;
            this.submitted = System.currentTimeMillis();
        }

        boolean active() {
            return status.equals("queued") || status.equals("running");
        }
    }

    private final Accounts accounts;
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    /** Saved notes and review results, by account name, then "bookId\n contentKey|key". */
    private final Map<String, Map<String, String>> savedNotes = new HashMap<>();
    private final Map<String, Map<String, JSONObject>> savedReviews = new HashMap<>();

    private Reviews(Accounts accounts) {
        this.accounts = accounts;
    }

    public static Reviews install(StubServer server, Accounts accounts) {
        Reviews reviews = new Reviews(accounts);
        server.route("POST", "/api/v1/ai/knowledge-note", reviews::knowledgeNote);
        server.route("PUT", "/api/v1/ai/knowledge-note/cloud", reviews::saveNote);
        server.route("GET", "/api/v1/ai/knowledge-note/cloud", reviews::fetchNote);
        server.route("POST", "/api/v1/ai/mistake-review", reviews::submit);
        server.route("POST", "/api/v1/ai/mistake-review/group-notes", reviews::groupNote);
        server.route("PUT", "/api/v1/ai/mistake-review/cloud", reviews::saveReview);
        server.route("GET", "/api/v1/ai/mistake-review/cloud", reviews::fetchReview);
        server.route("GET", "/api/v1/ai/mistake-review/*", reviews::poll);
        server.route("POST", "/api/v1/ai/mistake-review/*", reviews::cancel);
        return reviews;
    }

    // ---- knowledge notes ----

    /** POST {text, prompt, focus, question} -> {note, cost, points}; 1 point. */
    private Reply knowledgeNote(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        JSONObject request = new JSONObject(body);
        String text = request.optString("text").trim();
        if (text.isEmpty()) return Reply.error(400, "EMPTY_TEXT", "没有可生成笔记的内容");
        String note = pointNote(parsePoint(text, ""), text, request.optString("question").trim());
        synchronized (accounts) {
            if (account.points < NOTE_COST) return Reply.error(402, "POINTS_INSUFFICIENT", "积分不足，请先充值");
            account.points -= NOTE_COST;
            return Reply.json(200, new JSONObject().put("note", note).put("cost", NOTE_COST).put("points", account.points));
        }
    }

    /** PUT {bookId, contentKey, note}. */
    private Reply saveNote(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        JSONObject request = new JSONObject(body);
        String bookId = request.optString("bookId"), contentKey = request.optString("contentKey"), note = request.optString("note");
        if (bookId.isBlank() || contentKey.isBlank() || note.isBlank()) return Reply.error(400, "INVALID_NOTE", "笔记内容不完整");
        synchronized (accounts) {
            savedNotes.computeIfAbsent(account.name, name -> new HashMap<>()).put(bookId + "\n" + contentKey, note);
        }
        return Reply.json(200, new JSONObject().put("ok", true));
    }

    /** GET ?bookId=&contentKey= -> {note}, or 404. */
    private Reply fetchNote(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        Map<String, String> query = query(exchange);
        synchronized (accounts) {
            String note = savedNotes.getOrDefault(account.name, Map.of())
                    .get(query.getOrDefault("bookId", "") + "\n" + query.getOrDefault("contentKey", ""));
            if (note == null) return Reply.error(404, "NOTE_NOT_FOUND", "云端没有这条笔记");
            return Reply.json(200, new JSONObject().put("note", note));
        }
    }

    /** The note for one point: its key sentence restated, its terms, an example line, the answer to the question. */
    static String pointNote(Point point, String text, String question) {
        List<String> sentences = sentences(point.definition.isBlank() ? text : point.definition);
        String key = sentences.isEmpty() ? text : sentences.get(0);
        StringBuilder note = new StringBuilder();
        note.append("要点：").append(point.term).append(" —— ").append(key).append('\n');
        note.append("关键词：").append(String.join("、", terms(point, text))).append('\n');
        List<String> clues = longestClauses(point.definition.isBlank() ? text : point.definition, point.term, 2);
        if (!clues.isEmpty()) {
            note.append("例句：题目里出现「").append(String.join("」「", clues)).append("」时，想到「").append(point.term).append("」。\n");
        } else {
            note.append("例句：").append(point.term).append("，就是").append(key).append('\n');
        }
        if (sentences.size() > 1) note.append("补充：").append(String.join("；", sentences.subList(1, Math.min(3, sentences.size())))).append('\n');
        if (!question.isEmpty()) {
            String best = key;
            double bestScore = -1;
            for (String sentence : sentences(text)) {
                double score = overlap(tokens(question), tokens(sentence));
                if (score > bestScore) {
                    bestScore = score;
                    best = sentence;
                }
            }
            note.append("你问：").append(question).append('\n').append("答：原文说「").append(best).append("」。");
        }
        return note.toString().trim();
    }

    /** The point's term, its bracketed terms, acronyms and numbers with units. */
    private static List<String> terms(Point point, String text) {
        Set<String> terms = new LinkedHashSet<>();
        terms.add(point.term);
        Matcher bracketed = BRACKETED.matcher(text);
        while (bracketed.find()) terms.add(bracketed.group(1).trim());
        Matcher acronym = ACRONYM.matcher(text);
        while (acronym.find()) terms.add(acronym.group());
        Matcher number = NUMBER.matcher(text);
        while (number.find()) terms.add(number.group().trim());
        terms.removeIf(String::isBlank);
        return new ArrayList<>(terms);
    }

    // ---- review tasks ----

    /** POST {bookTitle, force, chapters: [{title, text}]} -> the task (see taskJson). */
    private Reply submit(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        JSONObject request = new JSONObject(body);
        List<Point> points = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        JSONArray chapters = request.optJSONArray("chapters");
        for (int c = 0; chapters != null && c < chapters.length(); c++) {
            JSONObject chapter = chapters.optJSONObject(c);
            if (chapter == null) continue;
            for (String line : chapter.optString("text").split("\n")) {
                if (slug(line).isEmpty() || !seen.add(slug(line))) continue;
                points.add(parsePoint(line.trim(), chapter.optString("title").trim()));
            }
        }
        if (points.size() < 2) return Reply.error(400, "TOO_FEW_POINTS", "知识点太少（至少 2 条），无法整理易混知识点");
        String fingerprint = request.optString("bookTitle") + "\n" + String.join("\n", seen);
        int cost = (points.size() + POINTS_PER_COST - 1) / POINTS_PER_COST;
        synchronized (accounts) {
            // The same content again returns the task already under way, or (unless forced) the finished one.
            for (Task task : tasks.values()) {
                if (task.owner == account && task.fingerprint.equals(fingerprint)
                        && (task.active() || task.status.equals("done") && !request.optBoolean("force"))) {
                    return Reply.json(200, taskJson(task));
                }
            }
            if (account.points < cost) {
                return Reply.error(402, "POINTS_INSUFFICIENT", "积分不足：本次整理需 " + cost + " 积分，当前 " + account.points + " 积分，请先充值");
            }
            Task task = new Task("mr" + (tasks.size() + 1001), account, fingerprint, points, cost);
            tasks.put(task.id, task);
            return Reply.json(200, taskJson(task));
        }
    }

    /** GET /api/v1/ai/mistake-review/{id}: moves the task on (see the class comment) and returns it. */
    private Reply poll(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        synchronized (accounts) {
            Task task = ownTask(exchange, account, 1);
            if (task == null) return Reply.error(404, "TASK_NOT_FOUND", "任务不存在或已失效");
            long now = System.currentTimeMillis();
            if (task.status.equals("queued") && task.polls > 0 && now - task.submitted >= QUEUE_MILLIS) {
                task.status = "running";
                task.runningSince = now;
            } else if (task.status.equals("running") && now - task.runningSince >= RUN_MILLIS) {
                finish(task);
            }
            task.polls++;
            return Reply.json(200, taskJson(task));
        }
    }

    /** POST /api/v1/ai/mistake-review/{id}/cancel: a queued or running task is cancelled, uncharged. */
    private Reply cancel(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        String path = exchange.getRequestURI().getPath();
        if (!path.endsWith("/cancel")) return Reply.error(404, "NOT_FOUND", "not found");
        synchronized (accounts) {
            Task task = ownTask(exchange, account, 2);
            if (task == null) return Reply.error(404, "TASK_NOT_FOUND", "任务不存在或已失效");
            if (task.active()) {
                task.status = "cancelled";
                task.error = "已取消，本次未扣积分";
            } else if (!task.status.equals("cancelled")) {
                return Reply.error(409, "TASK_FINISHED", "任务已结束，无法取消");
            }
            return Reply.json(200, taskJson(task));
        }
    }

    /** The task named by the path segment [fromEnd] from the end, when it is the account's. */
    private Task ownTask(HttpExchange exchange, Accounts.Account account, int fromEnd) {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Task task = tasks.get(parts[parts.length - fromEnd]);
        return task != null && task.owner == account ? task : null;
    }

    /** Compares the task's points and charges its cost; no pair alike enough, or too few points left, fails it uncharged. */
    private void finish(Task task) throws Exception {
        task.items = confusablePairs(task.points);
        if (task.items.length() == 0) {
            task.status = "failed";
            task.error = "这些知识点之间没有找到容易混淆的内容，本次未扣积分";
        } else if (task.owner.points < task.cost) {
            task.status = "failed";
            task.error = "积分不足（需 " + task.cost + " 积分），本次未扣积分";
            task.items = new JSONArray();
        } else {
            task.owner.points -= task.cost;
            task.status = "done";
        }
    }

    /** {taskId, status, phase, total, done, cost, noteCost, ahead, etaMinutes, items, error}. */
    private JSONObject taskJson(Task task) throws Exception {
        int ahead = 0;
        for (Task other : tasks.values()) {
            if (other == task) break;
            if (other.status.equals("queued")) ahead++;
        }
        int total = task.points.size();
        int done = switch (task.status) {
            case "done" -> total;
            case "running" -> (int) Math.min(total - 1, total * (System.currentTimeMillis() - task.runningSince) / RUN_MILLIS);
            default -> 0;
        };
        boolean queued = task.status.equals("queued");
        long etaMillis = queued ? (ahead + 1) * (QUEUE_MILLIS + RUN_MILLIS) : task.active() ? RUN_MILLIS : 0;
        return new JSONObject().put("taskId", task.id).put("status", task.status)
                .put("phase", queued ? "queued" : task.status.equals("running") ? "comparing" : task.status)
                .put("total", total).put("done", done).put("cost", task.cost).put("noteCost", NOTE_COST)
                .put("ahead", queued ? ahead : 0).put("etaMinutes", (etaMillis + 59_999) / 60_000)
                .put("items", task.items).put("error", task.error);
    }

    /** The pairs of points alike by Jaccard of their bigram/word sets, most alike first, each point in at most a few. */
    static JSONArray confusablePairs(List<Point> points) throws Exception {
        List<Set<String>> tokens = new ArrayList<>();
        for (Point point : points) tokens.add(tokens(point.text));
        List<double[]> pairs = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            for (int j = i + 1; j < points.size(); j++) {
                double score = jaccard(tokens.get(i), tokens.get(j))
                        + (Collections.disjoint(termUnits(points.get(i).term), termUnits(points.get(j).term)) ? 0 : NAME_BONUS);
                if (score >= SIMILAR) pairs.add(new double[] {score, i, j});
            }
        }
        pairs.sort((x, y) -> Double.compare(y[0], x[0]));
        int[] used = new int[points.size()];
        JSONArray items = new JSONArray();
        for (double[] pair : pairs) {
            int i = (int) pair[1], j = (int) pair[2];
            if (used[i] >= PAIRS_PER_POINT || used[j] >= PAIRS_PER_POINT) continue;
            used[i]++;
            used[j]++;
            items.put(item(items.length() + 1, points.get(i), points.get(j)));
            if (items.length() >= MAX_ITEMS) break;
        }
        return items;
    }

    /** {rank, chapter, dimension, a, b, reason, keyNote} for two points, from what they share and what only one has. */
    private static JSONObject item(int rank, Point a, Point b) throws Exception {
        // Each side's own term is left out of the comparison ("线粒体是…" / "叶绿体是…").
        String defA = without(a.definition.isBlank() ? a.text : a.definition, a.term);
        String defB = without(b.definition.isBlank() ? b.text : b.definition, b.term);
        List<String> shared = new ArrayList<>();
        List<String> onlyA = differences(defA, defB, shared);
        List<String> onlyB = differences(defB, defA, null);
        Set<String> sharedUnits = new LinkedHashSet<>(termUnits(a.term));
        sharedUnits.retainAll(termUnits(b.term));
        String sharedName = String.join("", sharedUnits);
        String dimension = digits(onlyA) || digits(onlyB) ? "数值" : !sharedName.isEmpty() ? "名称" : "定义";
        StringBuilder reason = new StringBuilder("「" + a.term + "」和「" + b.term + "」");
        if (!shared.isEmpty()) reason.append("都讲到「").append(String.join("、", shared)).append("」");
        else reason.append("名称相近（都有「").append(sharedName).append("」）");
        reason.append("，容易记混。区别：").append(a.term).append(describe(onlyA, defA))
                .append("；").append(b.term).append(describe(onlyB, defB)).append("。");
        String keyNote = a.term + " 认准「" + first(onlyA, defA) + "」，" + b.term + " 认准「" + first(onlyB, defB) + "」";
        String chapter = !a.chapter.isEmpty() ? a.chapter : b.chapter;
        return new JSONObject().put("rank", rank).put("chapter", chapter).put("dimension", dimension)
                .put("a", new JSONObject().put("term", a.term).put("definition", a.definition).put("ref", a.chapter))
                .put("b", new JSONObject().put("term", b.term).put("definition", b.definition).put("ref", b.chapter))
                .put("reason", reason.toString()).put("keyNote", keyNote);
    }

    private static String describe(List<String> only, String definition) {
        return only.isEmpty() ? "是「" + clip(definition, 30) + "」" : "讲的是「" + String.join("、", only) + "」";
    }

    private static String first(List<String> only, String definition) {
        return only.isEmpty() ? clip(definition, 12) : only.get(0);
    }

    private static boolean digits(List<String> pieces) {
        for (String piece : pieces) if (piece.matches(".*\\d.*")) return true;
        return false;
    }

    // ---- group notes ----

    /** POST {bookTitle, chapter, anchor: {term, definition}, peers: [{term, definition, dimension, reason}], key} -> {note}; 1 point. */
    private Reply groupNote(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        JSONObject request = new JSONObject(body);
        JSONObject anchor = request.optJSONObject("anchor");
        JSONArray peers = request.optJSONArray("peers");
        if (anchor == null || anchor.optString("term").isBlank() || peers == null || peers.length() == 0) {
            return Reply.error(400, "INVALID_GROUP", "这一组没有可对比的知识点");
        }
        String term = anchor.optString("term").trim(), definition = anchor.optString("definition").trim();
        List<String> sentences = sentences(definition);
        StringBuilder note = new StringBuilder("易记：\n");
        note.append(term).append(sentences.isEmpty() ? "" : "：" + sentences.get(0)).append('\n');
        note.append("提醒：\n");
        for (int i = 0; i < peers.length(); i++) {
            JSONObject peer = peers.optJSONObject(i);
            if (peer == null || peer.optString("term").isBlank()) continue;
            String peerTerm = peer.optString("term").trim(), peerDefinition = peer.optString("definition").trim();
            List<String> mine = differences(without(definition, term), without(peerDefinition, peerTerm), null);
            List<String> theirs = differences(without(peerDefinition, peerTerm), without(definition, term), null);
            note.append("别和").append(peerTerm).append("混");
            if (!peer.optString("dimension").isBlank()) note.append("（差在").append(peer.optString("dimension").trim()).append("）");
            note.append("：").append(term).append(describe(mine, definition)).append("，")
                    .append(peerTerm).append(describe(theirs, peerDefinition)).append("。\n");
        }
        synchronized (accounts) {
            if (account.points < NOTE_COST) return Reply.error(402, "POINTS_INSUFFICIENT", "积分不足，请先充值");
            account.points -= NOTE_COST;
            return Reply.json(200, new JSONObject().put("note", note.toString().trim()).put("cost", NOTE_COST).put("points", account.points));
        }
    }

    // ---- saved review results ----

    /** PUT {bookId, key, taskId, items, groups: [{anchor, note}]}. */
    private Reply saveReview(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        JSONObject request = new JSONObject(body);
        String bookId = request.optString("bookId"), key = request.optString("key");
        if (bookId.isBlank() || key.isBlank()) return Reply.error(400, "INVALID_REVIEW", "缺少书籍或分组标识");
        JSONObject saved = new JSONObject().put("taskId", request.optString("taskId"))
                .put("items", request.optJSONArray("items") != null ? request.getJSONArray("items") : new JSONArray())
                .put("groups", request.optJSONArray("groups") != null ? request.getJSONArray("groups") : new JSONArray());
        synchronized (accounts) {
            savedReviews.computeIfAbsent(account.name, name -> new HashMap<>()).put(bookId + "\n" + key, saved);
        }
        return Reply.json(200, new JSONObject().put("ok", true));
    }

    /** GET ?bookId=&key= -> {taskId, items, groups}, or 404. */
    private Reply fetchReview(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        Map<String, String> query = query(exchange);
        synchronized (accounts) {
            JSONObject saved = savedReviews.getOrDefault(account.name, Map.of())
                    .get(query.getOrDefault("bookId", "") + "\n" + query.getOrDefault("key", ""));
            if (saved == null) return Reply.error(404, "REVIEW_NOT_FOUND", "云端没有这本书的整理结果");
            return Reply.json(200, saved);
        }
    }

    // ---- text rules ----

    /** A point's term: its first 【bracketed】 word, the label before a colon, the subject before 是, or its first clause. */
    static Point parsePoint(String text, String chapter) {
        Matcher bracketed = BRACKETED.matcher(text);
        String plain = text.replace("【", "").replace("】", "").trim();
        if (bracketed.find()) return new Point(bracketed.group(1).trim(), plain, plain, chapter);
        Matcher labelled = LABELLED.matcher(plain);
        if (labelled.matches()) return new Point(labelled.group(1).trim(), labelled.group(2).trim(), plain, chapter);
        int is = plain.indexOf('是');
        if (is >= 2 && is <= 12 && !CLAUSE_BREAK.matcher(plain.substring(0, is)).find()) {
            return new Point(plain.substring(0, is).trim(), plain, plain, chapter);
        }
        String[] clauses = CLAUSE_BREAK.split(plain);
        String firstClause = clauses.length > 0 && !clauses[0].isBlank() ? clauses[0] : plain;
        return new Point(clip(firstClause, 12), plain, plain, chapter);
    }

    /** Words (Latin/digit runs of 3+, or any number) and character bigrams of Han runs, lowercased. */
    static Set<String> tokens(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        Matcher token = TOKEN.matcher(text.toLowerCase());
        while (token.find()) {
            String run = token.group();
            if (Character.isLetterOrDigit(run.charAt(0)) && run.charAt(0) < 0x3000) {
                if (run.length() >= 3 && !STOP_WORDS.contains(run) || run.matches("\\d+")) tokens.add(run);
            } else if (run.length() == 1) {
                tokens.add(run);
            } else {
                for (int i = 0; i + 1 < run.length(); i++) tokens.add(run.substring(i, i + 2));
            }
        }
        return tokens;
    }

    /** A term's Han characters and its words, lowercased. */
    private static Set<String> termUnits(String term) {
        Set<String> units = new HashSet<>();
        Matcher token = TOKEN.matcher(term.toLowerCase());
        while (token.find()) {
            String run = token.group();
            if (run.charAt(0) < 0x3000) {
                if (run.length() >= 2) units.add(run);
            } else {
                for (char ch : run.toCharArray()) units.add(String.valueOf(ch));
            }
        }
        return units;
    }

    private static double jaccard(Set<String> a, Set<String> b) {
        if (a.isEmpty() || b.isEmpty()) return 0;
        int common = 0;
        for (String token : a) if (b.contains(token)) common++;
        return (double) common / (a.size() + b.size() - common);
    }

    private static double overlap(Set<String> question, Set<String> sentence) {
        int common = 0;
        for (String token : question) if (sentence.contains(token)) common++;
        return common;
    }

    /**
     * The clauses of [text] not found in [other] (at most three), found by covering [text] with the
     * longest pieces (2+ letters/digits) that also occur in [other]; those shared pieces go to [shared].
     */
    static List<String> differences(String text, String other, List<String> shared) {
        text = clip(text, 300);
        boolean[] covered = new boolean[text.length()];
        for (int i = 0; i < text.length(); ) {
            int length = 0;
            // A piece of Latin text starts and ends at word boundaries.
            if (i == 0 || !wordChar(text.charAt(i - 1)) || !wordChar(text.charAt(i))) {
                while (i + length < text.length() && other.contains(text.substring(i, i + length + 1))) length++;
                while (length > 0 && i + length < text.length() && wordChar(text.charAt(i + length - 1)) && wordChar(text.charAt(i + length))) length--;
            }
            String piece = text.substring(i, i + length);
            if (letters(piece) >= 2) {
                for (int k = i; k < i + length; k++) covered[k] = true;
                String trimmed = CLAUSE_BREAK.matcher(piece).replaceAll(" ").trim();
                if (shared != null && letters(trimmed) >= 2 && shared.size() < 4 && !shared.contains(trimmed)) shared.add(trimmed);
                i += length;
            } else {
                i++;
            }
        }
        List<String> only = new ArrayList<>();
        StringBuilder run = new StringBuilder();
        for (int i = 0; i <= text.length(); i++) {
            if (i < text.length() && !covered[i]) {
                run.append(text.charAt(i));
                continue;
            }
            for (String clause : RUN_BREAK.split(run.toString())) {
                if (letters(clause) >= 2 && only.size() < 3 && !only.contains(clause.trim())) only.add(clause.trim());
            }
            run.setLength(0);
        }
        return only;
    }

    /** A letter or digit of Latin-script text. */
    private static boolean wordChar(char ch) {
        return ch < 0x3000 && Character.isLetterOrDigit(ch);
    }

    private static int letters(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) if (Character.isLetterOrDigit(text.charAt(i))) count++;
        return count;
    }

    private static List<String> sentences(String text) {
        List<String> sentences = new ArrayList<>();
        for (String sentence : SENTENCE_END.split(text)) if (!sentence.isBlank()) sentences.add(sentence.trim());
        return sentences;
    }

    /** The [count] longest clauses of [text] other than the term, in text order. */
    private static List<String> longestClauses(String text, String term, int count) {
        List<String> clauses = new ArrayList<>();
        for (String clause : CLAUSE_BREAK.split(text)) {
            if (letters(clause) >= 2 && !clause.equals(term) && !clauses.contains(clause)) clauses.add(clause);
        }
        List<String> longest = new ArrayList<>(clauses);
        longest.sort((x, y) -> y.length() - x.length());
        longest = longest.subList(0, Math.min(count, longest.size()));
        clauses.retainAll(longest);
        return clauses.subList(0, Math.min(count, clauses.size()));
    }

    /** [text] without [term], when something is left. */
    private static String without(String text, String term) {
        String rest = term.isBlank() ? text : text.replace(term, " ").replaceFirst("^[\\s是：:，,]+", "").trim();
        return letters(rest) >= 2 ? rest : text;
    }

    private static String clip(String text, int max) {
        return text.length() <= max ? text : text.substring(0, max) + "…";
    }

    private static String slug(String text) {
        StringBuilder slug = new StringBuilder();
        for (char ch : text.toLowerCase().toCharArray()) if (Character.isLetterOrDigit(ch)) slug.append(ch);
        return slug.toString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
