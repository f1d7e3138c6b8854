package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.core.a72;
import app.core.ac;
import app.core.fv;
import app.core.gj3;
import app.core.h70;
import app.core.hj3;
import app.core.i60;
import app.core.kk1;
import app.core.p70;
import app.core.q21;
import app.core.q8;
import app.core.r84;
import app.core.ry3;
import app.core.sg1;
import app.core.tf1;
import app.core.u21;
import app.core.u30;
import app.core.uf1;
import app.core.v30;

/**
 * One lambda class for three call sites; the constructor used fixes mode, which picks the branch
 * in d and how the untyped fields are cast.
 */
public final class KeywordHighlighter
        implements u21 {
    public final String key_kp, key_col;
    public final Object field_ln, field_pk, getter, helper;
    public final int mode;
    /**
     * Mode 2: ln holds the lines and pk the candidate keywords; pos and zfn are holders
     * incremented after saving.
     */
    public KeywordHighlighter(List ln, List pk, String kp, String col, a72 pos, a72 zfn) {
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
     * Mode 0: field_ln holds the question and field_pk the third holder; the casts in d rely on
     * this layout.
     */
    public KeywordHighlighter(String kp, String col, QuestionItem q, a72 pos, a72 zfn, a72 rc) {
        this.mode = 0;
        AppContext context = AppContext.instance;
        this.field_ln = q;
        this.key_kp = kp;
        this.key_col = col;
        this.getter = pos;
        this.helper = zfn;
        this.field_pk = rc;
    }
    /**
     * Mode 1: blank is ignored; the fields are passed through unchanged to StatusLabel.
     */
    public KeywordHighlighter(String kp, String col, q21 o, u21 cbS, u21 cbE, i60 cbA, int blank) {
        this.mode = 1;
        this.key_kp = kp;
        this.key_col = col;
        this.field_ln = o;
        this.getter = cbS;
        this.helper = cbE;
        this.field_pk = cbA;
    }

    @Override
    public final Object d(Object first, Object second) {
        switch (this.mode) {
            case 2: {
                // Brackets the picked keywords in the selected line and stores the updated keywords and lines
                List ln = (List) this.field_ln;
                Iterable seqKws = (List) this.field_pk;
                AppContext obj = AppContext.instance;
                a72 mstrom = (a72) this.getter;
                a72 counter = (a72) this.helper;
                // first is the index of the selected line, second the keywords picked for it.
                int old = (Integer) first;
                List list1 = (List) second;
                sg1.s("picked", list1);
                // An index outside the lines does nothing: nothing is saved and neither holder
                // changes.
                if (old >= 0 && old < ln.size()) {
                    // Collect every line except the selected one.
                    ArrayList newList = new ArrayList();
                    int i = 0;
                    for (Object regKw : ln) {
                        String str = (String) regKw;
                        if (i != old) {
                            newList.add(regKw);
                        }
                        i++;
                    }

                    ArrayList key_accent = new ArrayList(v30.n0(newList, 10));
                    for (Object rkw : newList) {
                        key_accent.add(hj3.Q((String) rkw));
                    }
                    ArrayList matches = new ArrayList();
                    // A candidate keyword is kept if gj3.n0 holds for it against at least one of
                    // the other lines.
                    for (Object regKw : seqKws) {
                        String kw = (String) regKw;
                        if (!key_accent.isEmpty()) {
                            Iterator match = key_accent.iterator();
                            while (match.hasNext()) {
                                if (gj3.n0((String) match.next(), kw, false)) {
                                    matches.add(regKw);
                                    break;
                                }
                            }
                        }
                    }
                    // The saved keyword list combines the keywords kept by other lines with the
                    // newly picked ones.
                    List<String> allHls = u30.t0(u30.J0(matches, list1));
                    ArrayList h2 = new ArrayList(v30.n0(ln, 10));
                    int i2 = 0;
                    for (Object regKw : ln) {
                        int index = i2 + 1;
                        String str = (String) regKw;
                        // Only the selected line is rewritten; every other line is copied
                        // unchanged.
                        if (i2 == old) {
                            String src = hj3.Q(str);
                            if (src.length() != 0) {

                                // Drops picked entries rejected by gj3.w0, then removes duplicates
                                // while keeping first-occurrence order, then sorts with
                                // Comparators(23).
                                ArrayList dedup = new ArrayList();
                                Iterator userHl = list1.iterator();
                                while (userHl.hasNext()) {
                                    Object picked = userHl.next();
                                    if (!gj3.w0((String) picked)) {
                                        dedup.add(picked);
                                    }
                                }
                                HashSet dedupSet = new HashSet();
                                ArrayList dedup2 = new ArrayList();
                                for (Object regKw2 : dedup) {
                                    if (dedupSet.add((String) regKw2)) {
                                        dedup2.add(regKw2);
                                    }
                                }
                                List dedupList = u30.O0(dedup2, new Comparators(23));
                                if (!dedupList.isEmpty()) {
                                    // One flag per character of the line; a set flag means the
                                    // character lies inside a highlighted span.
                                    boolean ln2[] = new boolean[src.length()];
                                    Iterator innerIt = dedupList.iterator();

                                    while (innerIt.hasNext()) {
                                        String kw = (String) innerIt.next();
                                        // Finds every occurrence of each keyword, resuming after
                                        // the end of the previous match, so matches of one keyword
                                        // never overlap.
                                        int paStart = gj3.u0(src, kw, 0, false, 6);
                                        while (paStart >= 0) {
                                            int paEnd = kw.length() + paStart;
                                            tf1 r = r84.a0(paStart, paEnd);
                                            // a match is marked unless all of its characters are already marked
                                            if (!(r instanceof Collection) || !((Collection) r).isEmpty()) {
                                                uf1 it = r.iterator();
                                                boolean free = false;
                                                while (!free && it.c) {
                                                    if (!ln2[it.nextInt()]) {
                                                        free = true;
                                                    }
                                                }
                                                // A match that covers at least one unmarked
                                                // character marks its whole range, so overlapping
                                                // keywords merge into one span.
                                                if (free) {
                                                    for (int aa = paStart; aa < paEnd; aa++) ln2[aa] = true;
                                                }
                                            }
                                            paStart = gj3.u0(src, kw, kw.length() + paStart, false, 4);
                                        }
                                    }
                                    // Each maximal run of marked characters is wrapped once in the
                                    // bracket pair: with keywords ab and bc over abcd, abc is
                                    // bracketed and d follows.
                                    int i3 = 0;
                                    // Eight extra characters leave room for a few bracket pairs
                                    // before the builder has to grow.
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
                            // With nothing picked, an empty bracket pair is appended to a nonempty
                            // line.
                            if (list1.isEmpty() && src.length() > 0) {
                                src = src.concat("\u3010\u3011");
                            }
                            str = src;
                        }


                        h2.add(str);
                        i2 = index;

                    }
                    fv store = QuizStore.state;
                    String st1 = this.key_col;
                    // A null column is stored as the empty string in both saves.
                    String col = st1 == null ? "" : st1;
                    String kp = this.key_kp;
                    QuizStore.saveKeywords(kp, col, allHls);
                    QuizStore.saveLines(kp, st1 == null ? "" : st1, h2);
                    // Both holders are incremented by one only after both saves.
                    mstrom.setValue(((Number) mstrom.getValue()).intValue() + 1);
                    counter.setValue(((Number) counter.getValue()).intValue() + 1);


                    // The message passed to q8.W uses list1.size(), the count taken before blank
                    // filtering and deduplication.
                    String str3 = "\u5df2\u66f4\u65b0\u8be5\u6761\u5173\u952e\u8bcd\uff08" + list1.size() + " \u4e2a\uff09";
                    q8.W(str3);

                }
                return ry3.a;
            }
            case 1: {
                String akp = this.key_kp, acol = this.key_col;
                q21 action = (q21) this.field_ln;
                u21 asusp = (u21) this.getter;
                u21 auid = (u21) this.helper;
                i60 arank = (i60) this.field_pk;
                p70 s = (p70) first;
                Integer $changed2 = (Integer) second;
                $changed2.intValue();
                // The incoming changed value is unused; a fixed mask from ac.Y is passed on.
                int $dirty = (ac.Y(224257));
                ChapterComposablesKt.StatusLabel(akp, acol, action, asusp, auid, arank, s, $dirty);
                break;
            }
            case 0: {
                AppContext obj = AppContext.instance;
                QuestionItem o = (QuestionItem) this.field_ln;
                a72 pos = (a72) this.getter;
                a72 zfn = (a72) this.helper;
                a72 rc = (a72) this.field_pk;
                p70 s = (p70) first;
                int $changed = ((Integer) second).intValue();
                int $dirty = $changed & 1;
                // The body runs only when the changed bits require it; otherwise s.R() skips the
                // group.
                if (s.O($dirty, ($changed & 3) != 2)) {
                    Object cfg = obj;
                    // The cached action is rebuilt when the context, question, kp or col changes,
                    // or on the first pass when the slot still holds h70.a.
                    boolean v2 = false | s.i(cfg);
                    v2 |= s.i(o);
                    boolean v3 = v2 | s.g(this.key_kp);
                    v3 |= s.g(this.key_col);
                    Object rem = s.L();
                    if (v3 || rem == h70.a) {
                        rem = new QuestionButtonAction(this.key_kp, this.key_col, o, pos, zfn, rc);

                        s.g0(rem);
                    }
                    q21 onSave = (q21) rem;

                    boolean v7 = false;
                    kk1.y0(onSave, null, v7, null, null, null, ac.j, s, 805306368, 510);
                } else {
                    s.R();
                }
            }

        }
        ry3 s = ry3.a;
        return s;
    }
}
