package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import stubs.StubServer.Reply;

/**
 * Stand-in for the backend's speech services, which can't be had here:
 * - cloud read-aloud jobs (/api/tts/jobs, TtsCloudApi): a job holds one chapter's texts, one item
 *   each. It waits in one queue shared by all accounts (queued, queueAhead = jobs before it), then a
 *   worker thread reads its items aloud with Debian's espeak-ng (Mandarin voice cmn, +f3 for the
 *   female voice; the default voice when there is no cmn) at the app's rate (-50..100, percent
 *   faster than espeak's 175 words a minute) into a temp folder (running, done counting up), and
 *   the job ends as done, its failed items counted (an item fails when it has nothing to read or
 *   espeak-ng fails). A job takes about -Dstub.ttsJobMillis (default 2000): half of it queued, half
 *   running. Each finished item's audio is served at its audioUrl, /api/tts/jobs/{id}/audio/NNN_00.mp3
 *   (NNN = the item's index in the job, the name the app gives the file it saves): WAV bytes, as no
 *   mp3 encoder is installed here. Audio is kept 24 hours (expiresInSeconds), then the job is gone
 *   (404).
 *   Points: submitting charges 1 point per started 50 characters of the job's texts, at least 1
 *   (TtsJobRequest.cost, as the app records it), refused with 402 INSUFFICIENT_POINTS when short; a
 *   repeated requestId gets its job back without a second charge; more than MAX_ACTIVE_JOBS queued
 *   or running jobs of one account are refused with 409 TOO_MANY_ACTIVE_JOBS (the app waits and
 *   resubmits). A job is charged, in the end, the same price for the characters it did read:
 *   when it finishes or is cancelled, cost - price(done characters) is refunded (refunded; a
 *   cancelled queued job gets it all back). Retrying a done job with failed items charges
 *   retryCost = price(failed characters) and queues those items again; retrying any other job
 *   gives it back unchanged. Only a queued job can be cancelled (409 JOB_NOT_QUEUED otherwise).
 * - the local engine's points (/api/points/local-tts): a precharge of LOCAL_POINTS_PER_CHAPTER
 *   (the on-device tier's quota, AccountTier.STANDARD -> 3 in TtsJobs.kt) per chapter, once per
 *   requestId, 402 INSUFFICIENT_POINTS when short; the refund gives back the same per chapter
 *   for the chapters it names, at most what that requestId was charged. Both answer {balance}.
 * - the on-device voice model's files (GET /models/melo/NAME, see ModelFiles).
 */
public final class Speech {
    /** Queued or running jobs one account may have. */
    static final int MAX_ACTIVE_JOBS = 3;
    static final int LOCAL_POINTS_PER_CHAPTER = 3;
    static final long AUDIO_KEEP_SECONDS = 24 * 3600;

    private static final class Item {
        final int index;
        final String text;
        String status = "queued";

        Item(int index, String text) {
            this.index = index;
            this.text = text;
        }
    }

    private static final class Job {
        final String id;
        final Accounts.Account owner;
        final String requestId;
        final String gender;
        final int rate;
        final List<Item> items = new ArrayList<>();
        final long createdAt = System.currentTimeMillis();
        String status = "queued";
        long queuedAt = createdAt;
        int cost;
        int refunded;

        Job(String id, Accounts.Account owner, String requestId, String gender, int rate) {
            this.id = id;
            this.owner = owner;
            this.requestId = requestId;
            this.gender = gender;
            this.rate = rate;
        }
    }

    private final Accounts accounts;
    private final Map<String, Job> jobs = new HashMap<>();
    /** Jobs waiting or being read, in order; the worker takes the first. Guarded by accounts. */
    private final List<Job> queue = new ArrayList<>();
    /** Local-engine precharges by account name + requestId: {charged, refunded}. */
    private final Map<String, int[]> precharges = new HashMap<>();
    /** How long a job takes, read as each job starts (a test may change it). */
    private static long jobMillis() {
        return Long.getLong("stub.ttsJobMillis", 2000);
    }
    private final File audioDir;
    private String chineseVoice;

