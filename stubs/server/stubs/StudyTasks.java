package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONObject;
import stubs.StubServer.Reply;

/**
 * Stand-in for the backend's study-content organising service (/api/study/task), which can't be
 * had here. The app creates a task under its own id, uploads each batch (a chat body it built for
 * the model), and finishes it; the task then waits in one queue shared by all accounts (pending),
 * is worked one batch at a time (running; -Dstub.taskBatchMillis per batch, default 1000) and is
 * done with one result per batch: the model's answer for that batch's request, which
 * Chat.organise (for a big-question batch, Chat.bigQuestions) computes from the request's own
 * text. Finishing charges the account the task's points, worked out from the batches as the app
 * estimates them (SqlCacheManager.estimateTokens), and is refused with INSUFFICIENT_POINTS when
 * the balance is short; cancelling a task that hasn't started gives the points back. Time moves
 * only when a request looks at the queue.
 */
public final class StudyTasks {
    /** The app's limit on batches per task. */
    static final int MAX_BATCHES = 30;

    private static final class Task {
        final String id;
        final Accounts.Account owner;
        String status = "uploading";
        final Map<Integer, JSONObject> batches = new TreeMap<>();
        final List<String> results = new ArrayList<>();
        int total;
        int cost;
        long submittedAt;
        long startedAt;

