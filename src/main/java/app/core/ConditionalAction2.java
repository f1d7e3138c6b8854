/*
 * Bundles four no-argument actions in one Function0, dispatched on $r8$classId. The first three
 * store the inverse of negated: passing it with a string to a Function2, setting it for every
 * string of a list in an AnswerMap, or setting it for one key. The last id either shows a fixed
 * toast or passes the TimeSlot to a Function1.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalAction2 implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final Object target;
    public final Object argument;
    public final boolean negated;

    public ConditionalAction2(int i, Object obj, Object argument, boolean z) {
        this.$r8$classId = i;
        this.target = obj;
        this.argument = argument;
        this.negated = z;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function2) obj).invoke((String) this.argument, !this.negated);
                break;
            // An empty list leaves the map untouched.
            case 1:
                Iterator it = ((List) obj).iterator();
                AnswerMap answers = (AnswerMap) this.argument;
                while (it.hasNext()) {
                    answers.put((String) it.next(), !this.negated);
                }
                break;
            case 2:
                ((AnswerMap) obj).put((String) this.argument, !this.negated);
                break;
            // For id 3, negated acts as a block. When true, only the toast appears and the
            // TimeSlot is never passed on.
            default:
                if (this.negated) {
                    Toaster2.show("计划已制定，如需修改时段请重新制定计划");
                    break;
                } else {
                    ((Function1) obj).invoke((TimeSlot) this.argument);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes the id at 3, the guarded TimeSlot action.
     */
    public ConditionalAction2(boolean z, Function1 obj, TimeSlot argument) {
        this.$r8$classId = 3;
        this.negated = z;
        this.target = obj;
        this.argument = argument;
    }
}
