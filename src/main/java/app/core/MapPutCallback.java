/*
 * Acts as a one-argument callback that stores a value under a fixed integer key in an AnswerMap.
 * Kinds 0 and 1 take an Integer, put it, then pass the key to a Function1 held in launcher. Any
 * other kind takes a String, puts it, and removes the key from a second AnswerMap held in
 * launcher.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MapPutCallback implements Function1 {
    public final AnswerMap index;
    /**
     * Typed Object because its meaning depends on kind: a Function1 for kinds 0 and 1, an
     * AnswerMap otherwise. A mismatch fails with ClassCastException in invoke.
     */
    public final Object launcher;
    public final int kind;
    public final int key;

    public MapPutCallback(AnswerMap index, int key,
                          Object launcher, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.index = index;
                this.key = key;
                this.launcher = launcher;
                return;
            case 1:
                this.index = index;
                this.key = key;
                this.launcher = launcher;
                return;
            default:
                this.index = index;
                this.key = key;
                this.launcher = launcher;
                return;
        }
    }

    @Override
    public final Object invoke(Object it) {
        int i = this.kind;
        Unit objectNull = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Function1 launcher = (Function1) this.launcher;
                Integer count = (Integer) it;
                int i2 = this.key;
                it = Integer.valueOf(i2);
                AnswerMap conent = this.index;
                // The map is written before launcher runs, so the listener can already read the
                // new value. For example, key 3 with argument 7 stores 3→7, then calls launcher
                // with 3.
                conent.put(it, count);
                launcher.invoke(i2);
                return objectNull;
            }
            case 1: {
                Function1 launcher = (Function1) this.launcher;
                Integer count = (Integer) it;
                int i2 = this.key;
                it = Integer.valueOf(i2);
                AnswerMap conent = this.index;
                conent.put(it, count);
                launcher.invoke(i2);
                return objectNull;
            }
            default: {
                AnswerMap pending = (AnswerMap) this.launcher;
                String newText = (String) it;
                NullChecks.checkParameter("", newText);
                int i2 = this.key;
                it = Integer.valueOf(i2);
                AnswerMap conent = this.index;
                conent.put(it, newText);
                // The key leaves the pending map only after its text has been stored, so at no
                // point is it missing from both maps.
                pending.remove(Integer.valueOf(i2));
                return objectNull;
            }
        }
    }
}
