/*
 * Runs one cloud-sync pass for a single book file as a coroutine body. invoke builds a fresh copy
 * through create, which carries fileName, bookUrl and updatedAt over and records the scope, then
 * runs invokeSuspend directly with Unit. invokeSuspend packs the local bundle into a PackedData
 * and drops the pass if that fails. Only when points are enabled, the names match and the content
 * is not blank does it ask the server for its version, then store either the returned version or
 * the conflicting snapshot.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Result.Failure;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class BookInfoLoader extends SuspendBlock implements BinaryAction {
    public final String bookUrl;
    public final String fileName;
    public final long updatedAt;
    public Object scope;

    /**
     * The first string is the file name and the second the book URL; create passes them back in
     * that same order.
     */
    public BookInfoLoader(String str, String str2, long j, Continuation continuation) {
        super(2, continuation);
        AppContext appContext = AppContext.INSTANCE;
        this.fileName = str;
        this.bookUrl = str2;
        this.updatedAt = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made per call, so each run gets its own scope and continuation.
        BookInfoLoader loader = (BookInfoLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AppContext appContext = AppContext.INSTANCE;
        String bookUrl = this.bookUrl;
        long updatedAt = this.updatedAt;
        BookInfoLoader loader = new BookInfoLoader(this.fileName, bookUrl, updatedAt, continuation);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any work is done.
        Helpers.throwOnFailure(obj);
        AppContext appContext = AppContext.INSTANCE;
        String str = this.fileName;
        Object packed;
        try {
            StoreBundle cloudPackage = CloudSync.loadBundle(appContext, str);
            String content = UiUtils.encode(cloudPackage);
            // hasEntries becomes true as soon as one inner map is non-empty: values [{}, {k=v}]
            // give true, while no maps or only empty maps leave it false.
            Iterable collectionValues = (Iterable) cloudPackage.entries.values();
            boolean hasEntries = false;
            if (!(collectionValues instanceof Collection) || !((Collection) collectionValues).isEmpty()) {
                Iterator it = collectionValues.iterator();
                while (it.hasNext()) {
                    if (!((Map) it.next()).isEmpty()) {
                        hasEntries = true;
                        break;
                    }
                }
            }
            packed = new PackedData(str, content, hasEntries);
        } catch (Throwable th) {
            packed = Helpers.createFailure(th);
        }
        PackedData packedData = (PackedData) (packed instanceof Failure ? null : packed);
        if (packedData != null) {
            String str2 = packedData.content;
            if (Points.isEnabled(appContext) && StringChecks.matches(str, packedData.fileName) && !StringChecks.isBlankText(str2)) {
                List syncKeys = CloudSync.SYNC_KEYS;
                // This call and the stores below sit outside the try, so their exceptions reach
                // the caller.
                ServerVersion serverVersion = CloudSync.fetchVersion(AppContext.INSTANCE, this.bookUrl, this.updatedAt, str2);
                if (serverVersion instanceof PushVersion) {
                    CloudSync.storeVersion(appContext, str, ((PushVersion) serverVersion).version);
                } else if (serverVersion instanceof PushConflict) {
                    PushConflict conflict = (PushConflict) serverVersion;
                    CloudSync.storeConflict(appContext, str, new ServerSnapshot(conflict.version, conflict.timestamp, conflict.content));
                } else if (!(serverVersion instanceof PushError)) {
                    throw new UnexpectedBranchException(0);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
