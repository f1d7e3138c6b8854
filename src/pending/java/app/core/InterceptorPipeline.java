/*
 * Ordered list of phases, each holding interceptor functions, that flattens those functions into
 * one run list and hands it to an engine. Entries start as bare phase keys and become PhaseWrapper
 * objects once findOrCreatePhase reaches them. addInterceptor appends to a phase's list and then
 * either updates or drops the cached run list. execute rebuilds that cache when it is null and
 * passes it to a default or debug engine. The fields state, cachedInterceptors, isSorted and
 * currentPhase together record what the cache holds and whether it may still grow.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class InterceptorPipeline {
    /**
     * Mixed list of bare PhaseKey entries and PhaseWrapper entries in registration order; this
     * order fixes the order of the run list.
     */
    public final ArrayList interceptors;
    /**
     * Count of interceptors added so far: 0 gives an empty run list, and 1 lets execute reuse a
     * single phase's list as is.
     */
    public int state;
    /**
     * Flattened run list, or null when the next execute must rebuild it.
     */
    private volatile Object cachedInterceptors;
    /**
     * True once execute has handed the cache to an engine; from then on addInterceptor drops the
     * cache instead of appending to it.
     */
    public boolean isSorted;
    /**
     * Phase whose own interceptor list is the cache itself; only the single-interceptor path of
     * execute sets it.
     */
    public PhaseKey currentPhase;

    public final Object execute(Object context, Object subject, ContinuationImpl continuation) {
        CoroutineContext coroutineContext = continuation.getContext();
        block8: {
            if (cachedInterceptors == null) {
                PhaseWrapper wrapper;
                int state = this.state;
                if (state == 0) {
                    this.cachedInterceptors = EmptyList.INSTANCE;
                    this.isSorted = false;
                    this.currentPhase = null;
                } else {
                    ArrayList arrayList = this.interceptors;
                    // With exactly one interceptor, the first phase holding a non-empty list
                    // supplies it directly, marked shared so that a later add copies it before
                    // changing it.
                    if (state == 1) {
                        int last = ListUtils.lastIndex(arrayList);
                        if (last >= 0) {
                            int index = 0;
                            do {
                                Object item = arrayList.get(index);
                                wrapper = item instanceof PhaseWrapper ? (PhaseWrapper)item : null;
                                if (wrapper != null && !wrapper.interceptors.isEmpty()) {
                                    List phaseInterceptors = wrapper.interceptors;
                                    wrapper.shared = true;
                                    this.cachedInterceptors = phaseInterceptors;
                                    this.isSorted = false;
                                    this.currentPhase = wrapper.phase;
                                    break block8;
                                }
                                if (index == last) break;
                                ++index;
                            } while (true);
                        }
                    }
                    // General case, also reached when the single-interceptor search finds nothing:
                    // phase lists are joined in pipeline order, so A [f] followed by B [g, h]
                    // gives [f, g, h].
                    ArrayList compiled = new ArrayList();
                    int last = ListUtils.lastIndex(arrayList);
                    if (last >= 0) {
                        int index = 0;
                        do {
                            Object item = arrayList.get(index);
                            wrapper = item instanceof PhaseWrapper ? (PhaseWrapper)item : null;
                            if (wrapper != null) {
                                List phaseInterceptors = wrapper.interceptors;
                                int l = compiled.size();
                                compiled.ensureCapacity(phaseInterceptors.size() + l);
                                int i = phaseInterceptors.size();
                                for (int interceptorIndex = 0; interceptorIndex < i; ++interceptorIndex) {
                                    compiled.add(phaseInterceptors.get(interceptorIndex));
                                }
                            }
                            if (index == last) break;
                            ++index;
                        } while (true);
                    }
                    this.cachedInterceptors = compiled;
                    this.isSorted = false;
                    this.currentPhase = null;
                }
            }
        }
        // Marked so that later adds build a new cache instead of growing the list now in the
        // engine's hands.
        this.isSorted = true;
        List interceptors = (List) this.cachedInterceptors;
        KtUtils.checkNotNull(interceptors);
        boolean debug = this.isDebugEnabled();
        KtUtils.requireParam("context", context);
        KtUtils.requireParam("subject", subject);
        KtUtils.requireParam("coroutineContext", coroutineContext);
        // The debug engine is chosen when the global flag or this pipeline's isDebugEnabled is
        // set, and it also receives the coroutine context.
        InterceptorEngine engine = !PipelineFlags.debugMode && !debug ? new DefaultPipelineEngine(subject, context, interceptors) : new DebugPipelineEngine(context, interceptors, subject, coroutineContext);
        return engine.execute(subject, continuation);
    }

    public final PhaseWrapper findOrCreatePhase(PhaseKey phase) {
        ArrayList arrayList = this.interceptors;
        int n = arrayList.size();
        for (int i = 0; i < n; ++i) {
            PhaseWrapper wrapper;
            Object item = arrayList.get(i);
            // A bare key, matched by identity, is replaced in place by a new wrapper so
            // interceptors can be attached; an unregistered phase gives null.
            if (item == phase) {
                wrapper = new PhaseWrapper(phase, LastTruncation.LAST);
                arrayList.set(i, wrapper);
                return wrapper;
            }
            wrapper = item instanceof PhaseWrapper ? (PhaseWrapper)item : null;
            if (wrapper == null || wrapper.phase != phase) continue;
            return wrapper;
        }
        return null;
    }

    /**
     * Matches bare keys and wrappers by identity and returns -1 for an unregistered phase.
     */
    public final int indexOfPhase(PhaseKey phase) {
        ArrayList arrayList = this.interceptors;
        int n = arrayList.size();
        for (int i = 0; i < n; ++i) {
            Object item = arrayList.get(i);
            if (item == phase) {
                return i;
            }
            if (!(item instanceof PhaseWrapper) || ((PhaseWrapper)item).phase != phase) continue;
            return i;
        }
        return -1;
    }

    public final boolean hasPhase(PhaseKey phase) {
        ArrayList arrayList = this.interceptors;
        int n = arrayList.size();
        for (int i = 0; i < n; ++i) {
            Object item = arrayList.get(i);
            if (item == phase) {
                return true;
            }
            if (!(item instanceof PhaseWrapper) || ((PhaseWrapper)item).phase != phase) continue;
            return true;
        }
        return false;
    }

    public final void addInterceptor(PhaseKey phase, Function3 block) {
        try {
            KtUtils.requireParam("phase", phase);
            PhaseWrapper wrapper = this.findOrCreatePhase(phase);
            if (wrapper == null) {
                throw new PipelineException("Phase " + phase + " was not registered for this pipeline");
            }
            Object compiled = this.cachedInterceptors;
            ArrayList arrayList = this.interceptors;
            List interceptors = arrayList.isEmpty() ? null : (List)compiled;
            // Slow path, taken when there is no usable cache, the cache is already with an engine,
            // or the cache is read-only: the block goes into the phase's own list and the cache is
            // dropped for rebuild.
            if (interceptors == null || this.isSorted || (compiled instanceof ReadOnlyMarker) && !(compiled instanceof MutableListMarker)) {
                if (wrapper.shared) {
                    wrapper.interceptors = CollectionJoins.toMutableList(wrapper.interceptors);
                    wrapper.shared = false;
                }
                wrapper.interceptors.add(block);
                ++this.state;
                this.cachedInterceptors = null;
                this.isSorted = false;
                this.currentPhase = null;
            } else if (KtUtils.areEqual(this.currentPhase, phase)) {
                interceptors.add(block);
                ++this.state;
            } else if (phase.equals(CollectionJoins.last(arrayList)) || this.indexOfPhase(phase) == ListUtils.lastIndex(arrayList)) {
                wrapper = this.findOrCreatePhase(phase);
                KtUtils.checkNotNull(wrapper);
                if (wrapper.shared) {
                    wrapper.interceptors = CollectionJoins.toMutableList(wrapper.interceptors);
                    wrapper.shared = false;
                }
                wrapper.interceptors.add(block);
                interceptors.add(block);
                ++this.state;
            } else {
                if (wrapper.shared) {
                    wrapper.interceptors = CollectionJoins.toMutableList(wrapper.interceptors);
                    wrapper.shared = false;
                }
                wrapper.interceptors.add(block);
                ++this.state;
                this.cachedInterceptors = null;
                this.isSorted = false;
                this.currentPhase = null;
            }
        }
        catch (Throwable throwable) {
            // Any failure, including the PipelineException for an unregistered phase, propagates
            // unchanged.
            throw rethrow(throwable);
        }
    }

    public InterceptorPipeline(PhaseKey ... initialPhases) {
        CoroutineSupport.init();
        // Initial phases start as bare keys, copied into a new mutable list in the given order.
        this.interceptors = ListUtils.arrayListOf(Arrays.copyOf(initialPhases, initialPhases.length));
        this.cachedInterceptors = null;
    }

    public abstract boolean isDebugEnabled();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
