/*
 * Callback object that runs one of three behaviours, chosen by which constructor built it. Mode 2
 * rewrites one stored line around user-picked keywords and saves the result. Mode 1 forwards its
 * fields to StatusLabel. Mode 0 draws a save button through kk1.y0. The untyped fields field_ln,
 * field_pk, getter and helper hold different objects in each mode, and invoke casts them back by
 * mode, so a field's meaning must be read together with the constructor that set it. key_kp and
 * key_col are the two keys every mode passes on to storage or to child composables.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import app.core.ac;
import app.core.KeywordMarks;
import app.core.i60;
import app.core.kk1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.core.q8;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class KeywordHighlighter
        implements Function2 {
    public final String key_kp, key_col;
    /**
     * What these hold depends on mode: two lists and two counters in mode 2, a question and three
     * states in mode 0, and an action plus three callbacks in mode 1.
     */
    public final Object field_ln, field_pk, getter, helper;
    public final int mode;
    /**
     * Mode 2: ln is the list of lines, pk the list of already stored keywords, and pos and zfn are
     * integer states that invoke bumps after saving.
     */
    public KeywordHighlighter(List ln, List pk, String kp, String col, MutableState pos, MutableState zfn) {
        this.mode = 2;
        AppContext context = AppContext.instance;
        this.field_ln = ln;
        this.field_pk = pk;
        this.key_kp = kp;
        this.key_col = col;
        this.getter = pos;
        this.helper = zfn;
    }
    /**
     * Mode 0: the question goes in field_ln and rc in field_pk, the same slots that hold the two
     * lists in mode 2.
     */
    public KeywordHighlighter(String kp, String col, QuestionItem q, MutableState pos, MutableState zfn, MutableState rc) {
        this.mode = 0;
        AppContext context = AppContext.instance;
        this.field_ln = q;
        this.key_kp = kp;
        this.key_col = col;
        this.getter = pos;
        this.helper = zfn;
        this.field_pk = rc;
    }
    public KeywordHighlighter(String kp, String col, Function0 o, Function2 cbS, Function2 cbE, i60 cbA, int blank) {
        this.mode = 1;
        this.key_kp = kp;
        this.key_col = col;
        this.field_ln = o;
        this.getter = cbS;
        this.helper = cbE;
        this.field_pk = cbA;
    }

    /** Mode 1 as StatusLabel's restart block passes it: an Action and the app's ComposableLambda. */
    public KeywordHighlighter(String kp, String col, Function0 o, Function2 cbS, Function2 cbE, ComposableLambda cbA, int blank) {
        this.mode = 1;
        this.key_kp = kp;
        this.key_col = col;
        this.field_ln = o;
        this.getter = cbS;
        this.helper = cbE;
        this.field_pk = cbA;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 2: {
                // Brackets the picked keywords in the selected line and stores the updated keywords and lines
                List ln = (List) this.field_ln;
                Iterable seqKws = (List) this.field_pk;
                AppContext obj = AppContext.instance;
                MutableState mstrom = (MutableState) this.getter;
                MutableState counter = (MutableState) this.helper;
                // first is the index of the edited line and second the picked keyword strings. An
                // index outside 0 to ln.size() - 1 turns the whole branch into a no-op that just
                // returns Unit.
                int old = (Integer) first;
                List list1 = (List) second;
                Intrinsics.checkNotNullParameter(list1, "picked");
                if (old >= 0 && old < ln.size()) {
                    // Collects every line except the edited one. Those lines decide which stored
                    // keywords survive.
                    ArrayList newList = new ArrayList();
                    int i = 0;
                    for (Object regKw : ln) {
                        String str = (String) regKw;
                        if (i != old) {
                            newList.add(regKw);
                        }
                        i++;
                    }

                    ArrayList key_accent = new ArrayList(CollectionsKt.collectionSizeOrDefault(newList, 10));
                    for (Object rkw : newList) {
                        key_accent.add(KeywordMarks.remove((String) rkw));
                    }
                    // Keeps each stored keyword that occurs, case-sensitively, inside at least one
                    // other stripped line. The inner loop stops at the first hit, so each stored
                    // entry is added at most once.
                    ArrayList matches = new ArrayList();
                    for (Object regKw : seqKws) {
                        String kw = (String) regKw;
                        if (!key_accent.isEmpty()) {
                            Iterator match = key_accent.iterator();
                            while (match.hasNext()) {
                                if (StringsKt.contains((String) match.next(), kw, false)) {
                                    matches.add(regKw);
                                    break;
                                }
                            }
                        }
                    }
                    // Builds the saved keyword list: surviving old keywords first, then the new
                    // picks, with duplicates dropped at their first position. Example: old [a, b],
                    // where only a still occurs elsewhere, and picked [c, a] give [a, c].
                    List<String> allHls = CollectionsKt.distinct(CollectionsKt.plus(matches, list1));
                    ArrayList h2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(ln, 10));
                    int i2 = 0;
                    for (Object regKw : ln) {
                        int index = i2 + 1;
                        String str = (String) regKw;
                        if (i2 == old) {
                            String src = KeywordMarks.remove(str);
                            // An empty stripped line stays empty, with no marks and no trailing
                            // pair.
                            if (src.length() != 0) {

                                // Drops blank picks, so every keyword has at least one character
                                // and each search below moves forward.
                                ArrayList dedup = new ArrayList();
                                Iterator userHl = list1.iterator();
                                while (userHl.hasNext()) {
                                    Object picked = userHl.next();
                                    if (!StringsKt.isBlank((String) picked)) {
                                        dedup.add(picked);
                                    }
                                }
                                // Keeps the first copy of each pick in its original order, then
                                // sorts with the Comparators(23) order.
                                HashSet dedupSet = new HashSet();
                                ArrayList dedup2 = new ArrayList();
                                for (Object regKw2 : dedup) {
                                    if (dedupSet.add((String) regKw2)) {
                                        dedup2.add(regKw2);
                                    }
                                }
                                List dedupList = CollectionsKt.sortedWith(dedup2, new Comparators(23));
                                if (!dedupList.isEmpty()) {
                                    // One flag per character of the stripped line. A set flag
                                    // means the character lies inside some marked match.
                                    boolean ln2[] = new boolean[src.length()];
                                    Iterator innerIt = dedupList.iterator();

                                    while (innerIt.hasNext()) {
                                        String kw = (String) innerIt.next();
                                        int paStart = StringsKt.indexOf(src, kw, 0, false);
                                        while (paStart >= 0) {
                                            int paEnd = kw.length() + paStart;
                                            IntRange r = RangesKt.until(paStart, paEnd);
                                            // a match is marked unless all of its characters are already marked
                                            if (!((Object) r instanceof Collection) || !((Collection) (Object) r).isEmpty()) {
                                                IntIterator it = r.iterator();
                                                boolean free = false;
                                                while (!free && it.hasNext()) {
                                                    if (!ln2[it.nextInt()]) {
                                                        free = true;
                                                    }
                                                }
                                                if (free) {
                                                    for (int aa = paStart; aa < paEnd; aa++) ln2[aa] = true;
                                                }
                                            }
                                            // Resumes after the end of this match, so occurrences
                                            // of one keyword never overlap each other, though
                                            // matches of different keywords can.
                                            paStart = StringsKt.indexOf(src, kw, kw.length() + paStart, false);
                                        }
                                    }
                                    // Turns each run of set flags into one marked segment.
                                    // Example: line abcd with keywords bc and cd sets flags 1 to
                                    // 3, because cd still has the free character d. The output is
                                    // a, then the opening mark, then bcd, then the closing mark.
                                    int i3 = 0;
                                    int initSize = src.length() + 8;
                                    StringBuilder break1 = new StringBuilder(initSize);
                                    while (i3 < src.length()) {
                                        if (ln2[i3]) {
                                            int end = i3;
                                            while (true) {
                                                if (end < src.length() && ln2[end]) {
                                                    end++;
                                                } else {
                                                    break;
                                                }
                                            }
                                            break1.append('\u3010');
                                            break1.append(src, i3, end);
                                            break1.append('\u3011');
                                            i3 = end;
                                        } else {
                                            break1.append(src.charAt(i3));
                                            i3++;
                                        }
                                    }
                                    String hl_grand = break1.toString();
                                    src = hl_grand;
                                }
                            }
                            // With no picks at all, the stripped line gets an empty mark pair
                            // appended. Picks that were all blank leave the line stripped, with no
                            // pair.
                            if (list1.isEmpty() && src.length() > 0) {
                                src = src.concat("\u3010\u3011");
                            }
                            str = src;
                        }


                        h2.add(str);
                        i2 = index;

                    }
                    String st1 = this.key_col;
                    // A null column key is saved as the empty string in both store calls.
                    String col = st1 == null ? "" : st1;
                    String kp = this.key_kp;
                    QuizStore.saveKeywords(kp, col, allHls);
                    QuizStore.saveLines(kp, st1 == null ? "" : st1, h2);
                    // Bumping both integer states lets the composables that read them see that the
                    // stored data changed.
                    mstrom.setValue(((Number) mstrom.getValue()).intValue() + 1);
                    counter.setValue(((Number) counter.getValue()).intValue() + 1);


                    // The message passed to q8.W uses the raw pick count, with blanks and
                    // duplicates included.
                    String str3 = "\u5df2\u66f4\u65b0\u8be5\u6761\u5173\u952e\u8bcd\uff08" + list1.size() + " \u4e2a\uff09";
                    q8.W(str3);

                }
                return Unit.INSTANCE;
            }
            case 1: {
                String akp = this.key_kp, acol = this.key_col;
                Function0 action = (Function0) this.field_ln;
                Function2 asusp = (Function2) this.getter;
                Function2 auid = (Function2) this.helper;
                ComposableLambda arank = (ComposableLambda) this.field_pk;
                Composer s = (Composer) first;
                Integer $changed2 = (Integer) second;
                $changed2.intValue();
                // The incoming mask is ignored, and StatusLabel receives the fixed mask
                // ac.Y(224257).
                int $dirty = (ac.Y(224257));
                ChapterComposablesKt.StatusLabel(akp, acol, action, asusp, auid, arank, s, $dirty);
                break;
            }
            case 0: {
                AppContext obj = AppContext.instance;
                QuestionItem o = (QuestionItem) this.field_ln;
                MutableState pos = (MutableState) this.getter;
                MutableState zfn = (MutableState) this.helper;
                MutableState rc = (MutableState) this.field_pk;
                Composer s = (Composer) first;
                int $changed = ((Integer) second).intValue();
                int $dirty = $changed & 1;
                if (s.shouldExecute(($changed & 3) != 2, $dirty)) {
                    Object cfg = obj;
                    // The remembered action is rebuilt only when the context instance, the
                    // question or either key changes. pos, zfn and rc are not compared, so passing
                    // new state objects with the same keys keeps the old action.
                    boolean v2 = false | s.changedInstance(cfg);
                    v2 |= s.changedInstance(o);
                    boolean v3 = v2 | s.changed(this.key_kp);
                    v3 |= s.changed(this.key_col);
                    Object rem = s.rememberedValue();
                    if (v3 || rem == Composer.Companion.getEmpty()) {
                        rem = new QuestionButtonAction(this.key_kp, this.key_col, o, pos, zfn, rc);

                        s.updateRememberedValue(rem);
                    }
                    Function0 onSave = (Function0) rem;

                    boolean v7 = false;
                    // Hands the remembered save action to kk1.y0, together with ac.j and the
                    // composer.
                    kk1.y0(onSave, null, v7, null, null, null, ac.j, s, 805306368, 510);
                } else {
                    s.skipToGroupEnd();
                }
            }

        }
        Unit s = Unit.INSTANCE;
        return s;
    }
}