    private Speech(Accounts accounts) throws IOException {
        this.accounts = accounts;
        audioDir = Files.createTempDirectory("stub-tts").toFile();
        audioDir.deleteOnExit();
    }

    public static Speech install(StubServer server, Accounts accounts) throws IOException {
        Speech speech = new Speech(accounts);
        server.route("POST", "/api/tts/jobs", speech::submit);
        server.route("GET", "/api/tts/jobs/*", speech::fetch);
        server.route("POST", "/api/tts/jobs/*", speech::cancelOrRetry);
        server.route("POST", "/api/points/local-tts", speech::precharge);
        server.route("POST", "/api/points/local-tts/refund", speech::refund);
        ModelFiles.install(server);
        Thread worker = new Thread(speech::work, "stub-tts-worker");
        worker.setDaemon(true);
        worker.start();
        return speech;
    }

    /** The app's price of cloud speech: 1 point per started 50 characters, at least 1; none for no text. */
    static int price(int chars) {
        return chars <= 0 ? 0 : Math.max(1, (int) Math.ceil(chars / 50.0));
    }

    private static int chars(Job job, String status) {
        int sum = 0;
        for (Item item : job.items) if (status == null || item.status.equals(status)) sum += item.text.length();
        return sum;
    }

    private static int count(Job job, String status) {
        int n = 0;
        for (Item item : job.items) if (item.status.equals(status)) n++;
        return n;
    }

    /** The job as the app parses it (TtsCloudApi.parseJob); called holding accounts. */
    private JSONObject json(Job job, HttpExchange exchange) throws Exception {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        JSONArray items = new JSONArray();
        for (Item item : job.items) {
            JSONObject entry = new JSONObject().put("index", item.index).put("status", item.status);
            if (item.status.equals("done")) {
                entry.put("audioUrl", "http://" + host + "/api/tts/jobs/" + job.id + "/audio/" + audioName(item.index));
            }
            items.put(entry);
        }
        int failedChars = chars(job, "failed");
        long age = (System.currentTimeMillis() - job.createdAt) / 1000;
        return new JSONObject().put("jobId", job.id).put("status", job.status)
                .put("queueAhead", job.status.equals("queued") ? queue.indexOf(job) : 0)
                .put("total", job.items.size()).put("done", count(job, "done")).put("failed", count(job, "failed"))
                .put("failedChars", failedChars).put("totalChars", chars(job, null))
                .put("cost", job.cost).put("refunded", job.refunded)
                .put("retryCost", job.status.equals("done") ? price(failedChars) : 0)
                .put("balance", job.owner.points)
                .put("expiresInSeconds", Math.max(0, AUDIO_KEEP_SECONDS - age))
                .put("requestId", job.requestId).put("items", items);
    }

    /** The name the app saves an item's audio under (SharedHelper.buildAudioItem): NNN_00.mp3. */
    private static String audioName(int index) {
        return String.format("%03d_00.mp3", index);
    }

    /** POST /api/tts/jobs {requestId, texts, gender, rate, bookId, chapterId}. */
    private Reply submit(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        JSONObject request = new JSONObject(body);
        String requestId = request.optString("requestId");
        JSONArray texts = request.optJSONArray("texts");
        synchronized (accounts) {
            int active = 0;
            for (Job job : jobs.values()) {
                if (job.owner != account) continue;
                if (!requestId.isEmpty() && job.requestId.equals(requestId)) return Reply.json(200, json(job, exchange));
                if (job.status.equals("queued") || job.status.equals("running")) active++;
            }
            if (active >= MAX_ACTIVE_JOBS) {
                return Reply.error(409, "TOO_MANY_ACTIVE_JOBS", "当前生成任务较多，请等已有任务完成后再试");
            }
            Job job = new Job(java.util.UUID.randomUUID().toString(), account, requestId,
                    request.optString("gender", "female"), request.optInt("rate", 0));
            for (int i = 0; texts != null && i < texts.length(); i++) job.items.add(new Item(i, texts.optString(i)));
            int cost = price(chars(job, null));
            if (account.points < cost) {
                return Reply.error(402, "INSUFFICIENT_POINTS", "积分不足：本次需 " + cost + " 积分，当前余额 " + account.points + " 积分");
            }
            account.points -= cost;
            job.cost = cost;
            jobs.put(job.id, job);
            queue.add(job);
            accounts.notifyAll();
            return Reply.json(200, json(job, exchange));
        }
    }

