/*
 * Holds the suspended locals of ChapterSplitter.uploadContents, in six object slots and six int
 * slots plus the label, so the method can continue where it stopped.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public AppContext L$0;
    public String L$1;
    public List L$2;
    public Function1 L$3;
    public Iterator L$4;
    public String L$5;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public Object result;
    public int label;
    public final ChapterSplitter this$0;

    public StateContinuation(ChapterSplitter chapterSplitter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = chapterSplitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin continuation convention, the sign bit of label marks a resumption,
        // and uploadContents is entered again with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadContents(null, null, 0, null, null, this);
    }
}
