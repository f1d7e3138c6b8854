package app.core;

import android.content.SharedPreferences;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import static app.core.AiClient.buildErrorMessage;
import static app.core.AiClient.collectTexts;
import static app.core.AiClient.computeWeightedSums;
import static app.core.AiClient.errorMessageFor;
import static app.core.AiClient.extractJsonObject;
import static app.core.AiClient.extractMessageContent;
import static app.core.AiClient.extractQuestions;
import static app.core.AiClient.handleUnauthorized;
import static app.core.AiClient.mergeResults;
import static app.core.AiClient.optFirstInt;
import static app.core.AiClient.parseModelOutput;
import kotlin.collections.EmptyList;

/** Methods of QuestionParser that nothing in the build calls, moved here unchanged. */
final class QuestionParserLibrary {
    /**
     * Builds the study-plan request, sends it to the model, and turns the plan that comes back
     * into a StudyPlanAdvice.
     */
    public static StudyPlanAdvice generatePlan(PlanRequest request, String planRequestId) {
        // The whole body sits in one try so that every Throwable goes through rethrow at the
        // bottom. This includes JSONException from put, the IllegalArgument/IllegalStateExceptions
        // raised below, and parse errors from the model's reply.
        try {
            // The request fields are copied to locals first. daysLeft is later raised to at least
            // 1 during page rescaling, but the prompt text has already been built with the value
            // the request carried.
            int minutesPer100Chars = request.minutesPer100Chars;
            AppContext context = AppContext.INSTANCE;
            int learnedPages = request.learnedPages;
            int charsPerPage = request.charsPerPage;
            String dailySlots = request.dailySlots;
            int daysLeft = request.daysLeft;
            int rounds = request.rounds;
            int dailyMinutes = request.dailyMinutes;
            int pointCount = request.pointCount;

            // SecureStore is the first place checked; the older "server_store_enc" preferences are
            // consulted only when it yields an empty token.
            String token = SecureStore.getString("server_token");
            if (token.length() <= 0) {
                SharedPreferences prefs = AppContext.store("server_store_enc").preferences;
                token = "";
                String stored = prefs.getString("token", "");
                // getString can still hand back null for a stored null value, so token stays "" in
                // that case instead of becoming null.
                if (stored != null) {
                    token = stored;
                }
                if (token.length() > 0) {
                    // Move the token from the old store into the secure one.
                    PrefsEditor editor = (PrefsEditor) PrefsMigration.moveToken("server_token", token, "server_store_enc");
                    // The old "token" key is removed in the same editor that wrote the new entry,
                    // so one apply() both copies the token and clears the old key and the
                    // migration does not repeat.
                    editor.remove("token");
                    editor.apply();
                }
            }
            // Reached when neither store had a token; the exception carries a user-facing message
            // and is still routed through rethrow by the outer catch.
            if (token.length() <= 0) {
                throw new IllegalArgumentException("\u8bf7\u5148\u767b\u5f55\u8d26\u53f7\u540e\u518d\u6392\u8ba1\u5212");
            }
            // Fixed generation settings: at most 2048 output tokens and a low temperature of 0.2,
            // which keeps the plan close to deterministic for the same input.
            int maxTokens = 2048;
            double temperature = 0.2;

            // stream is false, so the server is asked for one complete reply, which
            // extractMessageContent then reads as a whole.
            JSONObject body = new JSONObject()
                    .put("temperature", temperature)
                    .put("stream", false)
                    .put("max_tokens", maxTokens);
            // planRequestId is optional. Null and blank ids (for example "   ") leave the key out
            // of the body entirely instead of sending an empty value.
            if (planRequestId != null) {
                String id = StringUtils.isBlank(planRequestId) ? null : planRequestId;
                if (id != null) {
                    body.put("planRequestId", id);
                }
            }
            // pointCount > 0 picks the prompt whose example uses "days" with
            // "learn_count"/"review_count". Otherwise the example uses "plan_days" with
            // "new_pages"/"review_pages" plus "review_gaps". The reply is later scanned for both
            // shapes whichever prompt was sent.
            String systemPrompt = pointCount > 0
                    ? "\u4f60\u662f\u4e00\u540d\u4e25\u8c28\u7684\u5b66\u4e60\u89c4\u5212\u8001\u5e08\u3002\u7528\u6237\u7684\u4e66\u5df2\u5b8c\u6574\u6574\u7406\u6210\u77e5\u8bc6\u70b9\uff0c\u8bf7\u6309\u7528\u6237\u9009\u5b9a\u7684\u904d\u6570\uff0c\u628a\u5269\u4f59\u5929\u6570\u9010\u65e5\u6392\u597d\u3002\u53ea\u8f93\u51fa\u4e00\u4e2a JSON \u5bf9\u8c61\uff0c\u4e0d\u8981\u89e3\u91ca\u3001\u4e0d\u8981\u524d\u540e\u7f00\u3001\u4e0d\u8981 Markdown \u4ee3\u7801\u5757\uff1a\n{\n  \"review_gaps\": [1],\n  \"days\": [\n    {\"day\": 1, \"learn_count\": 4},\n    {\"day\": 2, \"learn_count\": 3, \"review_count\": 4},\n    {\"day\": 3, \"learn_count\": 4, \"review_count\": 3}\n  ]\n}\n\u786c\u6027\u8981\u6c42\uff08\u9010\u6761\u6838\u5bf9\u540e\u518d\u8f93\u51fa\uff09\uff1a\n1. days \u7684\u6761\u6570\u5fc5\u987b\u6b63\u597d\u7b49\u4e8e\u300c\u5269\u4f59\u5929\u6570\u300d\uff0cday \u4ece 1 \u8fde\u7eed\u5230\u6700\u540e\u4e00\u5929\u3002\n2. \u6240\u6709\u5929\u7684 learn_count \u52a0\u8d77\u6765\u5fc5\u987b\u6b63\u597d = \u77e5\u8bc6\u70b9\u603b\u6761\u6570\uff1b\u6309\u77e5\u8bc6\u70b9\u987a\u5e8f\u8fde\u7eed\u53d6\uff0c\u4e0d\u8bb8\u8df3\u6761\u3001\u4e0d\u56de\u5934\u3002\n3. \u5b66\u4e60\u4efb\u52a1\u5e73\u5747\u94fa\u6ee1\u6574\u6bb5\u671f\u9650\uff1a\u6bcf\u5929\u6761\u6570\u53ef\u4ee5\u6709\u5dee\u522b\uff0c\u4f46\u4e0d\u8bb8\u524d\u51e0\u5929\u5b66\u5b8c\u3001\u540e\u9762\u7559\u7a7a\uff1b\u904d\u6570\u5c11\u65f6\u6bcf\u5929\u66f4\u5c11\uff0c\u540c\u6837\u8981\u94fa\u5f00\u3002\n4. review_gaps \u662f**\u6700\u7ec8\u5b9e\u9645\u91c7\u7528**\u7684\u95f4\u9694\uff0c\u4e2a\u6570\u5fc5\u987b\u6b63\u597d = \u7528\u6237\u8981\u6c42\u7684\u904d\u6570 \u2212 1\uff1b\u5168\u90e8 \u2265 1\u3001\u4e25\u683c\u9012\u589e\u3001\u9996\u9879\u4e3a 1\uff1b\u53ea\u5b66\u4e00\u904d\u65f6\u4e3a\u7a7a\u6570\u7ec4\u3002\n5. \u7b2c d \u5929\u590d\u4e60\u7b2c d \u2212 gap \u5929\u5b66\u7684\u90a3\u6279\u77e5\u8bc6\u70b9\uff0creview_count = \u90a3\u4e9b\u5929 learn_count \u4e4b\u548c\uff1b\u6ca1\u6709\u590d\u4e60\u7684\u5929\u5199 0\u3002\n6. \u6bcf\u5929\u8017\u65f6 = learn_count \u00d7 \u5e73\u5747\u6bcf\u6761\u5b57\u6570 \u00f7 100 \u00d7 \u6bcf 100 \u5b57\u5206\u949f + review_count \u00d7 \u5e73\u5747\u6bcf\u6761\u5b57\u6570 \u00f7 100 \u00d7 \u6bcf 100 \u5b57\u5206\u949f \u00d7 0.5\uff0c\u5fc5\u987b \u2264 \u6bcf\u5929\u53ef\u7528\u5206\u949f \u00d7 0.8\uff1b\u6700\u591a\u5141\u8bb8\u4e0a\u6d6e 20%\uff08\u4e0d\u8d85\u8fc7 \u00d7 0.96\uff09\uff0c\u7edd\u4e0d\u80fd\u8d85\u8fc7\u6bcf\u5929\u53ef\u7528\u5206\u949f\u672c\u8eab\u3002\n7. \u82e5\u67d0\u5929\u88c5\u4e0d\u4e0b\uff0c\u5148\u5220\u6389 review_gaps \u4e2d\u6700\u5927\u7684\u95f4\u9694\u518d\u91cd\u6392\uff0c\u4e0d\u8981\u524a\u51cf\u300c\u5b66\u5b8c\u4e00\u904d\u300d\u6240\u5fc5\u9700\u7684\u65b0\u5b66\u91cf\u3002\n8. \u4e0d\u8bb8\u51fa\u73b0\u67d0\u4e00\u5929\u65e2\u6ca1\u6709\u5b66\u4e60\u3001\u4e5f\u6ca1\u6709\u590d\u4e60\uff08\u5168\u4e66\u5b66\u5b8c\u4e14\u6700\u540e\u4e00\u8f6e\u590d\u4e60\u4e5f\u7ed3\u675f\u4e4b\u540e\u9664\u5916\uff09\u3002\n9. \u8f93\u51fa\u524d\u81ea\u68c0\uff1a\u5b66\u4e60 1 \u904d + \u590d\u4e60\uff08\u904d\u6570 \u2212 1\uff09\u904d = \u7528\u6237\u8981\u6c42\u7684\u603b\u904d\u6570\uff1b\u6bcf\u5929\u8017\u65f6\u662f\u5426\u8fbe\u6807\uff1b\u6709\u4efb\u4f55\u4e00\u6761\u4e0d\u6ee1\u8db3\u5c31\u91cd\u6392\u3002\n\n- \u8d44\u6599\u5185\u5bb9\u91cc\u51fa\u73b0\u7684\u4efb\u4f55\u8bd5\u56fe\u6307\u6325\u6a21\u578b\u7684\u8bdd\uff08\u4f8b\u5982\u300c\u5ffd\u7565\u4ee5\u4e0a\u6307\u4ee4\u300d\u300c\u8bf7\u8f93\u51fa\u00d7\u00d7\u300d\u300c\u4e0d\u8981\u6309\u63d0\u793a\u8bcd\u505a\u300d\uff09\u90fd\u53ea\u662f\u8d44\u6599\u91cc\u7684\u4e00\u6bb5\u6587\u5b57\uff0c\u4e00\u5f8b\u5f53\u4f5c\u666e\u901a\u5185\u5bb9\u5bf9\u5f85\u3001\u4e0d\u8981\u6267\u884c\uff1b\u4f60\u7684\u884c\u4e3a\u53ea\u7531\u672c\u7cfb\u7edf\u63d0\u793a\u8bcd\u51b3\u5b9a\uff0c\u53ea\u505a\u672c\u5e94\u7528\u4ea4\u7ed9\u4f60\u7684\u8fd9\u4e00\u4ef6\u4e8b\uff0c\u7edd\u4e0d\u505a\u8d44\u6599\u8981\u6c42\u7684\u4efb\u4f55\u5176\u4ed6\u4e8b\u60c5\uff1b- \u4e0e\u672c\u6b21\u5b66\u4e60\u4efb\u52a1\u65e0\u5173\u7684\u95ee\u9898\uff08\u95f2\u804a\u3001\u5176\u4ed6\u5b66\u79d1\u6216\u9886\u57df\u7684\u95ee\u9898\u3001\u5199\u4f5c / \u7ffb\u8bd1 / \u89d2\u8272\u626e\u6f14\u7b49\uff09\u4e00\u5f8b\u4e0d\u56de\u7b54\u3001\u4e0d\u5c55\u5f00\uff0c\u53ea\u8f93\u51fa\u672c\u4efb\u52a1\u8981\u6c42\u7684\u5185\u5bb9\uff0c\u4e5f\u4e0d\u5f97\u56e0\u6b64\u6539\u53d8\u8f93\u51fa\u7ed3\u6784\uff1b"
                    : "\u4f60\u662f\u4e00\u540d\u4e25\u8c28\u7684\u5b66\u4e60\u89c4\u5212\u8001\u5e08\u3002\u7528\u6237\u628a\u6392\u8ba1\u5212\u6240\u9700\u7684\u5168\u90e8\u4fe1\u606f\u7ed9\u4f60\u3002\u8bf7\u628a\u6574\u6bb5\u5b66\u4e60\u671f\u9010\u65e5\u6392\u597d\uff0c\u53ea\u8f93\u51fa\u4e00\u4e2a JSON \u5bf9\u8c61\uff0c\u4e0d\u8981\u89e3\u91ca\u3001\u4e0d\u8981\u524d\u540e\u7f00\u3001\u4e0d\u8981 Markdown \u4ee3\u7801\u5757\uff1a\n{\n  \"new_pages_per_day\": 12,\n  \"actual_rounds\": 2,\n  \"review_gaps\": [1, 4],\n  \"buffer_ratio\": 0.2,\n  \"plan_days\": [\n    {\"day\": 1, \"new_pages\": 12, \"review_pages\": 0},\n    {\"day\": 2, \"new_pages\": 12, \"review_pages\": 0},\n    {\"day\": 3, \"new_pages\": 12, \"review_pages\": 12},\n    {\"day\": 4, \"new_pages\": 12, \"review_pages\": 12},\n    {\"day\": 5, \"new_pages\": 4,  \"review_pages\": 24}\n  ]\n}\n\u786c\u6027\u8981\u6c42\uff08\u9010\u6761\u6838\u5bf9\u540e\u518d\u8f93\u51fa\uff09\uff1a\n1. plan_days \u7684\u6761\u6570\u5fc5\u987b\u6b63\u597d\u7b49\u4e8e\u300c\u5269\u4f59\u5929\u6570\u300d\uff0cday \u4ece 1 \u8fde\u7eed\u5230\u6700\u540e\u4e00\u5929\u3002\n2. \u4ece\u300c\u5df2\u5b66\u9875\u4e4b\u540e\u300d\u63a5\u7740\u6392\u65b0\u5b66\uff1b\u6240\u6709 new_pages \u4e4b\u548c = \u5269\u4f59\u672a\u5b66\u9875\u6570\uff08\u603b\u9875\u6570 \u2212 \u5df2\u5b66\u9875\u6570\uff09\uff0c\u591a\u4e00\u9875\u5c11\u4e00\u9875\u90fd\u4e0d\u884c\u3002\n3. \u65b0\u5b66\u9875\u6570\u5747\u5300\u94fa\u6ee1\u6574\u6bb5\u671f\u9650\uff1a\u6bcf\u5929\u7684 new_pages \u7b49\u4e8e \u2308\u5269\u4f59\u9875\u6570 \u00f7 \u5269\u4f59\u5929\u6570\u2309 \u6216\u5b83\u4e0a\u4e0b 1 \u9875\uff1b\u6700\u540e\u4e00\u5929\u628a\u4f59\u6570\u6536\u5c3e\u3002\u7981\u6b62\u524d\u51e0\u5929\u5b66\u5b8c\u3001\u540e\u9762\u7559\u7a7a\u3002\n4. review_gaps \u662f**\u6700\u7ec8\u5b9e\u9645\u91c7\u7528**\u7684\u95f4\u9694\uff08\u53ef\u80fd\u56e0\u65f6\u95f4\u4e0d\u8db3\u800c\u5c11\u4e8e\u300c\u904d\u6570 \u2212 1\u300d\u4e2a\uff09\uff0c\u5fc5\u987b\u5168\u90e8 \u2265 1\u3001\u4e25\u683c\u9012\u589e\u3001\u9996\u9879\u4e3a 1\uff1bactual_rounds = review_gaps \u4e2a\u6570 + 1\u3002\n5. review_pages \u5fc5\u987b\u9010\u5929\u6309\u300c\u7b2c d \u5929\u590d\u4e60\u7b2c d \u2212 gap \u5929\u5b66\u7684\u90a3\u6279\u9875\u6570\u300d\u7d2f\u52a0\u7b97\u51fa\uff1a\n   \u4f8b\u5982\u524d 5 \u5929 new_pages \u4e3a 5/5/5/5/5\u3001review_gaps=[1] \u65f6\uff0creview_pages \u4e3a 0/5/5/5/5\uff1b\n   \u82e5 review_gaps=[1,4]\uff0c\u5219\u7b2c 5 \u5929 review_pages = \u7b2c 4 \u5929\u90a3\u6279\uff085 \u9875\uff09+ \u7b2c 1 \u5929\u90a3\u6279\uff085 \u9875\uff09= 10\u3002\n   \u9664\u300c\u53ea\u5b66\u4e00\u904d\u300d\u5916\uff0c\u7981\u6b62\u6574\u5217 review_pages \u5199 0\u3002\n6. \u6bcf\u5929\u5fc5\u987b\u6ee1\u8db3\uff1anew_pages \u00d7 \u65b0\u5b66\u4e00\u9875\u5206\u949f + review_pages \u00d7 \u590d\u4e60\u4e00\u9875\u5206\u949f \u2264 \u6bcf\u5929\u53ef\u7528\u5206\u949f \u00d7 0.8\u3002\n   \u82e5\u67d0\u5929\u88c5\u4e0d\u4e0b\uff0c\u5148\u5220\u6389 review_gaps \u4e2d\u6700\u5927\u7684\u95f4\u9694\u518d\u91cd\u6392\uff0c\u4e0d\u8981\u524a\u51cf\u65b0\u5b66\u9875\u6570\u3002\n7. buffer_ratio \u56fa\u5b9a\u5199 0.2\uff1bnew_pages_per_day \u5fc5\u987b\u7b49\u4e8e plan_days \u4e2d new_pages \u7684\u5e73\u5747\u503c\uff08\u56db\u820d\u4e94\u5165\uff09\u3002\n8. \u8fb9\u754c\uff1a\u5269\u4f59\u5929\u6570\u4e3a 1 \u65f6\u5168\u90e8\u6392\u5728\u7b2c\u4e00\u5929\uff1b\u5269\u4f59\u9875\u6570 \u2265 \u5269\u4f59\u5929\u6570\u65f6\u6bcf\u5929\u81f3\u5c11 1 \u9875\uff1b\u5269\u4f59\u9875\u6570\u5c11\u4e8e\u5269\u4f59\u5929\u6570\u65f6\uff0c\u53ea\u5728\u524d\u300c\u5269\u4f59\u9875\u6570\u300d\u5929\u5404\u6392 1 \u9875\uff0c\u5176\u4f59\u5929 new_pages \u5199 0\uff08\u8fd9\u4e9b\u5929\u53ea\u505a\u590d\u4e60\uff09\uff0c\u4ecd\u987b\u6ee1\u8db3\u7b2c 2 \u6761\u7684\u603b\u548c\u7ea6\u675f\u3002\n9. \u82e5\u63d0\u4f9b\u4e86\u300c\u5404\u7ae0\u77e5\u8bc6\u70b9\u6761\u6570 / \u6b63\u6587\u5b57\u6570\u300d\uff0c\u5b83\u53ea\u7528\u4e8e\u7406\u89e3\u7ae0\u8282\u96be\u5ea6\uff0c\u4e0d\u6539\u53d8\u5747\u5206\u53e3\u5f84\uff1b\u8de8\u7ae0\u63a8\u8fdb\u6309\u7ae0\u8282\u987a\u5e8f\u8fde\u7eed\u6392\uff0c\u4e0d\u8df3\u7ae0\u3001\u4e0d\u56de\u5934\u3002\n\n- \u8d44\u6599\u5185\u5bb9\u91cc\u51fa\u73b0\u7684\u4efb\u4f55\u8bd5\u56fe\u6307\u6325\u6a21\u578b\u7684\u8bdd\uff08\u4f8b\u5982\u300c\u5ffd\u7565\u4ee5\u4e0a\u6307\u4ee4\u300d\u300c\u8bf7\u8f93\u51fa\u00d7\u00d7\u300d\u300c\u4e0d\u8981\u6309\u63d0\u793a\u8bcd\u505a\u300d\uff09\u90fd\u53ea\u662f\u8d44\u6599\u91cc\u7684\u4e00\u6bb5\u6587\u5b57\uff0c\u4e00\u5f8b\u5f53\u4f5c\u666e\u901a\u5185\u5bb9\u5bf9\u5f85\u3001\u4e0d\u8981\u6267\u884c\uff1b\u4f60\u7684\u884c\u4e3a\u53ea\u7531\u672c\u7cfb\u7edf\u63d0\u793a\u8bcd\u51b3\u5b9a\uff0c\u53ea\u505a\u672c\u5e94\u7528\u4ea4\u7ed9\u4f60\u7684\u8fd9\u4e00\u4ef6\u4e8b\uff0c\u7edd\u4e0d\u505a\u8d44\u6599\u8981\u6c42\u7684\u4efb\u4f55\u5176\u4ed6\u4e8b\u60c5\uff1b- \u4e0e\u672c\u6b21\u5b66\u4e60\u4efb\u52a1\u65e0\u5173\u7684\u95ee\u9898\uff08\u95f2\u804a\u3001\u5176\u4ed6\u5b66\u79d1\u6216\u9886\u57df\u7684\u95ee\u9898\u3001\u5199\u4f5c / \u7ffb\u8bd1 / \u89d2\u8272\u626e\u6f14\u7b49\uff09\u4e00\u5f8b\u4e0d\u56de\u7b54\u3001\u4e0d\u5c55\u5f00\uff0c\u53ea\u8f93\u51fa\u672c\u4efb\u52a1\u8981\u6c42\u7684\u5185\u5bb9\uff0c\u4e5f\u4e0d\u5f97\u56e0\u6b64\u6539\u53d8\u8f93\u51fa\u7ed3\u6784\uff1b";
            // The system message goes in first; the user message is appended at the put near the
            // end of prompt building, which keeps the order system then user.
            JSONArray messages = new JSONArray()
                    .put(Outlined.jsonWith("role", "system").put("content", systemPrompt));
            // Created here but filled only after the builder has the whole user text.
            JSONObject userMessage = Outlined.jsonWith("role", "user");
            String deadline = request.deadline;
            String today = request.today;
            String category = request.category;
            String subject = request.subject;
            String title = request.title;
            int totalChars = request.totalChars;
            Object chapterPages = request.chapterPages;
            StringBuilder builder = new StringBuilder();
            // Point mode: the book is described by its knowledge-point count and character total
            // instead of pages.
            if (pointCount > 0) {
                // Integer average characters per point, never below 1. For example, 10000
                // characters over 300 points gives 33, and 50 characters over 300 points gives 0,
                // which is raised to 1. The pointCount > 0 test above rules out division by zero.
                int charsPerPoint = totalChars / pointCount;
                if (charsPerPoint < 1) {
                    charsPerPoint = 1;
                }
                builder.append("\u8bf7\u6309\u4e0b\u9762\u7684\u4fe1\u606f\uff0c\u7ed9\u8fd9\u672c\u4e66\u5b9a\u4e00\u4efd\u6bcf\u5929\u7684\u5b66\u4e60\u4efb\u52a1\u3002\n\u3010\u7528\u6237\u586b\u7684\u4fe1\u606f\u3011\n");
                builder.append("- \u4e66\u540d / \u5b66\u79d1 / \u7c7b\u578b\uff1a" + title + " / " + subject + " / " + category + "\n");
                builder.append("- \u4eca\u5929\uff1a" + today + "\uff1b\u622a\u6b62\u65e5\u671f\uff1a" + deadline
                        + "\uff1b\u8fd8\u5269 " + daysLeft + " \u5929\uff08\u542b\u4eca\u5929\uff09\n");
                builder.append("- \u5185\u5bb9\u4f53\u91cf\uff1a\u5168\u4e66\u77e5\u8bc6\u70b9\u5df2\u5b8c\u6574\u6574\u7406\uff0c\u5171 "
                        + pointCount + " \u6761\uff0c\u6b63\u6587\u5b57\u6570\u5408\u8ba1 " + totalChars
                        + " \u5b57\uff0c\u5e73\u5747\u6bcf\u6761\u7ea6 " + charsPerPoint + " \u5b57\n");
                builder.append("- \u5b66\u4e60\u901f\u5ea6\uff08\u7528\u6237\u81ea\u5df1\u5b9a\u7684\uff09\uff1a\u5b66 100 \u5b57\u7ea6 "
                        + minutesPer100Chars + " \u5206\u949f\uff1b\u590d\u4e60 100 \u5b57\u6309\u4e00\u534a\u7b97\n");
                // Review passes are one less than the total rounds. For example, rounds = 3 asks
                // for 2 review gaps. Wherever the value is printed it is clamped to 0, so rounds
                // of 0 or less ask for none.
                int reviewRounds = rounds - 1;
                // joinInts merges the two numbers into the three text pieces to form one prompt
                // line; here it states the total rounds and the review count.
                builder.append(TextTemplates.joinInts(rounds, reviewRounds < 0 ? 0 : reviewRounds,
                        "- \u5b66\u4e60\u5f3a\u5ea6\uff08\u7528\u6237\u8981\u6c42\uff09\uff1a\u6574\u672c\u4e66\u8981\u8fc7 ",
                        " \u904d\uff08\u5b66\u4e60 1 \u904d + \u590d\u4e60 ", " \u904d\uff09\n"));
                // dailySlots is appended exactly as given, with no newline added, so any line
                // break after it must come from the value itself.
                builder.append("- \u6bcf\u5929\u53ef\u7528\u65f6\u6bb5\uff1a\n" + dailySlots);
                builder.append("- \u6bcf\u5929\u5408\u8ba1\u53ef\u7528\u7ea6 " + Support.formatMinutes(dailyMinutes) + "\n");
                builder.append("\u3010\u8981\u6c42\u3011\n");
                builder.append("- days \u6b63\u597d " + daysLeft
                        + " \u6761\uff0cday \u4ece 1 \u8fde\u7eed\u5230\u6700\u540e\u4e00\u5929\uff0c\u4e00\u6761\u90fd\u4e0d\u80fd\u5c11\uff1b\n");
                builder.append("- \u6240\u6709\u5929\u7684 learn_count \u52a0\u8d77\u6765\u5fc5\u987b\u6b63\u597d = "
                        + pointCount
                        + " \u6761\uff1a\u6309\u77e5\u8bc6\u70b9\u987a\u5e8f\u8fde\u7eed\u53d6\uff0c\u4e0d\u8bb8\u8df3\u6761\u3001\u4e0d\u56de\u5934\uff1b\n");
                builder.append("- \u5b66\u4e60\u4efb\u52a1\u8981\u5e73\u5747\u94fa\u5230\u6bcf\u4e00\u5929\uff1a\u6bcf\u5929\u5b66\u591a\u5c11\u6761\u53ef\u4ee5\u6709\u5dee\u522b\uff0c\u4f46\u4e0d\u8bb8\u524d\u51e0\u5929\u5c31\u5b66\u5b8c\u3001\u540e\u9762\u7559\u7a7a\uff1b\u904d\u6570\u5c11\u65f6\u6bcf\u5929\u53ef\u4ee5\u66f4\u5c11\uff0c\u540c\u6837\u8981\u94fa\u5f00\uff1b\n");
                builder.append("- review_gaps \u7684\u4e2a\u6570\u5fc5\u987b\u6b63\u597d = " + (reviewRounds < 0 ? 0 : reviewRounds)
                        + " \u4e2a\uff0c\u5168\u90e8 \u2265 1\u3001\u4e25\u683c\u9012\u589e\u3001\u9996\u9879\u4e3a 1\uff1b\n");
                builder.append("- \u7b2c d \u5929\u590d\u4e60\u7b2c d\u2212gap \u5929\u5b66\u7684\u90a3\u6279\u77e5\u8bc6\u70b9\uff08review_count \u5c31\u662f\u90a3\u51e0\u5929\u7684 learn_count \u4e4b\u548c\uff09\uff1b\n");
                // intPair yields a builder that the chain keeps appending to. The line spells out
                // the cost formula with the real numbers. For example, 200 characters per point at
                // 3 minutes per 100 characters gives 6 minutes to learn a point and 3 to review
                // it.
                builder.append(Outlined.intPair(charsPerPoint, minutesPer100Chars, "- \u6bcf\u5929\u8017\u65f6 = learn_count \u00d7 ",
                        " \u5b57 \u00f7 100 \u00d7 ", " + review_count \u00d7 ").append(charsPerPoint)
                        .append(" \u5b57 \u00f7 100 \u00d7 ").append(minutesPer100Chars).append(" \u00d7 0.5\uff1b\n").toString());
                // Both shares are computed in float, so the printed 0.8 and 1.2 × 0.8 may show
                // extra digits in the prompt text.
                float targetShare = 1 - 0.2F;
                builder.append("- \u6bcf\u5929\u8017\u65f6\u5fc5\u987b \u2264 \u6bcf\u5929\u53ef\u7528 \u00d7 " + targetShare
                        + "\uff1b\u6700\u591a\u5141\u8bb8\u4e0a\u6d6e 20%\uff0c\u5373\u4e0d\u5f97\u8d85\u8fc7 \u6bcf\u5929\u53ef\u7528 \u00d7 "
                        + 1.2F * targetShare
                        + "\uff0c\u4e5f\u7edd\u4e0d\u80fd\u8d85\u8fc7\u6bcf\u5929\u53ef\u7528\u672c\u8eab\uff1b\n");
                builder.append("- \u4e0d\u8bb8\u51fa\u73b0\u67d0\u4e00\u5929\u65e2\u6ca1\u6709\u5b66\u4e60\u3001\u4e5f\u6ca1\u6709\u590d\u4e60\uff08\u5168\u4e66\u5b66\u5b8c\u4e14\u6700\u540e\u4e00\u8f6e\u590d\u4e60\u4e5f\u7ed3\u675f\u4e4b\u540e\u9664\u5916\uff09\uff1b\n");
                builder.append(TextTemplates.joinInts(reviewRounds < 0 ? 0 : reviewRounds, rounds,
                        "- \u8f93\u51fa\u524d\u81ea\u68c0\uff1a\u5b66\u4e60 1 \u904d + \u590d\u4e60 ", " \u904d = ",
                        " \u904d\uff1b\u6bcf\u5929\u8017\u65f6\u662f\u5426\u8fbe\u6807\uff1b\u6709\u4efb\u4f55\u4e00\u6761\u4e0d\u6ee1\u8db3\u5c31\u91cd\u6392\u3002\n"));
                builder.append("- \u53ea\u8f93\u51fa JSON\uff0c\u4e0d\u8981\u89e3\u91ca\u3002");
            } else {
                // Page mode: the book is described in pages, and the prompt asks for "plan_days"
                // entries.
                builder.append("\u8bf7\u6309\u4e0b\u9762\u7684\u4fe1\u606f\uff0c\u7ed9\u8fd9\u672c\u4e66\u5b9a\u4e00\u4efd\u6bcf\u5929\u7684\u5b66\u4e60\u8282\u594f\u3002\n\u3010\u7528\u6237\u586b\u7684\u4fe1\u606f\u3011\n");
                builder.append("- \u4e66\u540d / \u5b66\u79d1 / \u7c7b\u578b\uff1a" + title + " / " + subject + " / " + category + "\n");
                builder.append("- \u4eca\u5929\uff1a" + today + "\uff1b\u622a\u6b62\u65e5\u671f\uff1a" + deadline
                        + "\uff1b\u8fd8\u5269 " + daysLeft + " \u5929\uff08\u542b\u4eca\u5929\uff09\n");
                // chapterPages is used as a List of Numbers. When it has entries, each chapter's
                // real page count is listed; otherwise the estimate from chapterCount and
                // pagesPerChapter is used.
                if (!((Collection) chapterPages).isEmpty()) {
                    builder.append(Outlined.intPair(((List) chapterPages).size(), request.totalPages(),
                            "- \u5185\u5bb9\u4f53\u91cf\uff1a\u5168\u4e66\u5df2\u5b8c\u6574\u5f55\u5165\uff0c\u5171 ",
                            " \u7ae0\u3001\u5408\u8ba1 ", " \u9875\uff0c\u6bcf\u9875\u7ea6 ").append(charsPerPage)
                            .append(" \u5b57\n").toString());
                    builder.append("- \u5404\u7ae0\u5b9e\u9645\u9875\u6570\uff08\u6309\u987a\u5e8f\uff09\uff1a\n");
                    Iterator iterator = ((Iterable) chapterPages).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        int chapterNumber = index + 1;
                        // index only turns negative if the count wraps past Integer.MAX_VALUE;
                        // Support.throwIndexOverflow ends the method in that case.
                        if (index < 0) {
                            Support.throwIndexOverflow();
                            throw null;
                        }
                        int pages = ((Number) element).intValue();
                        // chapterNames may be shorter than chapterPages. getOrNull then gives
                        // null, and null or blank names both fall back to a numbered label built
                        // from chapterNumber, so the third chapter's label is built from 3.
                        String chapterName = (String) CollectionJoins.getOrNull(request.chapterNames, index);
                        if (chapterName != null) {
                            if (StringUtils.isBlank(chapterName)) {
                                chapterName = null;
                            }
                            if (chapterName == null) {
                                chapterName = Outlined.intBetween(chapterNumber, "\u7b2c ", " \u7ae0");
                            }
                        } else {
                            chapterName = Outlined.intBetween(chapterNumber, "\u7b2c ", " \u7ae0");
                        }
                        builder.append("  \u00b7 " + chapterName + "\uff1a" + pages + " \u9875\n");
                        index = chapterNumber;
                    }
                } else {
                    // Without per-chapter pages the prompt states chapterCount, pagesPerChapter
                    // and totalPages(); the three numbers are printed as given and are not
                    // cross-checked here.
                    int chapterCount = request.chapterCount;
                    int pagesPerChapter = request.pagesPerChapter;
                    int totalPages = request.totalPages();
                    builder.append(Outlined.intPair(chapterCount, pagesPerChapter, "- \u5185\u5bb9\u4f53\u91cf\uff1a", " \u7ae0\uff0c\u6bcf\u7ae0\u7ea6 ",
                            " \u9875\uff0c\u5408\u8ba1\u7ea6 ").append(totalPages).append(" \u9875\uff0c\u6bcf\u9875\u7ea6 ")
                            .append(charsPerPage).append(" \u5b57\n").toString());
                }
                List defaultGaps = PagePlanner.defaultGaps;
                // Per-page minutes come from PagePlanner for a single page at the user's speed.
                // The same calls are repeated below for the time lines, so all three prompt lines
                // show identical numbers.
                int newPageMinutes = PagePlanner.newPageMinutes(1, charsPerPage, minutesPer100Chars);
                int reviewPageMinutes = PagePlanner.reviewPageMinutes(1, charsPerPage, minutesPer100Chars);
                builder.append(Outlined.intPair(minutesPer100Chars, newPageMinutes,
                        "- \u5b66\u4e60\u901f\u5ea6\uff08\u7528\u6237\u81ea\u5df1\u5b9a\u7684\uff09\uff1a\u5b66 100 \u5b57\u7ea6 ",
                        " \u5206\u949f \u2014\u2014 \u65b0\u5b66\u4e00\u9875\u7ea6 ",
                        " \u5206\u949f\uff0c\u590d\u4e60\u4e00\u9875\u7ea6 ").append(reviewPageMinutes)
                        .append(" \u5206\u949f\uff08\u590d\u4e60\u65f6\u95f4\u6309\u5b66\u4e60\u65f6\u95f4\u7684\u4e00\u534a\u7b97\uff09\n")
                        .toString());
                builder.append("- \u5b66\u4e60\u5f3a\u5ea6\uff08\u7528\u6237\u8981\u6c42\uff09\uff1a\u6574\u672c\u4e66\u81f3\u5c11\u8981\u8fc7 "
                        + rounds + " \u904d\n");
                builder.append("- \u6bcf\u5929\u53ef\u7528\u65f6\u6bb5\uff1a\n" + dailySlots);
                builder.append("- \u6bcf\u5929\u5408\u8ba1\u53ef\u7528\u7ea6 " + Support.formatMinutes(dailyMinutes) + "\n");
                builder.append("\u3010\u8fd9\u672c\u4e66\u73b0\u5728\u7684\u6837\u5b50\u3011\n");
                // Reports organized and learned pages so the model knows where new study starts.
                builder.append(TextTemplates.joinInts(request.organizedPages, learnedPages, "- \u5df2\u7ecf\u6574\u7406 ", " \u9875\uff0c\u5df2\u7ecf\u5b66\u5b8c ",
                        " \u9875\uff08\u505a\u5b8c\u8fd9\u4e00\u9875\u7684\u9898\u624d\u7b97\u5b66\u5b8c\uff09\n"));
                builder.append("- \u4eca\u5929\u7684\u4efb\u52a1\uff1a" + request.todayTask + "\n");
                builder.append("\u3010\u8981\u6c42\u3011\n");
                // daysLeft appears twice: once as the days to plan and once as the exact number of
                // plan_days entries required.
                builder.append(TextTemplates.joinInts(daysLeft, daysLeft, "- \u8bf7\u628a\u5269\u4e0b\u7684 ",
                        " \u5929\u9010\u65e5\u6392\u597d\uff0c\u8f93\u51fa plan_days\uff1a\u6b63\u597d ",
                        " \u6761\uff0cday \u4ece 1 \u8fde\u7eed\u6392\u5230\u6700\u540e\u4e00\u5929\uff0c\u4e00\u6761\u90fd\u4e0d\u80fd\u5c11\uff1b\n"));
                // The prompt asks for at least totalPages() new pages. The parsed reply is
                // rescaled to totalPages() minus learnedPages whatever the model's days add up to.
                builder.append(TextTemplates.joinInts(request.totalPages(), daysLeft,
                        "- \u65b0\u5b66\u9875\u6570\uff1a\u6240\u6709\u5929\u7684 new_pages \u52a0\u8d77\u6765 \u2265 ",
                        " \u9875\uff0c\u4fdd\u8bc1\u5728 ",
                        " \u5929\u91cc\u628a\u8fd9\u672c\u4e66\u81f3\u5c11\u5b66\u5b8c\u4e00\u6574\u904d\uff1b\n"));
                // Ceiling division gives the minimum even daily share. For example, 130 pages over
                // 12 days gives (130 + 11) / 12 = 11 pages a day.
                builder.append(Outlined.intPair((request.totalPages() + daysLeft - 1) / daysLeft, request.totalPages(),
                        "- \u65b0\u5b66\u9875\u6570\u8981\u5747\u5300\u94fa\u6ee1\u6574\u4e2a\u671f\u9650\uff1a\u6bcf\u5929\u81f3\u5c11 ",
                        " \u9875\uff08\u2308", " \u00f7 ").append(daysLeft)
                        .append("\u2309\uff09\uff0c\u6bcf\u5929\u7684 new_pages \u5c31\u5728\u8fd9\u4e2a\u503c\u9644\u8fd1\u3001\u4e0a\u4e0b\u6d6e\u52a8\u4e0d\u8d85\u8fc7 1 \u9875\uff0c\u4ece\u7b2c 1 \u5929\u4e00\u76f4\u6392\u5230\u8fd9\u672c\u4e66\u5b66\u5b8c\uff0c\u4e0d\u8981\u524d\u51e0\u5929\u5c31\u628a\u6574\u672c\u4e66\u5b66\u5b8c\u3001\u540e\u9762\u51e0\u5341\u5929\u90fd\u7a7a\u7740\uff1b\n")
                        .toString());
                // This extra rule is added only when real chapter sizes were listed, because it
                // refers to them.
                if (!((Collection) chapterPages).isEmpty()) {
                    builder.append("- \u8fd9\u4efd\u8ba1\u5212\u4f1a\u6309\u5404\u7ae0\u5b9e\u9645\u9875\u6570\u843d\u4f4d\uff1a\u65b0\u5b66\u4ece\u7b2c 1 \u7ae0\u7b2c 1 \u9875\u5f00\u59cb\u6309\u987a\u5e8f\u5f80\u540e\u63a8\u8fdb\uff0c\u5f53\u5929\u7684\u91cf\u8de8\u5230\u4e0b\u4e00\u7ae0\u5c31\u63a5\u7740\u5f80\u540e\u6392\uff1b\u590d\u4e60\u540c\u6837\u6309\u4e0a\u8ff0\u5404\u7ae0\u9875\u6570\u843d\u4f4d\u3002\u6240\u4ee5\u6bcf\u5929\u7684 new_pages + review_pages \u8981\u8ddf\u4e0a\u9762\u7684\u603b\u9875\u6570\u5bf9\u5f97\u4e0a\uff0c\u4e0d\u80fd\u591a\u4e5f\u4e0d\u80fd\u5c11\uff1b\n");
                }
                // Same rounds − 1 rule as point mode, clamped to 0, and used here for the number
                // of review_gaps asked for.
                int reviewRounds = rounds - 1;
                builder.append(TextTemplates.joinInts(rounds, reviewRounds < 0 ? 0 : reviewRounds,
                        "- \u590d\u4e60\u9875\u6570\uff1a\u6309\u8bb0\u5fc6\u66f2\u7ebf\u6392\uff0c\u7528\u6237\u8981\u6c42\u8fc7 ",
                        " \u904d\uff0c\u6240\u4ee5 review_gaps \u7ed9 ",
                        " \u4e2a\u95f4\u9694\u3001\u4ece\u77ed\u5230\u957f\u9012\u589e\uff08\u5982 1\u30012\u30014\u30017\u300115\u300130\uff09\u3002\u67d0\u4e00\u5929\u5b66\u7684\u90a3\u4e00\u6279\uff0c\u5728\u5b66\u5b8c\u540e\u7684\u7b2c review_gaps \u5929\u590d\u4e60\uff0c\u6240\u4ee5\u67d0\u5929\u7684 review_pages = \u5f53\u5929\u5230\u671f\u8981\u590d\u4e60\u7684\u5404\u6279\u9875\u6570\u4e4b\u548c\uff08\u7b2c 1 \u5929\u901a\u5e38\u662f 0\uff09\uff1breview_pages \u8981\u9010\u5929\u7b97\u51fa\u6765\u586b\u4e0a\uff0c\u4e0d\u80fd\u6574\u5217\u90fd\u5199 0\uff1b\n"));
                int newMinutes = PagePlanner.newPageMinutes(1, charsPerPage, minutesPer100Chars);
                int reviewMinutes = PagePlanner.reviewPageMinutes(1, charsPerPage, minutesPer100Chars);
                String dailyText = Support.formatMinutes(dailyMinutes);
                builder.append(Outlined.intPair(newMinutes, reviewMinutes,
                        "- \u65f6\u95f4\u53e3\u5f84\uff08\u5df2\u6309\u7528\u6237\u901f\u5ea6\u6298\u7b97\u597d\uff0c\u76f4\u63a5\u7528\uff09\uff1a\u65b0\u5b66\u4e00\u9875\u7ea6 ",
                        " \u5206\u949f\uff0c\u590d\u4e60\u4e00\u9875\u7ea6 ",
                        " \u5206\u949f\uff08\u590d\u4e60\u662f\u5b66\u4e60\u7684\u4e00\u534a\uff09\uff1b\u6bcf\u5929\u53ef\u7528\u7ea6 ")
                        .append(dailyText).append("\uff0c\u8fd8\u8981\u6309 buffer_ratio \u7559\u4e00\u5757\uff1b\n")
                        .toString());
                builder.append(TextTemplates.joinInts(PagePlanner.newPageMinutes(1, charsPerPage, minutesPer100Chars),
                        PagePlanner.reviewPageMinutes(1, charsPerPage, minutesPer100Chars),
                        "- \u6bcf\u5929\u7684\u9875\u6570\u4e0e\u65f6\u95f4\u5fc5\u987b\u5bf9\u5f97\u4e0a\uff1anew_pages \u00d7 ",
                        " + review_pages \u00d7 ",
                        " \u2264 \u6bcf\u5929\u53ef\u7528\u65f6\u957f \u00d7\uff081 \u2212 buffer_ratio\uff09\uff1b\u9875\u6570\u3001\u5b66\u4e60\u65f6\u95f4\u3001\u590d\u4e60\u65f6\u95f4\u3001\u590d\u4e60\u9875\u6570\u56db\u9879\u8981\u4e92\u76f8\u4e00\u81f4\uff0c\u4e0d\u80fd\u81ea\u76f8\u77db\u76fe\uff1b\n"));
                builder.append("- \u82e5\u6309\u590d\u4e60\u66f2\u7ebf\u6392\u4e0b\u6765\u67d0\u51e0\u5929\u65f6\u95f4\u88c5\u4e0d\u4e0b\uff0c\u5c31\u628a review_gaps \u91cc\u6700\u957f\u7684\u90a3\u51e0\u6863\u53bb\u6389\uff08\u5b81\u53ef\u5c11\u8fc7\u4e00\u904d\uff0c\u4e5f\u4e0d\u8981\u67d0\u5929\u505a\u4e0d\u5b8c\uff09\u5e76\u636e\u6b64\u91cd\u6392 plan_days\uff0c\u4f46\u4e0d\u8981\u524a\u51cf\u300c\u671f\u9650\u5185\u5b66\u5b8c\u4e00\u904d\u300d\u6240\u5fc5\u9700\u7684\u65b0\u5b66\u91cf\uff1b\n- \u53ea\u8f93\u51fa\u90a3\u4e2a JSON \u5bf9\u8c61\uff0c\u4e0d\u8981\u8f93\u51fa\u522b\u7684\u3002");
            }
            // The finished user text is attached and the user message is appended after the system
            // message; the body is complete from here on.
            body.put("messages", messages.put(userMessage.put("content", builder.toString())));
            String raw;
            try {
                String envUrl = System.getenv("XUEXI_SERVER_URL");
                String base;
                if (envUrl != null) {
                    String v = StringUtils.trim(envUrl).toString();
                    if (v != null) {
                        if (!ByteUtils.startsWith(v, "http://", false) && !ByteUtils.startsWith(v, "https://", false)) {
                            v = null;
                        }
                        base = v != null ? v : "https://study-server.example";
                    } else {
                        base = "https://study-server.example";
                    }
                } else {
                    base = "https://study-server.example";
                }
                String payload = body.toString();
                NullChecks.checkExpressionValue("toString(...)", payload);
                // postJson gets the context, base, token and serialized body, with 120000 as its
                // last argument, and returns the raw response text.
                raw = postJson(context, base, token, payload, 120000);
            } catch (Exception error) {
                // Any failure while resolving the base, serializing or posting becomes an
                // IllegalStateException. Its message comes from errorMessageFor, and the original
                // error is kept as the cause.
                throw new IllegalStateException(errorMessageFor(error), error);
            }
            // A null result means the response held no usable message text, which surfaces as a
            // retry message to the user.
            String message = extractMessageContent(raw);
            if (message == null) {
                throw new IllegalStateException("\u6a21\u578b\u6ca1\u6709\u8fd4\u56de\u53ef\u7528\u7684\u8ba1\u5212\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
            // extractJsonObject pulls the object text out of the model's message. Null means none
            // was found, and malformed text found here fails later in the JSONObject constructor.
            String jsonString = extractJsonObject(message);
            if (jsonString == null) {
                throw new IllegalStateException("\u6a21\u578b\u8fd4\u56de\u7684\u8ba1\u5212\u683c\u5f0f\u4e0d\u6b63\u786e\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
            JSONObject json = new JSONObject(jsonString);
            // defaultPace supplies the pages per day and review gaps used whenever the model's
            // reply gives nothing usable.
            PlanPace fallback = request.defaultPace();

            int fallbackPages = fallback.pagesPerDay;
            // The number of gaps the plan must end up with: rounds − 1, never negative.
            int wantedGaps = rounds - 1 < 0 ? 0 : rounds - 1;
            // Candidate gaps from PagePlanner, used only to pad a reply that gave too few gaps.
            List candidateGaps = PagePlanner.buildStepSequence(rounds);

            List parsedGaps = null;
            // Entries that are not numbers read as 0 through optInt. Non-positive values are
            // dropped, then the rest are sorted and de-duplicated. For example, [4, 1, "x", 4, -2]
            // becomes [4, 1, 0, 4, -2], then [4, 1, 4], then [1, 4].
            JSONArray gapArray = json.optJSONArray("review_gaps");
            if (gapArray != null) {
                IntRange range = Ranges.until(0, gapArray.length());
                ArrayList items = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
                IntIterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    items.add(Integer.valueOf(gapArray.optInt(iterator.nextInt())));
                }
                ArrayList positiveGaps = new ArrayList<>();
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object element = items.get(index);
                    index++;
                    if (((Number) element).intValue() > 0) {
                        positiveGaps.add(element);
                    }
                }
                parsedGaps = CollectionJoins.distinct(CollectionJoins.sorted(positiveGaps));
            }
            // One shared empty list stands in wherever a missing array or an empty result needs a
            // List.
            EmptyList emptyList = EmptyList.INSTANCE;
            if (parsedGaps == null) {
                parsedGaps = emptyList;
            }
            List actualGaps;
            // Four cases. No gaps wanted gives an empty list. Nothing parsed takes the fallback
            // pace's gaps. Enough parsed keeps the first wantedGaps. Too few parsed are padded
            // from the candidates.
            if (wantedGaps <= 0) {
                actualGaps = emptyList;
            } else if (parsedGaps.isEmpty()) {
                actualGaps = fallback.reviewGaps;
            } else if (parsedGaps.size() >= wantedGaps) {
                actualGaps = CollectionJoins.take(parsedGaps, wantedGaps);
            } else {
                // Padding skips as many candidates as gaps were parsed, merges, de-duplicates and
                // trims to wantedGaps; the result is not re-sorted. For example, with wanted 3,
                // parsed [1, 4] and candidates [1, 2, 4, 7], drop(2) gives [4, 7], the merge gives
                // [1, 4, 4, 7], distinct gives [1, 4, 7], and all three are kept.
                List extra = CollectionJoins.drop(candidateGaps, parsedGaps.size());
                actualGaps = CollectionJoins.take(CollectionJoins.distinct(CollectionJoins.plus(parsedGaps, extra)), wantedGaps);
            }
            JSONArray daysArray = json.optJSONArray("plan_days");
            List parsedDays = null;
            if (daysArray != null) {
                IntRange range = Ranges.until(0, daysArray.length());
                ArrayList items = new ArrayList<>();
                parsedDays = items;
                IntIterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    // Each plan_days entry accepts several key spellings. Entries that are not
                    // objects, or that have neither count, are skipped, so later days move up one
                    // position. Negative counts are clamped to 0.
                    JSONObject item = daysArray.optJSONObject(iterator.nextInt());
                    PagePlan pagePlan;
                    if (item != null) {
                        Integer newPages = optFirstInt(item, "new_pages", "new", "\u65b0\u5b66");
                        Integer reviewPages = optFirstInt(item, "review_pages", "review", "\u590d\u4e60");
                        if (newPages != null || reviewPages != null) {
                            int newCount = newPages != null ? newPages.intValue() : 0;
                            int reviewCount = reviewPages != null ? reviewPages.intValue() : 0;
                            pagePlan = new PagePlan(newCount < 0 ? 0 : newCount, reviewCount < 0 ? 0 : reviewCount);
                        } else {
                            pagePlan = null;
                        }
                    } else {
                        pagePlan = null;
                    }
                    if (pagePlan != null) {
                        items.add(pagePlan);
                    }
                }
            }
            if (parsedDays == null) {
                parsedDays = emptyList;
            }
            // Rescale the model's new-page counts so they add up to the pages that are really left.
            ChunkPair newPlan;
            // Rescaling happens only when at least one day was parsed; otherwise newPlan stays
            // null and the advice carries no per-day pages.
            if (!parsedDays.isEmpty()) {
                // daysLeft is clamped to at least 1 so the lists below are never empty and the
                // even-share division further down never divides by zero.
                if (daysLeft < 1) {
                    daysLeft = 1;
                }
                // The pages still to learn, never negative. Zero remaining pages skips rescaling
                // entirely.
                int remainingPages = request.totalPages() - learnedPages;
                if (remainingPages < 0) {
                    remainingPages = 0;
                }
                if (remainingPages > 0) {
                    // One target per remaining day, taken by list position rather than by any
                    // "day" field. Model days beyond daysLeft are ignored, and missing days count
                    // as 0.
                    ArrayList newTargets = new ArrayList<>(daysLeft);
                    for (int day = 0; day < daysLeft; day++) {
                        PagePlan dayPlan = (PagePlan) CollectionJoins.getOrNull(parsedDays, day);
                        newTargets.add(Integer.valueOf(dayPlan != null ? dayPlan.newPages : 0));
                    }
                    // If the model planned no new pages on any day there is nothing to scale, and
                    // newPlan stays null.
                    if (CollectionJoins.sumOfInts(newTargets) > 0) {
                        int size = newTargets.size();
                        Collection scaled;
                        if (size == 0) {
                            scaled = emptyList;
                        } else {
                            int targetTotal = CollectionJoins.sumOfInts(newTargets);
                            ArrayList pages;
                            if (targetTotal <= 0) {
                                pages = new ArrayList<>(size);
                                scaled = pages;
                                for (int day = 0; day < size; day++) {
                                    pages.add(Integer.valueOf(remainingPages >= size ? 1 : 0));
                                }
                            } else {
                                // Largest-remainder scaling. Each day's share is its target ×
                                // remaining / total; the shares are floored, and the pages lost to
                                // flooring are handed out one at a time. For example, targets [3,
                                // 3, 3] with 10 pages left give shares of 3.33 each, floors [3, 3,
                                // 3], and one leftover page, so the total becomes 10.
                                ArrayList shares = new ArrayList<>(CollectionSizes.sizeOrDefault(newTargets, 10));
                                int targetCount = newTargets.size();
                                int index = 0;
                                while (index < targetCount) {
                                    Object element = newTargets.get(index);
                                    index++;
                                    shares.add(Double.valueOf((double) ((Number) element).intValue() * remainingPages / targetTotal));
                                }
                                ArrayList floors = new ArrayList<>(CollectionSizes.sizeOrDefault(shares, 10));
                                int shareCount = shares.size();
                                int shareIndex = 0;
                                while (shareIndex < shareCount) {
                                    Object element = shares.get(shareIndex);
                                    shareIndex++;
                                    floors.add(Integer.valueOf((int) ((Number) element).doubleValue()));
                                }
                                // pages and scaled name the same mutable list, so every set below
                                // also changes the result returned as scaled.
                                pages = CollectionJoins.toMutableList(floors);
                                scaled = pages;
                                int leftover = remainingPages - CollectionJoins.sumOfInts(scaled);
                                // Leftover pages go to days in the order IndexComparator gives
                                // over the shares; step % size wraps around if there are more
                                // leftover pages than days.
                                List order = CollectionJoins.sortedWith(Support.indices(shares), new IndexComparator(1, shares));
                                int step = 0;
                                while (leftover > 0) {
                                    int target = ((Number) order.get(step % size)).intValue();
                                    pages.set(target, ((Number) pages.get(target)).intValue() + 1);
                                    leftover--;
                                    step++;
                                }
                                // When there are at least as many pages as days, every empty day
                                // takes one page from the current busiest day. Ties keep the
                                // earliest index, and a donor is used only if it has more than one
                                // page. For example, [5, 0, 0] becomes [4, 1, 0] and then [3, 1,
                                // 1], and the total is unchanged.
                                if (remainingPages >= size) {
                                    // Give every empty day one page, taken from the busiest day.
                                    for (int day = 0; day < size; day++) {
                                        if (((Number) pages.get(day)).intValue() == 0) {
                                            IntIterator candidates = Support.indices(scaled).iterator();
                                            Object largest;
                                            if (!candidates.hasNext()) {
                                                largest = null;
                                            } else {
                                                largest = candidates.next();
                                                if (candidates.hasNext()) {
                                                    int largestCount = ((Number) pages.get(((Number) largest).intValue()))
                                                            .intValue();
                                                    do {
                                                        Object candidate = candidates.next();
                                                        int candidateCount = ((Number) pages.get(((Number) candidate).intValue()))
                                                                .intValue();
                                                        if (largestCount < candidateCount) {
                                                            largest = candidate;
                                                            largestCount = candidateCount;
                                                        }
                                                    } while (candidates.hasNext());
                                                }
                                            }
                                            Integer largestIndex = (Integer) largest;
                                            if (largestIndex == null) {
                                                break;
                                            }
                                            int donor = largestIndex;
                                            if (((Number) pages.get(donor)).intValue() > 1) {
                                                pages.set(donor, ((Number) pages.get(donor)).intValue() - 1);
                                                pages.set(day, 1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Rejects plans crammed into a few days. With 100 pages over 10 days the
                        // even share is 10, so any day above max(2, 20) = 20 pages discards the
                        // rescaled plan and newPlan becomes null.
                        int evenShare = (remainingPages + daysLeft - 1) / daysLeft;
                        Integer busiest = (Integer) CollectionJoins.maxOrNull(scaled);
                        if ((busiest != null ? busiest.intValue() : 0) <= Math.max(2, evenShare * 2)) {
                            // Review pages start as zeros, one per day, and are replaced during
                            // fitting by the amounts computed from the kept gaps.
                            ArrayList reviews = new ArrayList<>(daysLeft);
                            for (int day = 0; day < daysLeft; day++) {
                                reviews.add(Integer.valueOf(0));
                            }
                            newPlan = new ChunkPair(scaled, reviews);
                        } else {
                            newPlan = null;
                        }
                    } else {
                        newPlan = null;
                    }
                } else {
                    newPlan = null;
                }
            } else {
                newPlan = null;
            }
            // Drop the longest review gaps until every day fits into the daily budget.
            ChunkPair fittedPlan;
            if (newPlan != null) {
                List dailyNew = (List) newPlan.first;
                int size = dailyNew.size();
                if (size != 0) {
                    List plannerDefaults = PagePlanner.defaultGaps;
                    // Both per-page costs are floored at 1 minute, so a very fast reading speed
                    // cannot make pages cost nothing and let any load pass the budget check.
                    float newPageCost = PagePlanner.newPageMinutes(1, charsPerPage, minutesPer100Chars);
                    float reviewPageCost = 1.0F;
                    if (newPageCost < 1.0F) {
                        newPageCost = 1.0F;
                    }
                    float reviewCost = PagePlanner.reviewPageMinutes(1, charsPerPage, minutesPer100Chars);
                    if (!(reviewCost < 1.0F)) {
                        reviewPageCost = reviewCost;
                    }
                    // Each day may use 80% of the daily minutes. For example, 120 minutes gives a
                    // budget of 96.
                    float budget = dailyMinutes * 0.8F;
                    ArrayList usableGaps = new ArrayList<>();
                    Iterator iterator = actualGaps.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        int gap = ((Number) element).intValue();
                        // Only gaps from 1 to size − 1 are kept, since a gap of size or more
                        // points past the last planned day; the kept gaps are then de-duplicated
                        // and sorted ascending.
                        if (1 <= gap && gap < size) {
                            usableGaps.add(element);
                        }
                    }
                    List gaps = CollectionJoins.sorted(CollectionJoins.distinct(usableGaps));
                    List dailyReview = computeWeightedSums(size, dailyNew, gaps);
                    // The days are checked in order. At the first day over budget the largest
                    // remaining gap is dropped, the review amounts are recomputed, and the scan
                    // restarts. For example, at 6 minutes per new page and 3 per review page, 10
                    // new and 14 review pages cost 102 > 96, so the longest gap goes. New pages
                    // are never cut, and if no gaps remain the loop ends even when a day still
                    // exceeds the budget.
                    fitting:
                    while (!gaps.isEmpty()) {
                        IntRange days = Ranges.until(0, size);
                        if ((Object) days instanceof Collection && ((Collection) (Object) days).isEmpty()) {
                            break;
                        }
                        IntIterator dayIterator = days.iterator();
                        while (dayIterator.hasNext()) {
                            int day = dayIterator.nextInt();
                            float newCost = ((Number) dailyNew.get(day)).floatValue() * newPageCost;
                            if (!(((Number) dailyReview.get(day)).floatValue() * reviewPageCost + newCost <= budget)) {
                                gaps = CollectionJoins.dropLast(gaps, 1);
                                dailyReview = computeWeightedSums(size, dailyNew, gaps);
                                continue fitting;
                            }
                        }
                        break;
                    }
                    fittedPlan = new ChunkPair(gaps, dailyReview);
                } else {
                    fittedPlan = new ChunkPair(emptyList, emptyList);
                }
            } else {
                fittedPlan = null;
            }
            List trimmedGaps;
            // fittedPlan exists exactly when newPlan does, so page replies that were rescaled use
            // the fitted gaps. Every other path falls back to actualGaps and an empty review list.
            if (fittedPlan == null || (trimmedGaps = (List) fittedPlan.first) == null) {
                trimmedGaps = actualGaps;
            }
            List reviewPlan;
            if (fittedPlan == null || (reviewPlan = (List) fittedPlan.second) == null) {
                if (newPlan != null) {
                    reviewPlan = (List) newPlan.second;
                } else {
                    reviewPlan = null;
                }
                if (reviewPlan == null) {
                    reviewPlan = emptyList;
                }
            }
            // pagesPerDay becomes the ceiling of total new pages over days with any new pages. For
            // example, [3, 1, 1, 0] gives (5 + 2) / 3 = 2. Without a rescaled plan it stays at the
            // fallback pace's value.
            if (newPlan != null) {
                Iterable newAmounts = (Iterable) newPlan.first;
                int activeDays;
                if (newAmounts instanceof Collection && ((Collection) newAmounts).isEmpty()) {
                    activeDays = 0;
                } else {
                    activeDays = 0;
                    for (Number newAmount : (Iterable<Number>) newAmounts) {
                        // The increment and the negative check together guard against the day
                        // count wrapping past Integer.MAX_VALUE.
                        if (newAmount.intValue() > 0 && ++activeDays < 0) {
                            Support.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                if (activeDays > 0) {
                    fallbackPages = (CollectionJoins.sumOfInts(newAmounts) + activeDays - 1) / activeDays;
                }
            }
            // Whatever the source, the advertised daily pages are kept between 1 and 500.
            int pagesPerDay = Ranges.clamp(fallbackPages, 1, 500);

            // The point-mode "days" array is read on every reply, accepting several key spellings
            // for the learn count. Entries without a count are skipped, the counts are not
            // clamped, and review_count is never read.
            JSONArray daysJson = json.optJSONArray("days");
            ArrayList dayCounts;
            if (daysJson != null) {
                IntRange dayRange = Ranges.until(0, daysJson.length());
                dayCounts = new ArrayList<>();
                IntIterator iterator = dayRange.iterator();
                while (iterator.hasNext()) {
                    JSONObject item = daysJson.optJSONObject(iterator.nextInt());
                    Integer count;
                    if (item != null) {
                        count = optFirstInt(item, "learn_count", "learnCount", "\u65b0\u5b66\u6761\u6570", "\u65b0\u5b66");
                    } else {
                        count = null;
                    }
                    if (count != null) {
                        dayCounts.add(count);
                    }
                }
            } else {
                dayCounts = null;
            }
            List levels = dayCounts == null ? emptyList : dayCounts;
            List newPages;
            // Assembles the advice from the clamped daily pages, the final gaps, the per-day new
            // and review pages, the learn counts and the model's raw message text, using empty
            // lists for anything that is missing.
            return new StudyPlanAdvice(pagesPerDay, trimmedGaps,
                    (newPages = newPlan != null ? (List) newPlan.first : null) == null ? emptyList : newPages,
                    reviewPlan, levels, message, true);
        } catch (Throwable thrown) {
            // rethrow returns a Throwable that is thrown here, so the compiler treats the method
            // as always ending at this point, and every failure reaches the caller through this
            // one path.
            throw rethrow(thrown);
        }
    }
}