        Task(String id, Accounts.Account owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    private final Accounts accounts;
    private final Map<String, Task> tasks = new HashMap<>();
    /** Finished uploads not yet done, in order; the first one is being worked. */
    private final List<Task> queue = new ArrayList<>();
    private final long batchMillis = Long.getLong("stub.taskBatchMillis", 1000);
    /** When the worker finished its last task. */
    private long freeAt;

    private StudyTasks(Accounts accounts) {
        this.accounts = accounts;
    }

    public static StudyTasks install(StubServer server, Accounts accounts) {
        StudyTasks study = new StudyTasks(accounts);
        server.route("POST", "/api/study/task/create", study::create);
        server.route("POST", "/api/study/task/*", study::batchOrFinish);
        server.route("GET", "/api/study/task/*", study::status);
        server.route("DELETE", "/api/study/task/*", study::cancel);
        return study;
    }

    private static String key(Accounts.Account account, String id) {
        return account.name + "\n" + id;
    }

    /** The path's segment after /api/study/task/, then the rest ("" or "batch" / "finish"). */
    private static String[] pathParts(HttpExchange exchange) {
        String rest = exchange.getRequestURI().getPath().substring("/api/study/task/".length());
        int slash = rest.indexOf('/');
        return slash < 0 ? new String[] {rest, ""} : new String[] {rest.substring(0, slash), rest.substring(slash + 1)};
    }

    private static Reply missing() {
        return Reply.error(404, "TASK_NOT_FOUND", "任务不存在或已结束");
    }

    /** {analysisId, totalPages} -> {taskId, status, maxCalls}; an open upload is reused, else its state is told. */
    private Reply create(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        String id = new JSONObject(body).optString("analysisId").trim();
        if (id.isEmpty()) return Reply.error(400, "INVALID_TASK", "缺少任务编号");
        synchronized (accounts) {
            advance();
            Task task = tasks.computeIfAbsent(key(account, id), k -> new Task(id, account));
            return Reply.json(200, new JSONObject().put("taskId", task.id).put("status", task.status).put("maxCalls", MAX_BATCHES));
        }
    }

    /** POST {id}/batch {batchIndex, payload} and POST {id}/finish {totalBatches}. */
    private Reply batchOrFinish(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        String[] parts = pathParts(exchange);
        JSONObject request = new JSONObject(body);
        synchronized (accounts) {
            advance();
            Task task = tasks.get(key(account, parts[0]));
            if (task == null) return missing();
            if (!task.status.equals("uploading")) return Reply.error(409, "TASK_SUBMITTED", "任务已提交，不能再修改");
            switch (parts[1]) {
                case "batch": {
                    int index = request.optInt("batchIndex", -1);
                    JSONObject payload = request.optJSONObject("payload");
                    if (index < 0 || index >= MAX_BATCHES) return Reply.error(400, "INVALID_BATCH", "分片序号不正确");
                    if (payload == null) return Reply.error(400, "INVALID_BATCH", "分片内容不是合法的 JSON");
                    task.batches.put(index, payload);
                    return Reply.json(200, new JSONObject().put("batchIndex", index).put("received", task.batches.size()));
                }
                case "finish":
                    return finish(task, request.optInt("totalBatches"));
                default:
                    return Reply.error(404, "NOT_FOUND", "not found");
            }
        }
    }

    private Reply finish(Task task, int total) throws Exception {
        if (total < 1 || total > MAX_BATCHES) return Reply.error(400, "INVALID_BATCH", "分片数量不正确");
        for (int i = 0; i < total; i++) {
            if (!task.batches.containsKey(i)) return Reply.error(400, "BATCH_MISSING", "第 " + (i + 1) + " 批内容没有上传，请重新上传");
        }
        int cost = cost(task, total);
        if (task.owner.points < cost) {
            return Reply.error(402, "INSUFFICIENT_POINTS", "积分不足（本次需 " + cost + " 积分，当前 " + task.owner.points + " 积分），请先充值后再整理");
        }
        task.owner.points -= cost;
        task.cost = cost;
        task.total = total;
        task.status = "pending";
        task.submittedAt = System.currentTimeMillis();
        queue.add(task);
        advance();
        return Reply.json(200, new JSONObject().put("taskId", task.id).put("status", task.status)
                .put("total", total).put("chargedPoints", cost));
    }

    /**
     * The points the app estimates for this work (SqlCacheManager.estimateTokens): text batches
     * count 6500 plus their prompt line plus the document text's length (after "全文如下：", or
     * after a big-question batch's prompt line), page images 4400 each plus
     * one prompt line per six; the total times 110 / 450000, rounded up, at least 1.
     */
    private static int cost(Task task, int total) throws Exception {
        long textLength = 0;
        int texts = 0;
        int images = 0;
        for (int i = 0; i < total; i++) {
            JSONObject payload = task.batches.get(i);
            JSONArray messages = payload.optJSONArray("messages");
            for (int m = 0; messages != null && m < messages.length(); m++) {
                JSONObject message = messages.getJSONObject(m);
                if (!"user".equals(message.optString("role"))) continue;
                Object content = message.opt("content");
                if (content instanceof JSONArray parts) {
                    for (int p = 0; p < parts.length(); p++) {
                        if ("image_url".equals(parts.getJSONObject(p).optString("type"))) images++;
                    }
                } else {
                    String text = String.valueOf(content);
                    int doc = text.indexOf("全文如下：\n");
                    texts++;
                    if (text.startsWith(Chat.BIG_QUESTIONS_PROMPT)) textLength += text.length() - Chat.BIG_QUESTIONS_PROMPT.length();
                    else textLength += doc >= 0 ? text.length() - doc - "全文如下：\n".length() : text.length();
                }
            }
        }
        long chars = images * 4400L + texts * 6500L + textLength
                + texts * (long) "下面是一份学习资料的正文，请按规则把其中的大题整理成可背诵的条目：\n\n".length();
        for (int start = 0; start < images; start += 6) {
            chars += ("下面 " + Math.min(6, images - start) + " 张图片是需要整理的学习资料，请按规则把其中的大题整理成可背诵的条目。").length();
        }
        return Math.max(1, (int) Math.ceil(chars * 110 / 450000.0));
    }

    /** Works the queue up to now: the first task's batches finish batchMillis apart, then the next starts. */
    private void advance() throws Exception {
        long now = System.currentTimeMillis();
        while (!queue.isEmpty()) {
            Task head = queue.get(0);
            if (head.startedAt == 0) head.startedAt = Math.max(head.submittedAt, freeAt);
            if (head.startedAt > now) return;
            head.status = "running";
            while (head.results.size() < head.total && head.startedAt + (head.results.size() + 1) * batchMillis <= now) {
                JSONObject batch = head.batches.get(head.results.size());
                head.results.add((Chat.isBigQuestions(batch) ? Chat.bigQuestions(batch) : Chat.organise(batch)).toString());
            }
            if (head.results.size() < head.total) return;
            head.status = "done";
            freeAt = head.startedAt + head.total * batchMillis;
            queue.remove(0);
        }
    }

    /** GET {id}: {taskId, status, done, total, results, queueAhead, etaMinutes, chargedPoints, failReason}. */
    private Reply status(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        synchronized (accounts) {
            advance();
            Task task = tasks.get(key(account, pathParts(exchange)[0]));
            if (task == null) return missing();
            JSONArray results = new JSONArray();
            for (int i = 0; i < task.total; i++) results.put(i < task.results.size() ? task.results.get(i) : JSONObject.NULL);
            int ahead = Math.max(0, queue.indexOf(task));
            long waitMillis = 0;
            if (queue.contains(task)) {
                for (int i = 0; i <= ahead; i++) {
                    Task t = queue.get(i);
                    waitMillis += (t.total - t.results.size()) * batchMillis;
                }
                if (!queue.isEmpty() && queue.get(0).startedAt > 0) {
                    Task head = queue.get(0);
                    waitMillis -= Math.max(0, System.currentTimeMillis() - head.startedAt - head.results.size() * batchMillis);
                }
            }
            return Reply.json(200, new JSONObject().put("taskId", task.id).put("status", task.status)
                    .put("done", task.results.size()).put("total", task.total).put("results", results)
                    .put("queueAhead", ahead).put("etaMinutes", Math.max(0, waitMillis) / 60000.0)
                    .put("chargedPoints", task.cost).put("failReason", ""));
        }
    }

    /** DELETE {id}: gone (points back) while uploading or waiting; 409 once being worked. */
    private Reply cancel(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        synchronized (accounts) {
            advance();
            String key = key(account, pathParts(exchange)[0]);
            Task task = tasks.get(key);
            if (task == null) return missing();
            if (task.status.equals("running")) return Reply.error(409, "TASK_RUNNING", "任务已开始处理，无法取消");
            if (task.status.equals("pending")) {
                queue.remove(task);
                account.points += task.cost;
            }
            tasks.remove(key);
            return Reply.json(200, new JSONObject().put("taskId", task.id).put("status", "cancelled"));
        }
    }
}