    /** The caller's job, or null when it has none by that id (an expired job is dropped); holding accounts. */
    private Job owned(String id, Accounts.Account account) {
        Job job = jobs.get(id);
        if (job == null || job.owner != account) return null;
        if (System.currentTimeMillis() - job.createdAt > AUDIO_KEEP_SECONDS * 1000 && !queue.contains(job)) {
            jobs.remove(id);
            for (Item item : job.items) new File(audioDir, job.id + "_" + audioName(item.index)).delete();
            return null;
        }
        return job;
    }

    /** GET /api/tts/jobs/{id}, and GET /api/tts/jobs/{id}/audio/NNN_00.mp3 (the audio URL is the key). */
    private Reply fetch(HttpExchange exchange, String body) throws Exception {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length == 7 && parts[5].equals("audio")) {
            synchronized (accounts) {
                Job job = jobs.get(parts[4]);
                File file = new File(audioDir, parts[4] + "_" + parts[6]);
                if (job == null || !file.isFile()) return Reply.error(404, "AUDIO_NOT_FOUND", "音频不存在或已过期");
                return new Reply(200, "audio/wav", Files.readAllBytes(file.toPath()));
            }
        }
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        synchronized (accounts) {
            Job job = parts.length == 5 ? owned(parts[4], account) : null;
            if (job == null) return Reply.error(404, "JOB_NOT_FOUND", "任务不存在或已过期");
            return Reply.json(200, json(job, exchange));
        }
    }

    /** POST /api/tts/jobs/{id}/cancel and /retry (no body). */
    private Reply cancelOrRetry(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        String[] parts = exchange.getRequestURI().getPath().split("/");
        synchronized (accounts) {
            Job job = parts.length == 6 ? owned(parts[4], account) : null;
            if (job == null) return Reply.error(404, "JOB_NOT_FOUND", "任务不存在或已过期");
            switch (parts[5]) {
                case "cancel":
                    if (!job.status.equals("queued")) return Reply.error(409, "JOB_NOT_QUEUED", "任务已开始生成，无法取消");
                    job.status = "cancelled";
                    for (Item item : job.items) if (item.status.equals("queued")) item.status = "cancelled";
                    queue.remove(job);
                    settle(job);
                    return Reply.json(200, json(job, exchange));
                case "retry":
                    int retryCost = price(chars(job, "failed"));
                    if (!job.status.equals("done") || retryCost == 0) return Reply.json(200, json(job, exchange));
                    if (account.points < retryCost) {
                        return Reply.error(402, "INSUFFICIENT_POINTS", "积分不足：补齐需 " + retryCost + " 积分，当前余额 " + account.points + " 积分");
                    }
                    account.points -= retryCost;
                    job.cost += retryCost;
                    for (Item item : job.items) if (item.status.equals("failed")) item.status = "queued";
                    job.status = "queued";
                    job.queuedAt = System.currentTimeMillis();
                    queue.add(job);
                    accounts.notifyAll();
                    return Reply.json(200, json(job, exchange));
                default:
                    return Reply.error(404, "NOT_FOUND", "not found");
            }
        }
    }

    /** Refunds what the job was charged beyond the price of the characters it read; holding accounts. */
    private void settle(Job job) {
        int refunded = job.cost - price(chars(job, "done"));
        job.owner.points += refunded - job.refunded;
        job.refunded = refunded;
    }

    /** The worker: takes the first queued job, lets it wait its queued half, then reads its items. */
    private void work() {
        while (true) {
            try {
                Job job;
                synchronized (accounts) {
                    while (queue.isEmpty()) accounts.wait();
                    job = queue.get(0);
                }
                long wait = job.queuedAt + jobMillis() / 2 - System.currentTimeMillis();
                if (wait > 0) Thread.sleep(wait);
                List<Item> todo = new ArrayList<>();
                synchronized (accounts) {
                    if (!job.status.equals("queued")) {
                        queue.remove(job);
                        continue;
                    }
                    job.status = "running";
                    for (Item item : job.items) if (item.status.equals("queued")) todo.add(item);
                }
                for (Item item : todo) {
                    boolean ok = synthesize(job, item);
                    synchronized (accounts) {
                        item.status = ok ? "done" : "failed";
                    }
                    Thread.sleep(jobMillis() / 2 / todo.size());
                }
                synchronized (accounts) {
                    job.status = "done";
                    settle(job);
                    queue.remove(job);
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Reads the item aloud with espeak-ng into the job's audio file; false when there was nothing to read or it failed. */
    private boolean synthesize(Job job, Item item) throws InterruptedException {
        if (item.text.trim().isEmpty()) return false;
        File out = new File(audioDir, job.id + "_" + audioName(item.index));
        out.deleteOnExit();
        int speed = Math.max(80, Math.min(450, Math.round(175 * (100 + job.rate) / 100f)));
        String voice = chineseVoice();
        if (voice != null && !job.gender.startsWith("m")) voice += "+f3";
        if (voice != null && espeak(out, item.text, speed, voice)) return true;
        return espeak(out, item.text, speed, null);
    }

    private boolean espeak(File out, String text, int speed, String voice) throws InterruptedException {
        List<String> command = new ArrayList<>(List.of("espeak-ng", "-s", String.valueOf(speed), "-w", out.getPath(), "--stdin"));
        if (voice != null) command.addAll(1, List.of("-v", voice));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (OutputStream in = process.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            process.getInputStream().readAllBytes();
            if (!process.waitFor(30, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                return false;
            }
            return process.exitValue() == 0 && out.length() > 44;
        } catch (IOException e) {
            return false;
        }
    }

    /** espeak-ng's Mandarin voice (cmn) when `espeak-ng --voices=zh` lists it, else null (the default voice). */
    private synchronized String chineseVoice() throws InterruptedException {
        if (chineseVoice == null) {
            chineseVoice = "";
            try {
                Process process = new ProcessBuilder("espeak-ng", "--voices=zh").redirectErrorStream(true).start();
                String voices = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                process.waitFor();
                if (voices.matches("(?s).*\\scmn\\s.*")) chineseVoice = "cmn";
            } catch (IOException e) {
                // No espeak-ng: every item fails.
            }
        }
        return chineseVoice.isEmpty() ? null : chineseVoice;
    }

    /** POST /api/points/local-tts {chapterCount, chapters: [{chapterId, knowledgeCount, chars}], requestId, tier}. */
    private Reply precharge(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        JSONObject request = new JSONObject(body);
        String key = account.name + "\n" + request.optString("requestId");
        int cost = LOCAL_POINTS_PER_CHAPTER * Math.max(0, request.optInt("chapterCount"));
        synchronized (accounts) {
            if (!precharges.containsKey(key)) {
                if (account.points < cost) {
                    return Reply.error(402, "INSUFFICIENT_POINTS", "积分不足：本次需 " + cost + " 积分，当前余额 " + account.points + " 积分");
                }
                account.points -= cost;
                precharges.put(key, new int[] {cost, 0});
            }
            return Reply.json(200, new JSONObject().put("balance", account.points));
        }
    }

    /** POST /api/points/local-tts/refund {requestId, tier, chapterCount}: the chapters not read. */
    private Reply refund(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        JSONObject request = new JSONObject(body);
        synchronized (accounts) {
            int[] charge = precharges.get(account.name + "\n" + request.optString("requestId"));
            if (charge == null) return Reply.error(404, "PRECHARGE_NOT_FOUND", "没有找到这次合成的扣费记录");
            int back = Math.min(LOCAL_POINTS_PER_CHAPTER * Math.max(0, request.optInt("chapterCount")), charge[0] - charge[1]);
            charge[1] += back;
            account.points += back;
            return Reply.json(200, new JSONObject().put("balance", account.points).put("refunded", back));
        }
    }
}
