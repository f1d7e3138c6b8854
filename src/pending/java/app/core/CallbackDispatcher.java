/*
 * A one-argument function over a shared SizedObjectArray whose behavior depends on classId. Mode 0
 * calls invalidate on each stored LayoutInfo and returns Unit. Any other value appends its
 * argument as an InsertionEvent and returns true.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CallbackDispatcher extends Lambda implements Function1 {
    public final int classId;
    public final SizedObjectArray items;

    public CallbackDispatcher(int i, SizedObjectArray sizedObjectArray) {
        super(1);
        this.classId = i;
        this.items = sizedObjectArray;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        SizedObjectArray array = this.items;
        switch (i) {
            case 0:
                SizedObjectArray sizedObjectArray = array;
                Object[] objArr = sizedObjectArray.elements;
                // Only the first count slots are visited; any array capacity beyond count is not
                // read.
                int i2 = sizedObjectArray.count;
                for (int i3 = 0; i3 < i2; i3++) {
                    ((LayoutInfo) objArr[i3]).invalidate();
                }
                return Unit.INSTANCE;
            default:
                array.add((InsertionEvent) obj);
                return Boolean.TRUE;
        }
    }
}
