/*
 * Runs short coroutine bodies that share one class, with the label field choosing which body runs.
 * A caller builds an instance holding the captured values. invoke then calls create to copy those
 * values into a fresh instance tied to the completion, and runs invokeSuspend on that copy. No
 * body makes a suspending call, so each returns its result directly. The bodies decode a Base64
 * image, preload quiz cache entries from preferences, test whether a book has stored content, set
 * Compose state, start an Alipay payment, post chapter statistics to the server, notify TTS
 * listeners, stamp the current time and build a prompt text. Several bodies turn failures into
 * null or a fallback value instead of throwing.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.sdk.app.PayTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// 同一个类按 label 承载多段协程任务体
public final class StudyTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Chooses the branch in create and invokeSuspend. Values 0 and 3 to 10 have their own branches
    * in both, and every other value falls to the last branch.
    */
   public final int label;
   /**
    * First captured value, cast per label. It is not final because create replaces it with the
    * coroutine scope for label 0, label 4 and the last branch, which read the scope from here.
    */
   public Object receiver;
   /**
    * Second captured value, cast per label: an EncodedImage for 0, a MutableState for 3 to 6, an
    * order string for 7, a request id for 8, a TtsPlayState for 9, a LongValue for 10 and a
    * BookItem for the last branch.
    */
   public final Object argument;

   /**
    * Arity 2 passed to super matches the two-argument invoke of Function2.
    */
   public StudyTaskLambda(Object receiver, Object argument, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * Fixes label 8, with the chapter statistics list as receiver and the request id as argument.
    */
   public StudyTaskLambda(ArrayList stats, String requestId, Continuation completion) {
      super(2, completion);
      this.label = 8;
      AppContext context = AppContext.INSTANCE;
      this.receiver = stats;
      this.argument = requestId;
   }

   /**
    * Leaves receiver null; create fills it with the scope for the labels that need one.
    */
   public StudyTaskLambda(Object argument, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.argument = argument;
   }

   /**
    * Fixes label 3: the book whose chapters are preloaded, plus the state holding that chapter
    * list.
    */
   public StudyTaskLambda(BookItem book, MutableState chapters, Continuation completion) {
      super(2, completion);
      this.label = 3;
      AppContext context = AppContext.INSTANCE;
      this.receiver = book;
      this.argument = chapters;
   }

   /**
    * Fixes label 4; only the state holding the current book is captured.
    */
   public StudyTaskLambda(MutableState currentBook, Continuation completion) {
      super(2, completion);
      this.label = 4;
      AppContext context = AppContext.INSTANCE;
      this.argument = currentBook;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      StudyTaskLambda task;
      switch(this.label) {
      case 0:
         // The image label re-captures its argument and then stores the scope as receiver.
         task = new StudyTaskLambda((EncodedImage)this.argument, completion, 0);
         task.receiver = scope;
         return task;
      case 3: {
         AppContext context = AppContext.INSTANCE;
         return new StudyTaskLambda((BookItem)this.receiver, (MutableState)this.argument, completion);
      }
      case 4: {
         MutableState currentBook = (MutableState)this.argument;
         AppContext context = AppContext.INSTANCE;
         task = new StudyTaskLambda(currentBook, completion);
         task.receiver = scope;
         return task;
      }
      case 5:
         return new StudyTaskLambda((Integer)this.receiver, (MutableState)this.argument, completion, 5);
      case 6:
         return new StudyTaskLambda((String)this.receiver, (MutableState)this.argument, completion, 6);
      case 7:
         return new StudyTaskLambda((Activity)this.receiver, (String)this.argument, completion, 7);
      case 8: {
         AppContext context = AppContext.INSTANCE;
         return new StudyTaskLambda((ArrayList)this.receiver, (String)this.argument, completion);
      }
      case 9:
         return new StudyTaskLambda((List)this.receiver, (TtsPlayState)this.argument, completion, 9);
      case 10:
         return new StudyTaskLambda((MutableState)this.receiver, (LongValue)this.argument, completion, 10);
      default:
         // Every label without its own case is rebuilt as label 11 around the captured book.
         task = new StudyTaskLambda((BookItem)this.argument, completion, 11);
         task.receiver = scope;
         return task;
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      Continuation completion;
      CoroutineScope scope;
      switch(this.label) {
      case 0:
         scope = (CoroutineScope)scopeArg;
         completion = (Continuation)completionArg;
         return ((StudyTaskLambda)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
      case 1:
         scope = (CoroutineScope)scopeArg;
         completion = (Continuation)completionArg;
         return ((StudyTaskLambda)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      default:
         scope = (CoroutineScope)scopeArg;
         completion = (Continuation)completionArg;
         return ((StudyTaskLambda)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
      case 4:
         scope = (CoroutineScope)scopeArg;
         completion = (Continuation)completionArg;
         return ((StudyTaskLambda)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         Unit done = Unit.INSTANCE;
         switch(this.label) {
         case 0: {
            CoroutineScope scope = (CoroutineScope)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            EncodedImage image = (EncodedImage)this.argument;
            DecodedImage decoded;
            if (image != null) {
               Object outcome;
               try {
                  // A null image gives null. Otherwise the Base64 text is decoded and turned into
                  // a Bitmap with default options.
                  byte[] bytes = AuthUtils.decodeBase64(image.data);
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                  // decodeByteArray returns null for bytes it cannot read. This check then throws,
                  // and the catch below turns that into a failure.
                  NullChecks.checkNotNullExpressionValue("decodeByteArray(...)", bitmap);
                  outcome = new DecodedImage(bitmap);
               } catch (Throwable e) {
                  outcome = StudyScreenKt.createFailure(e);
               }
               // Bad Base64, unreadable bytes or any other error make the result null rather than
               // an exception.
               decoded = (DecodedImage)(outcome instanceof Failure ? null : outcome);
            } else {
               decoded = null;
            }
            return decoded;
         }
         case 3: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            InputFrame cache = QuizStore.cache;
            AppContext context = AppContext.INSTANCE;
            String bookId = ((BookItem)this.receiver).id;
            Iterable chapters = (List)((MutableState)this.argument).getValue();
            // Collects chapter ids in list order, pre-sizing the list from the collection size or
            // 10.
            ArrayList chapterIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(chapters, 10));
            for (Chapter chapter : (Iterable<Chapter>)chapters) {
               chapterIds.add(chapter.id);
            }

            int size = chapterIds.size();
            for (int index = 0; index < size; index++) {
               String chapterId = (String)chapterIds.get(index);
               // Each chapter is paired with all five kinds, so 3 chapters mean 15 key checks.
               for (String kind : (List<String>)ArrayUtils.asList(new String[]{"questions", "fill_questions", "knowledge_points", "keywords", "subject"})) {
                  String key = QuizStore.buildKey(bookId, chapterId, kind);
                  String scopedKey = QuizStore.scopedKey(context, key);
                  InputFrame store = QuizStore.cache;
                  NullChecks.checkNotNullParameter("key", scopedKey);
                  // The shared lock guards only the membership check. It is released before the
                  // preference read and the put below.
                  ReentrantLock lock = (ReentrantLock)store.lock;
                  lock.lock();
                  boolean cached;
                  try {
                     cached = store.snapshot().containsKey(scopedKey);
                  } finally {
                     lock.unlock();
                  }

                  // 缓存里没有时从持久化存储读出并解析后放入缓存
                  if (!cached) {
                     // The preference lookup uses the unscoped key, while the cache is checked and
                     // filled under the scoped key.
                     String stored = UserDataStore.userPrefs(context, "quiz_store").getString(key, null);
                     Object value = stored;
                     switch (kind) {
                     case "questions":
                        value = QuizStore.parseQuestions(stored);
                        break;
                     case "fill_questions":
                        value = QuizStore.parseFillQuestions(stored);
                        break;
                     case "keywords":
                        value = QuizStore.parseStringList(stored);
                        break;
                     case "knowledge_points":
                        value = QuizStore.parseStringList(stored);
                        break;
                     // This branch covers "subject": the raw stored text is kept, and a missing
                     // value becomes an empty string.
                     default:
                        if (value == null) {
                           value = "";
                        }
                        break;
                     }

                     // Stores the parsed value even when nothing was stored, so later checks find
                     // the key and skip the read.
                     store.put(scopedKey, (Serializable)value);
                  }
               }
            }

            return done;
         }
         case 4: {
            CoroutineScope scope = (CoroutineScope)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            // A null book, or a book with no chapters, leaves the result false.
            BookItem book = (BookItem)((MutableState)this.argument).getValue();
            boolean hasContent = false;
            if (book != null) {
               String bookId = book.id;
               AppContext context = AppContext.INSTANCE;
               List chapters = ChapterStore.getChapters(context, bookId);
               // 任一章节已有图片、待处理文件或知识点即算有内容
               if (!chapters.isEmpty()) {
                  Iterator iterator = chapters.iterator();
                  while (iterator.hasNext()) {
                     Chapter chapter = (Chapter)iterator.next();
                     String chapterId = chapter.id;
                     // Image and pending-file lookups sit outside any try, so their exceptions
                     // propagate out of this body.
                     if (!ChapterStore.getImages(bookId, chapterId, context).isEmpty() || !ChapterStore.getPendingFiles(bookId, chapterId, context).isEmpty()) {
                        hasContent = true;
                        break;
                     }

                     Object outcome;
                     try {
                        // Only the knowledge-point lookup is guarded; if it throws, that chapter
                        // counts as having no points.
                        outcome = !QuizStore.getKnowledgePoints(bookId, chapterId, context).isEmpty();
                     } catch (Throwable e) {
                        outcome = StudyScreenKt.createFailure(e);
                     }

                     if (outcome instanceof Failure) {
                        outcome = Boolean.FALSE;
                     }

                     // The first chapter with any content stops the loop. For example, if chapter
                     // 1 is empty and chapter 2 has one image, the result is true after two
                     // checks.
                     if ((Boolean)outcome) {
                        hasContent = true;
                        break;
                     }
                  }
               }
            }

            return hasContent;
         }
         case 5: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            // Writes the captured Integer into the count state through the screen helper.
            StudyScreenKt.setCountValue((MutableState)this.argument, (Integer)this.receiver);
            return done;
         }
         case 6: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            ((MutableState)this.argument).setValue((String)this.receiver);
            return done;
         }
         case 7: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            Activity activity = (Activity)this.receiver;
            String orderInfo = (String)this.argument;
            AlipayPayResult payResult = null;
            // A null activity or a blank order string skips the payment and returns null.
            if (activity != null && !StringUtils.isBlank(orderInfo)) {
               Object outcome;
               try {
                  // payV2 runs the payment flow for the order and returns its result map.
                  Map<String, String> response = new PayTask(activity).payV2(orderInfo, true);
                  // A null response map returns null at once.
                  if (response == null) {
                     return null;
                  }

                  String resultStatus = response.get("resultStatus");
                  String memo = response.get("memo");
                  // Missing resultStatus or memo entries become empty strings, so the result never
                  // holds null text.
                  outcome = new AlipayPayResult(resultStatus == null ? "" : resultStatus, memo != null ? memo : "");
               } catch (Throwable e) {
                  outcome = StudyScreenKt.createFailure(e);
               }

               // Any exception during payment leaves payResult null.
               if (!(outcome instanceof Failure)) {
                  payResult = (AlipayPayResult)outcome;
               }
            }

            return payResult;
         }
         case 8: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            AppContext context = AppContext.INSTANCE;
            ArrayList stats = (ArrayList)this.receiver;
            String requestId = (String)this.argument;
            // Builds the request body. For example, two stats give chapterCount 2, a chapters
            // array of two objects with chapterId, knowledgeCount and chars, the request id and
            // tier "enhanced".
            JSONArray chapters = new JSONArray();
            int size = stats.size();
            for (int index = 0; index < size; index++) {
               ChapterStat stat = (ChapterStat)stats.get(index);
               chapters.put(new JSONObject()
                  .put("chapterId", stat.chapterId)
                  .put("knowledgeCount", stat.knowledgeCount)
                  .put("chars", stat.chars));
            }

            String body = (new JSONObject())
               .put("chapterCount", stats.size())
               .put("chapters", chapters)
               .put("requestId", requestId)
               .put("tier", "enhanced")
               .toString();
            NullChecks.checkNotNullExpressionValue("toString(...)", body);

            HttpResponse response;
            try {
               // Reads the server token from the current store first.
               String token = TokenStore.get("server_token");
               // 旧版本把令牌存在加密偏好里，读到后迁移到新存储
               if (token.length() <= 0) {
                  String legacyToken = "";
                  String stored = AppContext.prefs("server_store_enc").preferences.getString("token", "");
                  if (stored != null) {
                     legacyToken = stored;
                  }

                  // Only a non-empty older token is copied to the current store and then removed
                  // from the old preferences.
                  if (legacyToken.length() > 0) {
                     TokenStore.put("server_token", legacyToken);
                     PrefsEditor editor = (PrefsEditor)AppContext.prefs("server_store_enc").edit();
                     editor.remove("token");
                     editor.apply();
                  }

                  // The token may still be empty here, and the request is sent with it anyway.
                  token = legacyToken;
               }

               // Sends the body as a POST to the local-tts points endpoint with the token, passing
               // 20000 as the last argument.
               response = StudyApi.requestWithAuth(
                  context,
                  "/api/points/local-tts",
                  "POST",
                  body,
                  token,
                  20000
               );
            } catch (Exception e) {
               // Any exception while sending gives a result with no balance and a message built
               // from the exception.
               return new RefundResult((Integer)null, StudyApi.errorMessage(e));
            }

            String code = response.code;
            int status = response.status;
            RefundResult refund;
            // Any status from 200 to 299 counts as success. The balance is read from the response
            // body's balance field.
            if (200 <= status && status < 300) {
               Object outcome;
               try {
                  outcome = new JSONObject(response.body).getInt("balance");
               } catch (Throwable e) {
                  outcome = StudyScreenKt.createFailure(e);
               }

               // A body without a readable integer balance gives a null balance with a null
               // message. For example, a 200 reply with a non-JSON body yields (null, null).
               Integer balance = (Integer)(outcome instanceof Failure ? null : outcome);
               refund = new RefundResult(balance, null);
            } else if (!code.equals("UNAUTHORIZED") && !code.equals("TOKEN_INVALID")) {
               String message = response.message;
               // A blank server message is replaced by text formatted from the status code and the
               // two fixed text pieces.
               String text = StringUtils.isBlank(message)
                  ? Formatter.format(status, "积分扣除失败（", "），请稍后重试")
                  : message;
               refund = new RefundResult((Integer)null, text);
            } else {
               // The two token error codes map to a fixed message asking the user to sign in
               // again.
               refund = new RefundResult((Integer)null, "登录已过期，请重新登录后再试");
            }

            return refund;
         }
         case 9: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            Iterable listeners = (List)this.receiver;
            TtsPlayState state = (TtsPlayState)this.argument;
            // Calls each listener in list order with the same state. An exception from a listener
            // stops the loop and propagates.
            for (Function1 listener : (Iterable<Function1>)listeners) {
               listener.invoke(state);
            }

            return done;
         }
         case 10: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            MutableState enabled = (MutableState)this.receiver;
            List options = SpeechPlayerUiKt.sleepTimerOptions;
            // Records the current wall-clock time only while the state holds true; otherwise the
            // stored value is left unchanged.
            if ((Boolean)enabled.getValue()) {
               ((LongValue)this.argument).set(System.currentTimeMillis());
            }

            return done;
         }
         default: {
            CoroutineScope scope = (CoroutineScope)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            StudyScreenKt.throwIfFailed(result);
            BookItem book = (BookItem)this.argument;
            Object outcome;
            try {
               String bookName = book.name;
               // A null book name fails this check, and the catch below turns that into a null
               // result.
               NullChecks.checkNotNullParameter("bookName", bookName);
               StringBuilder builder = new StringBuilder("# 《");
               // Trims the name. A blank trimmed name is replaced by a fixed placeholder before
               // the long fixed prompt text is appended.
               String trimmed = StringUtils.trim(bookName).toString();
               outcome = builder.append(StringUtils.isBlank(trimmed) ? "未命名" : trimmed).append("》知识点易记 · 提示词\n\n> 使用方法：把本文件和你需要处理的原始文档（PDF / Word / PPT / Excel / 图片 / 文本）一起发给模型。\n> 模型会按下面的提示词抽取章节与知识点、补写易记，最终交付一份 .md 文档；\n> 产物格式：单个 `.md` 文档（UTF-8），文档里只有一个 json 代码块。\n> 把产物保存成 .md，在「添加 › 导入已处理文档」里直接读取。\n\n---\n\n## 提示词（发给模型即可，无需修改）\n\n你是「文档知识点易记生成器」。最终交付物必须是一份 Markdown 文档（.md 文件，UTF-8）：一份文档、一个文件，文档里只有一个 json 代码块。用户会给你一份原始文档（PDF、Word、PPT、Excel、图片、文本等）。你只能使用这份文档里的信息，完成三件事：按章节抽取知识点；为每条知识点写一条「易记」；自审后把结果写进这份 .md 文档。不要输出原文、不要转写全文、不要做摘要，也不要交付 .docx / .html / 纯 JSON 文件或多份文件。\n\n一、读取与章节\n- 先识别文件类型再读取；只需要读懂内容用来抽取知识点，不需要复述原文。\n- 任何一页读不出来，写进 source.warnings，继续处理其余内容；禁止凭空补内容。\n- 输出语言默认中文；原文是英文或其他语言时，term 用对应的中文关键词（通用缩写可保留），definition 与 mnemonic 用中文。\n- 章节只按原文的「章」划分，不按节划分：chapter 只写「第X章」（不附加章名），chapterTitle 写这一章的整章名（不要重复「第X章」前缀）；同一章的全部知识点必须共用同一个 chapter 与 chapterTitle，不能按节、病种、主题拆成多章；节名、病名写进 sourceRef（如「第三章 第一节 / P12」）或 tags。\n- 覆盖原文里全部可考的知识点，不设条数上限：一章有多少个考点就抽多少条，不要为了凑数硬拆，也不要因为篇幅长就漏掉；一章内疾病/小节再多也留在这同一章下，只增加条目、不新增章节；有实质内容的章节至少 1 条；没有可考点的章节写进 source.warnings，不要编造。\n\n二、知识点\n- points 字段：id / term / chapter / chapterTitle / definition / examFocus / focusSource / sourceRef / tags / mnemonic，一个都不能少。\n- id 从 p1 起顺序编号，不要额外的序号字段。\n- term 必须是 2～12 字的关键词，不要照抄整句、不要编号、不要括号注释、不要「知识点 01」式占位。\n- definition 目标 20～70 字，必须压到 70 字以内；压缩不得改变含义、不得补充原文没有的数值或结论。压不动时按「删修饰语 → 删重复句 → 删举例 → 合并同义短语」的顺序压，保留数值、时间窗、部位、分级、禁忌等关键限定词。\n- 压到 70 字仍会丢关键限定词时，最多保留到 90 字，并在 source.warnings 写「第 N 条 definition 超长（XX 字）」；超过 90 字必须继续压缩。\n- definition 里的重点用 <b>...</b> 加粗（每条 1～4 处），<b> 之外不要使用任何 HTML，标签必须成对、不能嵌套、不换行。\n- examFocus 写 1～3 个最容易被考的短语（每条都要有）；focusSource 写 \"marker\"；sourceRef 写「第X章 第Y节 / P12」这类定位，页码不知道就写章节。\n- tags 写该条所属主题，最多 3 个。\n- 同一章内不要重复 term；完全同义的知识点合并为一条（合并的是重复表述，不是漏掉考点）；不同考点不要合并；例子、纯叙述、过渡句不要混进 points。\n- 事实以原文为准：数值、时间窗、部位、分级、结论不得编造。\n\n三、易记写法（不与相似概念对比）\n- mnemonic 是点击卡片右上角 Logo 之后才逐字生成的内容，不是卡片一开始显示的内容。\n- 每条 mnemonic 必须以「易记：」开头，紧跟一个换行（JSON 字符串里写作 \"易记：\\n\"），再写正文；「易记：」这三个字符不计入正文字数。\n- 照这个模板写：第一段写完后只换行、不空行；「提醒：」必须单独占一行（带冒号）；提醒内容再换到下一行。\n  \"mnemonic\": \"易记：\\n第一段讲清为什么\\n提醒：\\n别和 XX 混：一句话说清区别\"\n  写成 \"提醒：别和…\"（冒号后直接跟内容）是错的；第一段和「提醒：」之间出现空行（\\n\\n）也是错的。\n- 正文 80～150 字（按去掉空白后的字符数计，标点也算），目标 90～140 字，留出余量、别压线；固定格式：第一段 + 换行 + 「提醒：」一行 + 提醒内容一行；每行内部不要断行，也不要多出其它换行（整条只有 3 个 \\n，不能出现 \\n\\n）。\n- 第 1 段·讲清为什么：用一段连贯的话，把这一个考点背后的因果讲透——为什么会这样、机制是什么、题干里的关键词为什么指向这个答案。逻辑顺序要清楚，像老师当面一步步推给你听，读完能顺着因果自己推出答案；这一段必须是一整行，不要断行。\n- 提醒行：第一段写完后换行另起一行，这一行只写「提醒：」（必须带冒号），不要在这一行写内容。\n- 提醒内容：「提醒：」写完后换行，在下一行单独写提醒内容——只挑一个最容易与这条知识点混的具体术语，用一句大白话说清区别，讲明白为什么不是它（例如「别和心肌梗死混：那个疼的时间更长，休息和含服硝酸甘油都缓解不了」）；这一行必须是一整行，不要断行。\n- 写完逐条数字数：不足 80 字就补一个具体的因果环节或题干信号（不要用空话凑字）；超过 150 字就删重复句。\n- 不要用英文双引号 \" 引用题干或术语（会破坏 JSON），需要引用时用「」。\n- 口语化、短句、像老师讲题；不堆术语，不写空话。\n- 事实以原文为准：数值、时间窗、部位、分级、结论不得编造；讲因果时可以补充该学科通用的基础机制，但不得引入书外的具体数值或指南条目。\n- 不加标题、不加序号、不写“考点：”“答案：”这类标签，不用【】括号。\n\n四、监督机制（输出前必须执行）\n- 写完 points 后先不要输出：切换成「审稿人」视角，只对照原文逐条核对。发现问题就当场改，改完再核对一轮；最多两轮。不合格的条目只重写这一条，不能整份重写。\n- 证据监督（最高优先级）：definition、examFocus、sourceRef 里的每一个数值、时间窗、部位、分级、结论，都必须能在原文找到依据；找不到依据的一律删掉，不能用模型自带的常识去“纠正”原文。mnemonic 讲因果时可以补充通用基础机制，但不得借机引入新的数值、指南条目或结论。\n- 关键词监督：term 是否 2～12 字、无编号、无括号注释、无占位？同一章内不要出现重复的 term。\n- 章节监督：chapter 必须是「第X章」形式（不附加章名），chapterTitle 必须是该章名字，同一章两者必须完全一致；章数必须等于原文的章数，同一章的所有条目共用一个 chapter 与 chapterTitle，禁止按节/病种/主题拆章；有实质内容的章节至少要有一条知识点，并且覆盖本章全部可考点，不遗漏、不凑数；没有可考点的章节写进 source.warnings。\n- 格式监督：definition 的 <b> 只包住重点、1～4 处、成对且不嵌套，除 <b> 外没有别的 HTML，不换行；mnemonic 格式见第三节；字段齐全。\n- 监督结果必须写进 audit：status 只能是 \"pass\"；checks 必须包含 schema、chapter、evidence、examFocus、mnemonic、dedupe、sanitize、coverage 八项，每项写 status 和一句非空 note；fixes 记录真实修正（没有就写 []）。\n\n五、交付形式审查（必须执行）\n- 交付物只有一份 `.md` 文档（单个文件、UTF-8 编码），不是 .json / .txt / .docx / .html，也不是多份文件。\n- 文档里只有一个 ```json 代码块：代码块内是完整 JSON（首字符 {、末字符 }），代码块外没有任何文字（没有标题、目录、说明段落、第二个代码块）。\n- 代码块内容能被 JSON.parse 直接解析；除 definition 字段里的 `<b>...</b>` 外，没有其它 HTML。\n- 任一项不通过：修正后重新检查，最多两轮；仍不通过时优先保证 JSON 完整。\n\n六、输出规则\n- 只输出一个 ```json 代码块：回答的第一个字符是反引号，代码块内首字符是 {、末字符是 }；代码块外不要有任何文字，不要“好的”“以下是”。\n- JSON 用紧凑格式：对象、数组之间不要缩进、不要加多余换行（字符串里的 \\n 才是换行）。\n- 字符串里的换行写成 \\n；字符串内除了 \\n 与 \\\" 之外不能出现未转义的控制字符，也不要出现未转义的英文双引号。\n- schemaVersion 固定 \"1.1\"；generatedAt 知道当前时间就写实际时间，不知道就写空字符串；fileName 不知道就写“未提供”。\n- 输出必须完整：字段不要省略、条目不要少写、不要截断；知识点多时要全部输出，不能因为篇幅长就挑着写，也不要把多个不同考点合并成一条。没有内容的可选字段给空字符串或空数组。\n- 如果原文确实没有可抽取的知识点，points 输出空数组，并在 source.warnings 说明原因，不要编造。\n\n七、输出结构（下面只为看清字段，实际输出请用紧凑格式，不要缩进）\n{\n  \"schemaVersion\": \"1.1\",\n  \"generatedAt\": \"2026-11-18T12:00:00+08:00\",\n  \"title\": \"书名或未提供\",\n  \"source\": {\n    \"fileName\": \"原始文件名或未提供\",\n    \"fileType\": \"other\",\n    \"language\": \"zh\",\n    \"convertedWith\": \"plain-text\",\n    \"warnings\": []\n  },\n  \"points\": [\n    {\n      \"id\": \"p1\",\n      \"term\": \"稽留热\",\n      \"chapter\": \"第一章\",\n      \"chapterTitle\": \"症状学\",\n      \"definition\": \"体温恒定维持在 <b>39～40℃以上</b>，达数天或数周，<b>24 小时内体温波动范围不超过 1℃</b>。\",\n      \"examFocus\": [\"39～40℃以上\", \"24 小时波动不超过 1℃\"],\n      \"focusSource\": \"marker\",\n      \"sourceRef\": \"第一章 第一节 / P12\",\n      \"tags\": [\"热型\"],\n      \"mnemonic\": \"易记：\\n稽留热的关键是体温升上去以后赖着不走：体温恒定维持在 39～40℃以上，达数天或数周，一天之内的波动不超过 1℃，所以题干出现持续高热、几乎不起伏，就要想到它。\\n提醒：\\n别和弛张热混：那个 24 小时内波动超过 2℃，最低体温仍高于正常，不会一直赖在高位。\"\n    }\n  ],\n  \"audit\": {\n    \"status\": \"pass\",\n    \"rounds\": 2,\n    \"checks\": [\n      {\"id\": \"schema\", \"status\": \"pass\", \"note\": \"字段齐全，JSON 可直接 parse\"},\n      {\"id\": \"chapter\", \"status\": \"pass\", \"note\": \"各章 chapter 与 chapterTitle 一致\"},\n      {\"id\": \"evidence\", \"status\": \"pass\", \"note\": \"逐条在原文定位，无数值补充\"},\n      {\"id\": \"examFocus\", \"status\": \"pass\", \"note\": \"每条第 1～3 项，均有原文依据\"},\n      {\"id\": \"mnemonic\", \"status\": \"pass\", \"note\": \"均以「易记：」开头，80～150 字，四行（易记：/第一段/提醒：/提醒内容）\"},\n      {\"id\": \"dedupe\", \"status\": \"pass\", \"note\": \"已合并同义知识点\"},\n      {\"id\": \"sanitize\", \"status\": \"pass\", \"note\": \"仅使用 <b>，成对且未嵌套\"},\n      {\"id\": \"coverage\", \"status\": \"pass\", \"note\": \"有实质内容的章节均有知识点\"}\n    ],\n    \"fixes\": []\n  }\n}\n\n八、输出前自审（不要输出自审过程，只把修正后的 JSON 写进 .md 文档）\n1. JSON 能否直接 parse？字段是否齐全？\n2. 每条 term 是否 2～12 字（整句已提炼、无编号）？chapter 与 chapterTitle 是否齐全、同一章是否完全一致、有没有把一章按节拆成多章？\n3. 每条 definition 是否压到 70 字以内（确需保留到 90 字的，是否在 source.warnings 标注）？是否没有换行、不是整段抄录？\n4. definition 里的 <b> 是否只包住对应考点、成对且没有嵌套？\n5. 每条 mnemonic 是否以「易记：\\n」开头、正文 80～150 字、固定格式为「第一段 + 换行 + 提醒：单独一行 + 换行后的提醒内容」（只有 3 个 \\n、没有 \\n\\n），并且只挑一个最易混术语说清区别？\n6. 有实质内容的章节是否至少 1 条知识点、是否覆盖本章全部可考点（不遗漏、不凑数）？没有可考点是否在 source.warnings 说明？\n7. audit.checks 八项是否都有非空 note、status 是否全部为 pass？\n8. 交付物再确认：它是一份 `.md` 文档（单个文件、UTF-8），文档里只有一个 json 代码块、代码块外没有任何文字。\n全部通过才把 audit.status 写成 \"pass\"；发现问题先修正再输出。最后把结果写成一份 .md 文档（文档里只有一个 json 代码块，代码块外无文字）。\n")
                  .toString();
            } catch (Throwable e) {
               outcome = StudyScreenKt.createFailure(e);
            }

            // Returns the built prompt string, or null if building it threw.
            return !(outcome instanceof Failure) ? outcome : null;
         }
         }
      } catch (Throwable thrown) {
         // Any throwable from the bodies, including the one raised by throwIfFailed, is rethrown
         // as is.
         throw sneakyThrow(thrown);
      }
   }

   // 把受检异常原样抛出，不额外包装
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to the type variable is erased, so the original throwable is thrown.
      // The RuntimeException return type only lets callers write throw before the call.
      throw (T) thrown;
   }
}
