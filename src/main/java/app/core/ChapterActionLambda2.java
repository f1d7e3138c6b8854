/*
 * A two-argument Compose callback whose stored kind picks one of several bodies, and whose stored
 * integer k feeds that body. Kinds 0, 3 and 4 build a text from k with rg1.k or rg1.j and pass it,
 * with the composer, to mq3.b. Kinds 1 and 2 pass k to KnowledgePointLabel, and every other kind
 * passes k to IndexedLabel. Every branch casts the first argument to Composer and the second to
 * Integer, so callers must supply them in that order.
 */
package app.core;

import app.core.ac;
import app.core.mq3;
import androidx.compose.runtime.Composer;
import app.core.rg1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChapterActionLambda2
        implements Function2 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 4, including a negative one, reaches
     * the default branch.
     */
    public final int kind;
    public final int k;

    public ChapterActionLambda2(int k, int kind) {
        this.kind = kind;
        this.k = k;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer s = (Composer) obj;
                int $dirty = ((Integer) obj2).intValue();
                // The composer decides from the changed mask whether to run the body. When it
                // declines, skipToGroupEnd keeps what the previous composition emitted.
                if (s.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    boolean v3 = false;
                    // Passes k + 1, so k = 0 puts the number 1 into the text.
                    mq3.b(rg1.k(k + 1, "\u7b2c ", " \u6761"), null, 0L, 0L, null, 0L, null, null, 0L, 0, v3, 0, 0, null, s, 0, 0, 131070);
                } else {
                    s.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer s1 = (Composer) obj;
                ((Integer) obj2).intValue();
                // These branches ignore the incoming mask and pass a fresh one built by ac.Y(1).
                int $changed = ac.Y(1);
                KnowledgePointLabelKt.KnowledgePointLabel(k, s1, $changed);
                break;
            }
            case 2: {
                Composer s1 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed = ac.Y(1);
                KnowledgePointLabelKt.KnowledgePointLabel(k, s1, $changed);
                break;
            }
            case 3: {
                Composer s3 = (Composer) obj;
                int $dirty3 = ((Integer) obj2).intValue();
                if (s3.shouldExecute(($dirty3 & 3) != 2, $dirty3 & 1)) {
                    boolean v4 = false;
                    mq3.b(rg1.k(k + 1, "\u5220\u9664\u7b2c ", " \u6761\u77e5\u8bc6\u70b9"), null, 0L, 0L, null, 0L, null, null, 0L, 0, v4, 0, 0, null, s3, 0, 0, 131070);
                } else {
                    s3.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                Composer s2 = (Composer) obj;
                int $dirty2 = ((Integer) obj2).intValue();
                if (s2.shouldExecute(($dirty2 & 3) != 2, $dirty2 & 1)) {
                    boolean v2 = false;
                    // Unlike kinds 0 and 3, this branch passes k itself rather than k + 1.
                    String str_k = rg1.j(k, "1 ~ ");
                    mq3.b(str_k, null, 0L, 0L, null, 0L, null, null, 0L, 0, v2, 0, 0, null, s2, 0, 0, 131070);
                } else {
                    s2.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer s5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed = ac.Y(1);
                IndexedLabelKt.IndexedLabel(k, s5, $changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The middle argument is accepted but not stored.
     */
    public ChapterActionLambda2(int k, int extra, int kind) {
        this.kind = kind;
        this.k = k;
    }
}
