/*
 * Resolves typefaces through a memory cache held in PoolHolder.pool. resolveTypeface adjusts the
 * requested weight, wraps the request in a FontRequest and hands it to loadFont. loadFont returns
 * a cached loaded typeface, or loads one and caches it if it loaded.
 */
package app.core;

public final class FontFamilyResolverImpl implements FontFamilyResolver {
    public final Collector2 resourceLoader;
    public final SharedHelper platformFontLoader;
    public final FontMatcher fontMatcher;
    public final ByteArrayPool memoryCache;
    public final AsyncLoader asyncLoader;

    public FontFamilyResolverImpl(SharedHelper platformFontLoader, FontMatcher fontMatcher) {
        ByteArrayPool pool = PoolHolder.pool;
        Object schedulerRef = AsyncLoader.scheduler;
        ByteArrayPool poolRef = PoolHolder.pool;
        AsyncLoader loader = new AsyncLoader();
        AsyncTaskScheduler asyncTaskScheduler = AsyncLoader.scheduler;
        asyncTaskScheduler.getClass();
        StudyScreenKt.withCoroutineContext(NoteUtils.plusContext(asyncTaskScheduler, DispatcherHolder.dispatcher).plus(IoDispatcher.INSTANCE).plus(new NonRetryableFilter(null)));
        Collector2 v2 = new Collector2(25);
        this.platformFontLoader = platformFontLoader;
        this.fontMatcher = fontMatcher;
        this.memoryCache = pool;
        this.asyncLoader = loader;
        this.resourceLoader = v2;
        new ResourceCleaner(13, this);
    }

    public final TypefaceHolder loadFont(FontRequest call) {
        FontLoadFunction doLoad = new FontLoadFunction(this, 20, call);
        synchronized ((EnumCompanion) memoryCache.lock) {
            TypefaceHolder cached = (TypefaceHolder) ((FontCacheMap) memoryCache.cache).get(call);
            if (cached != null) {
                if (cached.loaded) {
                    return cached;
                }
                // An entry that has not loaded yet is dropped, so this call loads the font anew.
                cached = (TypefaceHolder) ((FontCacheMap) memoryCache.cache).remove(call);
            }
        }
        TypefaceHolder loaded;
        try {
            FontLoadSuspend toRunSuspend = new FontLoadSuspend(memoryCache, 20, call);
            // The load runs outside the lock, so two threads may load the same request at once.
            // Any exception from it is wrapped in IllegalStateException.
            loaded = (TypefaceHolder) doLoad.invoke(toRunSuspend);
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }

        synchronized ((EnumCompanion) memoryCache.lock) {
            // Only a loaded result is stored, and only when no other call stored one meanwhile, so
            // the first stored entry stays.
            if (((FontCacheMap) memoryCache.cache).get(call) == null && loaded.loaded) {
                ((FontCacheMap) memoryCache.cache).put(call, loaded);
            }
        }
        return loaded;
    }

    public final TypefaceHolder resolveTypeface(SharedInstances fontFamily, ColorSet fontWeight, int fontStyle, int fontSynthesis) {
        ColorSet adjustedWeight = fontWeight;
        fontMatcher.getClass();
        int resourceLoaderInt = fontMatcher.weightAdjust;
        // A weightAdjust of 0 or Integer.MAX_VALUE leaves the weight unchanged. Otherwise the sum
        // is clamped to 1..1000, e.g. 700 plus 400 gives 1000, and 100 minus 300 gives 1.
        if (resourceLoaderInt != 0 && resourceLoaderInt != Integer.MAX_VALUE) {
            int newWeight = RangeUtils.coerceIn(fontWeight.weight + resourceLoaderInt, 1, 1000);
            adjustedWeight = new ColorSet(newWeight);
        }

        platformFontLoader.getClass();
        return loadFont(new FontRequest(fontFamily, adjustedWeight, fontStyle, fontSynthesis, null));
    }
}
