package app.core;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

/**
 * One Function1 whose behaviour is picked by kind; kinds 0 to 28 have their own branch, and any
 * other value, including a negative one, takes the default branch.
 */
public final class SwitchLambda implements Function1<Object, Object> {
    public final int kind;

    public SwitchLambda(int i) {
        this.kind = i;
    }

    /**
     * The module source is ignored: this always builds the kind 12 response-validator setup.
     */
    public SwitchLambda(ModuleSource moduleSource) {
        this(12);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MatchResult match = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(match, "it");
                // Group 1 is the first capturing group, so the pattern used with this must have at
                // least one.
                return (String) match.getGroupValues().get(1);
            case 1:
                PluginBuilder pluginBuilder = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                pluginBuilder.register(ClientHooks.requestHook, new RequestHookHandler(3, null));
                pluginBuilder.register(ClientHooks.responseHook, new ResponseHookHandler(2, null, 0));
                return Unit.INSTANCE;
            case 2:
                PrefsReader prefsReader2 = (PrefsReader) obj;
                Intrinsics.checkNotNullParameter(prefsReader2, "sp");
                String string2 = prefsReader2.getString("current", null);
                // A missing "current" preference yields an empty string rather than null.
                return string2 == null ? "" : string2;
            case 3:
                // Maps a Chinese numeral character to its value, or null for any other character.
                char charValue = ((Character) obj).charValue();
                // Two different characters both map to 2, so the boxed value is shared.
                Integer num2 = 2;
                if (charValue == '\u4e00') {
                    return 1;
                }
                if (charValue == '\u4e03') {
                    return 7;
                }
                if (charValue == '\u4e09') {
                    return 3;
                }
                if (charValue == '\u4e24') {
                    return num2;
                }
                if (charValue == '\u4e5d') {
                    return 9;
                }
                if (charValue == '\u4e8c') {
                    return num2;
                }
                if (charValue == '\u4e94') {
                    return 5;
                }
                if (charValue == '\u516b') {
                    return 8;
                }
                if (charValue == '\u516d') {
                    return 6;
                }
                if (charValue == '\u56db') {
                    return 4;
                }
                return null;
            case 4:
                PrefsReader prefsReader = (PrefsReader) obj;
                Intrinsics.checkNotNullParameter(prefsReader, "sp");
                // Stays empty when "books" is absent or unparsable.
                List books = EmptyList.INSTANCE;
                String string3 = prefsReader.getString("books", null);
                if (string3 != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(string3);
                        IntRange indexRange = Ranges.until(0, jsonArray.length());
                        ArrayList bookList = new ArrayList(CollectionSizes.collectionSizeOrDefault(indexRange, 10));
                        IntIterator indexIterator = indexRange.iterator();
                        while (indexIterator.hasNext()) {
                            JSONObject bookJson = jsonArray.getJSONObject(indexIterator.nextInt());
                            // "id" is required: if any entry lacks it, getString throws and the
                            // whole list is dropped.
                            String bookId = bookJson.getString("id");
                            Intrinsics.checkNotNullExpressionValue(bookId, "getString(...)");
                            String typeName = bookJson.optString("type");
                            Intrinsics.checkNotNullExpressionValue(typeName, "optString(...)");
                            // Unknown or missing types fall back to BOOK.
                            Iterator typeIterator = BookType.entries.iterator();
                            Object typeMatch;
                            do {
                                if (!typeIterator.hasNext()) {
                                    typeMatch = null;
                                    break;
                                }
                                typeMatch = typeIterator.next();
                            } while (!Intrinsics.areEqual(((BookType) typeMatch).name(), typeName));
                            BookType bookType = (BookType) typeMatch;
                            if (bookType == null) {
                                bookType = BookType.BOOK;
                            }
                            // optString gives an empty string for an absent key, so name and
                            // shared_from are never null.
                            String bookName = bookJson.optString("name");
                            Intrinsics.checkNotNullExpressionValue(bookName, "optString(...)");
                            String sharedFrom = bookJson.optString("shared_from");
                            Intrinsics.checkNotNullExpressionValue(sharedFrom, "optString(...)");
                            bookList.add(new BookEntry(bookId, bookType, bookName, sharedFrom));
                        }
                        books = bookList;
                    } catch (Exception ignored) {
                    }
                }
                return books;
            case 5:
                Hashing hashing = (Hashing) obj;
                // Accepts the argument and does nothing.
                return Unit.INSTANCE;
            case 6:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "$this$DelegatingMutableSet");
                // Turns a stored key into its content string for the outward view; kind 7 is the
                // reverse direction for entries.
                return new EntryPair(((KeyName) entry.getKey()).content, entry.getValue());
            case 7:
                Map.Entry entry2 = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry2, "$this$DelegatingMutableSet");
                return new EntryPair(UiHelpers.wrapString((String) entry2.getKey()), entry2.getValue());
            case 8:
                KeyName keyName = (KeyName) obj;
                Intrinsics.checkNotNullParameter(keyName, "$this$DelegatingMutableSet");
                // Kinds 8 and 9 are the key-only counterparts of kinds 6 and 7.
                return keyName.content;
            case 9:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "$this$DelegatingMutableSet");
                return UiHelpers.wrapString(str4);
            case 10:
                IntrinsicRange intrinsicRange = (IntrinsicRange) obj;
                // Any range that is not a RangeImpl gives null, not an exception.
                return intrinsicRange instanceof RangeImpl ? (RangeImpl) intrinsicRange : null;
            case 11:
                AppContext appContext = AppContext.INSTANCE;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "error");
                // A failure while saving the report is swallowed, so this error handler itself
                // never throws.
                try {
                    CrashReporter.saveCrashReport("", th);
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            case 12:
                ResponseValidatorConfig validatorConfig = (ResponseValidatorConfig) obj;
                Intrinsics.checkNotNullParameter(validatorConfig, "$this$HttpResponseValidator");
                // Turns off the built-in success expectation, so responses are judged only by the
                // validators in this list.
                validatorConfig.expectSuccess = false;
                validatorConfig.validators.add(new DefaultResponseValidator(2, null));
                return Unit.INSTANCE;
            case 13:
                PluginBuilder pluginBuilder2 = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder2, "$this$createClientPlugin");
                // Hooks into the send pipeline, unlike kind 21, which uses the request and
                // response pipelines.
                pluginBuilder2.client.sendPipeline.intercept(PhaseKeys.sendPhase, new PhaseInterceptor(3, null, 2));
                return Unit.INSTANCE;
            case 14:
                PageLine pageLine = (PageLine) obj;
                Intrinsics.checkNotNullParameter(pageLine, "it");
                return pageLine.text;
            case 15:
                RawLine rawLine = (RawLine) obj;
                Intrinsics.checkNotNullParameter(rawLine, "it");
                return rawLine.text;
            case 16:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 17:
                String str7 = (String) obj;
                ChapterPattern chapterPattern = ChapterParser.ORDINAL_PATTERN;
                // A null line is simply not a heading.
                return Boolean.valueOf(str7 != null && ChapterParser.HEADING_PATTERN.matches(str7));
            case 18:
                String str9 = (String) obj;
                Set imageExtensions = DocumentExtractor.imageExtensions;
                // Always false, whatever string is passed.
                return Boolean.FALSE;
            case 19:
                String str8 = (String) obj;
                Intrinsics.checkNotNullParameter(str8, "content");
                Object decoded = null;
                try {
                    decoded = CoroutineUtils.decodeContent(str8);
                } catch (ContentDecodeException decodeException) {
                    throw decodeException;
                } catch (Exception ignored) {
                }
                return decoded;
            case 20:
                PluginBuilder pluginBuilder3 = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder3, "$this$createClientPlugin");
                ResponseValidatorConfig responseValidatorConfig = (ResponseValidatorConfig) pluginBuilder3.config;
                List validators = CollectionJoins.toList(responseValidatorConfig.validators);
                List handlers = CollectionJoins.toList(responseValidatorConfig.exceptionHandlers);
                boolean z = responseValidatorConfig.expectSuccess;
                // The same handlers list feeds two hooks; the last HandlerInterceptor argument (0
                // or 1) tells them apart.
                pluginBuilder3.register(StudyApi.expectSuccessKey, new ExpectSuccessHandler(z, null));
                pluginBuilder3.register(StudyApi.requestKey, new PluginLambda(validators, null, 2));
                pluginBuilder3.register(StudyApi.handlersKey, new HandlerInterceptor(handlers, null, 0));
                pluginBuilder3.register(StudyApi.errorHandlersKey, new HandlerInterceptor(handlers, null, 1));
                return Unit.INSTANCE;
            case 21:
                ApiClient apiClient = (ApiClient) obj;
                Intrinsics.checkNotNullParameter(apiClient, "$this$install");
                FileAccess fileAccess2 = FileAccessHolder.instance;
                apiClient.requestPipeline.intercept(PhaseKeys.requestPhase, new PhaseInterceptor(3, null, 0));
                InterceptorChain responsePipeline = apiClient.responsePipeline;
                PhaseKey responsePhase = PhaseKeys.responsePhase;
                // Two interceptors on the same response phase, registered in this order.
                responsePipeline.intercept(responsePhase, new ClientInterceptor(apiClient, null));
                responsePipeline.intercept(responsePhase, new PhaseInterceptor(3, null, 1));
                return Unit.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter((ExtensionReceiver) obj, "<this>");
                return Unit.INSTANCE;
            case 23:
                Intrinsics.checkNotNullParameter(obj, "<this>");
                return Unit.INSTANCE;
            case 24:
                TimeoutConfig timeoutConfig = (TimeoutConfig) obj;
                Intrinsics.checkNotNullParameter(timeoutConfig, "$this$install");
                // Values are in milliseconds: 15000 is 15 s to connect, 300000 is 5 minutes for
                // socket and request.
                timeoutConfig.setConnectTimeout(15000L);
                Long l = 300000L;
                timeoutConfig.setSocketTimeout(l);
                timeoutConfig.setRequestTimeout(l);
                return Unit.INSTANCE;
            case 25:
                PluginBuilder pluginBuilder4 = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder4, "$this$createClientPlugin");
                AcceptConfig acceptConfig = (AcceptConfig) pluginBuilder4.config;
                LinkedHashMap linkedHashMap = acceptConfig.charsetWeights;
                Intrinsics.checkNotNullParameter(linkedHashMap, "<this>");
                List weightedPairs = EmptyList.INSTANCE;
                // Copies the weight map into a list of (charset, weight) pairs, keeping insertion
                // order; one entry gets a singleton list.
                if (linkedHashMap.size() != 0) {
                    Iterator entryIterator = linkedHashMap.entrySet().iterator();
                    if (entryIterator.hasNext()) {
                        Map.Entry firstEntry = (Map.Entry) entryIterator.next();
                        if (!entryIterator.hasNext()) {
                            weightedPairs = Lists.singletonList(new ChunkPair(firstEntry.getKey(), firstEntry.getValue()));
                        } else {
                            ArrayList pairList = new ArrayList(linkedHashMap.size());
                            weightedPairs = pairList;
                            pairList.add(new ChunkPair(firstEntry.getKey(), firstEntry.getValue()));
                            do {
                                Map.Entry nextEntry = (Map.Entry) entryIterator.next();
                                pairList.add(new ChunkPair(nextEntry.getKey(), nextEntry.getValue()));
                            } while (entryIterator.hasNext());
                        }
                    }
                }
                List weightedSorted = CollectionJoins.sortedWith(weightedPairs, new Comparators(18));
                Charset charset2 = acceptConfig.defaultCharset;
                // Charsets that also have a weight are left out here so none is listed twice.
                Iterable iterable3 = acceptConfig.charsets;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj5 : iterable3) {
                    if (!acceptConfig.charsetWeights.containsKey((Charset) obj5)) {
                        arrayList2.add(obj5);
                    }
                }
                List unweightedSorted = CollectionJoins.sortedWith(arrayList2, new Comparators(17));
                // Charsets without a weight come first, then weighted ones with their q values.
                StringBuilder sb = new StringBuilder();
                Iterator it = unweightedSorted.iterator();
                while (it.hasNext()) {
                    Charset charset3 = (Charset) it.next();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(CharsetFormatter.format(charset3));
                }
                Iterator it2 = weightedSorted.iterator();
                while (it2.hasNext()) {
                    ChunkPair chunkPair = (ChunkPair) it2.next();
                    Charset charset4 = (Charset) chunkPair.first;
                    float floatValue = ((Number) chunkPair.second).floatValue();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    // A weight outside 0 to 1 fails with IllegalStateException instead of
                    // producing a header.
                    if (!(0.0d <= floatValue && floatValue <= 1.0d)) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    // The q value keeps two decimals: 0.333 becomes 33.3, rounds to 33, and is
                    // written as ;q=0.33.
                    sb.append(CharsetFormatter.format(charset4) + ";q=" + (MathHelpers.roundToInt(100 * floatValue) / 100.0d));
                }
                // With no charsets at all, the header is just the default charset.
                if (sb.length() == 0) {
                    sb.append(CharsetFormatter.format(charset2));
                }
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                // Charset handed on with the header: first unweighted, else first weighted, else
                // CharsetDefaults.FALLBACK.
                Charset charset5 = (Charset) CollectionJoins.firstOrNull(unweightedSorted);
                if (charset5 == null) {
                    ChunkPair firstPair = (ChunkPair) CollectionJoins.firstOrNull(weightedSorted);
                    if (firstPair != null) {
                        charset5 = (Charset) firstPair.first;
                    } else {
                        charset5 = null;
                    }
                    if (charset5 == null) {
                        charset5 = CharsetDefaults.FALLBACK;
                    }
                }
                pluginBuilder4.register(StudyApi.acceptCharsetKey, new HeaderHandler(sb2, charset5, null));
                // Body transformation uses the default charset, not the one chosen above.
                pluginBuilder4.register(SharedHelper.bodyTransformHook, new CharsetHandler(charset2, null));
                return Unit.INSTANCE;
            case 26:
                PluginBuilder pluginBuilder5 = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder5, "$this$createClientPlugin");
                ((ContentConfig) pluginBuilder5.config).getClass();
                pluginBuilder5.register(StudyApi.requestKey, new PluginLambda(pluginBuilder5, null, 4));
                return Unit.INSTANCE;
            case 27:
                PluginBuilder pluginBuilder6 = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder6, "$this$createClientPlugin");
                pluginBuilder6.register(StudyApi.retryKey, new PluginLambda(pluginBuilder6, null, 5));
                return Unit.INSTANCE;
            case 28:
                PluginBuilder pluginBuilder7 = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder7, "$this$createClientPlugin");
                TimeoutConfig timeoutConfig2 = (TimeoutConfig) pluginBuilder7.config;
                // The timeouts are read once, when the plugin is created.
                pluginBuilder7.register(StudyApi.requestKey, new ClientInterceptor(timeoutConfig2.connectTimeout, timeoutConfig2.socketTimeout, timeoutConfig2.requestTimeout, null));
                return Unit.INSTANCE;
            default:
                SerialDescriptorBuilder serialDescriptorBuilder = (SerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                // Describes a JSON element as a choice of five kinds; each descriptor is built
                // lazily by its TaskDispatcher.
                serialDescriptorBuilder.element("JsonPrimitive", new LazyDescriptor(new TaskDispatcher(9)));
                serialDescriptorBuilder.element("JsonNull", new LazyDescriptor(new TaskDispatcher(10)));
                serialDescriptorBuilder.element("JsonLiteral", new LazyDescriptor(new TaskDispatcher(11)));
                serialDescriptorBuilder.element("JsonObject", new LazyDescriptor(new TaskDispatcher(12)));
                serialDescriptorBuilder.element("JsonArray", new LazyDescriptor(new TaskDispatcher(13)));
                return Unit.INSTANCE;
        }
    }
}
