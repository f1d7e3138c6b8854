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
/** Library copies moved out of SwitchLambda (ktor plugins, JSON descriptors, map views); nothing in the home build uses these kinds. */
abstract class SwitchLambdaLibrary {
    public int kind;
    /**
     * The module source is ignored: this always builds the kind 12 response-validator setup.
     */
    public SwitchLambdaLibrary(ModuleSource moduleSource) {
        this.kind = 12;
    }
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                PluginBuilder pluginBuilder = (PluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                pluginBuilder.register(ClientHooks.requestHook, new RequestHookHandler(3, null));
                pluginBuilder.register(ClientHooks.responseHook, new ResponseHookHandler(2, null, 0));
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
