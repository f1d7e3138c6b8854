package stubs;

import com.sun.net.httpserver.HttpExchange;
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
 */
public final class Chat {
    private static final Pattern NUMBERED_LINE = Pattern.compile("(?m)^\\[(\\d+)] (.*)$");
    private static final Pattern PAGE_BATCH = Pattern.compile("第 (\\d+) 页到第 (\\d+) 页");
    private static final Pattern HEADING = Pattern.compile(
            "^(第[0-9零〇一二三四五六七八九十百千]+[章单元部分篇]|(Chapter|CHAPTER|Unit|UNIT|Part|PART)\\s+\\d+)");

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
        return Reply.json(200, new JSONObject().put("choices", new JSONArray().put(new JSONObject()
                .put("index", 0).put("message", new JSONObject().put("role", "assistant").put("content", answer.toString())))));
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
}
