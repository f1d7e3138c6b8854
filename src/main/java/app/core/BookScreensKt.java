/*
 * Compose UI for choosing and managing books and their chapters: a summary card, a section that
 * adds a chip row of chapters, list rows, square action buttons, a swipe-to-reveal row, a
 * chapter-creation dialog and a full-screen book picker built from them. Each composable opens a
 * restart group and merges the caller's $changed bits with its own equality checks into $dirty. It
 * skips its body when every parameter reports unchanged, and re-registers itself with its
 * arguments at the end. BookPickerSheet keeps its data in remembered MutableState holders: a
 * non-null holder shows its sheet or dialog, and an integer version holder serves as a remember
 * key for store reads.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import app.core.ac;
import app.core.SwipeOffset;
import app.core.b40;
import app.core.c5;
import app.core.c80;
import app.core.d70;
import app.core.d80;
import app.core.de1;
import app.core.e70;
import app.core.fo3;
import app.core.g02;
import app.core.ga;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import app.core.h40;
import app.core.hl0;
import app.core.i40;
import app.core.i42;
import app.core.i60;
import app.core.i64;
import app.core.ix3;
import app.core.j40;
import app.core.ja4;
import app.core.jx3;
import app.core.ki;
import app.core.kk1;
import app.core.l33;
import androidx.compose.ui.Modifier;
import app.core.l50;
import app.core.m33;
import app.core.mi0;
import app.core.mq;
import app.core.mq3;
import app.core.nf2;
import app.core.nm3;
import app.core.o84;
import androidx.compose.runtime.Composer;
import app.core.pa;
import app.core.pa4;
import app.core.px2;
import kotlin.Unit;
import app.core.r40;
import app.core.rg1;
import app.core.rx2;
import app.core.s01;
import kotlin.collections.CollectionsKt;
import app.core.sg1;
import app.core.t40;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.core.uq;
import app.core.v33;
import app.core.vc2;
import app.core.w33;
import app.core.x33;
import app.core.ya4;
import app.core.yv2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composables written as static methods. Each takes its Composer and a $changed int explicitly.
 * $changed packs three bits per parameter starting at bit 1: bits 1-3 for the first parameter,
 * bits 4-6 for the second, and so on. Bit 0 is passed separately to shouldExecute as the force
 * flag.
 */
public abstract class BookScreensKt {
    /**
     * Serves as the side length of the square DeleteButton and ResetKeywordsButton and as
     * SwipeRevealItem's default reveal width. The revealed strip and the action buttons therefore
     * share one number, and changing it changes all of them together.
     */
    public static final float CoverSize = 88.0F;

    /**
     * Renders one full-width clickable row. A weighted column holds either the book's type badge,
     * its name and an optional chapter name, or two placeholder lines when currentBook is null. A
     * trailing accent-coloured label follows the column. A tap anywhere in the row runs onClick.
     */
    public static final void BookCard(final Book currentBook, final Chapter currentChapter, final long accent,
                                      final Function0 onClick, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer.startRestartGroup(-1503864057);
        // currentBook and currentChapter are compared on every call, whatever the caller passed.
        // Each sets its field to the 'changed' value (4 in bits 1-3, 32 in bits 4-6) or to the
        // 'equal' value (2 or 16).
        int $dirty = ($composer.changed(currentBook) ? 4 : 2) | $changed | ($composer.changed(currentChapter) ? 32 : 16);
        // accent and onClick are compared only when the caller left their field at 0. BookSection
        // fills both fields with its own results. For example, BookSection reports a changed
        // accent as 256, so this check is skipped and 256 is already in $dirty.
        if (($changed & 384) == 0) $dirty |= $composer.changed(accent) ? 256 : 128;
        if (($changed & 3072) == 0) $dirty |= $composer.changedInstance(onClick) ? 2048 : 1024;
        // 0x493 keeps bit 0 and the low 'equal' bit of each of the four fields (2, 16, 128, 1024).
        // The result equals 1170 only when all four reported equal and no force bit is set. In
        // that case the body is skipped and skipToGroupEnd keeps the previous output.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            l33 shape = px2.c;
            Modifier modifier = i42.a;
            Modifier fillMax = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            // The click area covers the whole filled-width card, including its background and
            // shape, so a tap on the badge, the texts or the trailing label runs onClick alike.
            Modifier clickable = androidx.compose.foundation.a.f(
                    c5.R(0.05F, vc2.x($composer).a, fillMax, shape), false, null, onClick, 7);
            clickable = androidx.compose.foundation.layout.a.m(clickable, 14, 12);
            Alignment.Vertical hAlign = ja4.F;
            Arrangement.Horizontal vExpand = ki.a;
            // The policy is built from a horizontal arrangement and a vertical alignment, so
            // despite the variable name this outer node lays its children out side by side: text
            // column first, trailing label last.
            w33 colPolicy = v33.a(vExpand, hAlign, $composer, 48);
            // The compound key, the current composition locals and the materialised modifier are
            // read before the node starts, so they belong to this position in the tree. Every
            // layout node below reads them in the same order.
            int colKey = $composer.getCompoundKeyHash();
            CompositionLocalMap colRef = $composer.getCurrentCompositionLocalMap();
            Modifier colModifier = ComposedModifierKt.materializeModifier($composer, clickable);
            e70.t.getClass();
            c80 colFactory = d70.b;
            // This reusable-node protocol is repeated for every layout node in the file.
            // createNode runs only while the composer is inserting new content; otherwise useNode
            // reuses the node already in place. Each startReusableNode is paired with an endNode
            // further down, and the pairs must stay nested in order.
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(colFactory);
            else $composer.useNode();
            pa.H(colPolicy, $composer, d70.f);
            pa.H(colRef, $composer, d70.e);
            // The compound key is written on first insertion, or when the remembered value no
            // longer equals it. On an unchanged key the write is left out.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), colKey))
                i40.q(colKey, $composer, colKey, d70.g);
            pa.H(colModifier, $composer, d70.d);
            if (!(1.0F > 0.0)) {
                de1.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true gives the text column all the width that remains after the
            // unweighted trailing label has been measured at its natural size. A long title is
            // therefore squeezed before the label.
            LayoutWeightElement rowModifier = new LayoutWeightElement(1.0F, true);
            // A vertical arrangement with a horizontal alignment, so the book lines stack from top
            // to bottom inside the weighted area.
            t40 rowPolicy = r40.a(ki.c, ja4.H, $composer, 0);
            int rowKey = $composer.getCompoundKeyHash();
            CompositionLocalMap rowRef = $composer.getCurrentCompositionLocalMap();
            Modifier rowFinal = ComposedModifierKt.materializeModifier($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(colFactory);
            else $composer.useNode();
            pa.H(rowPolicy, $composer, d70.f);
            pa.H(rowRef, $composer, d70.e);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowKey))
                i40.q(rowKey, $composer, rowKey, d70.g);
            pa.H(rowFinal, $composer, d70.d);
            // The two branches use different replace-group keys. The composer therefore never
            // reuses the book-line slots for the placeholder lines, or the other way round, when
            // currentBook switches between null and non-null.
            if (currentBook != null) {
                $composer.startReplaceGroup(-1837974832);
                // A row with the same arrangement and alignment as the outer one. It puts the type
                // badge, the title and the chapter name side by side with a gap of 8 between them.
                w33 infoCol = v33.a(vExpand, hAlign, $composer, 48);
                int infoKey = $composer.getCompoundKeyHash();
                CompositionLocalMap infoRef = $composer.getCurrentCompositionLocalMap();
                Modifier infoFinal = ComposedModifierKt.materializeModifier($composer, modifier);
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(colFactory);
                else $composer.useNode();
                pa.H(infoCol, $composer, d70.f);
                pa.H(infoRef, $composer, d70.e);
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), infoKey))
                    i40.q(infoKey, $composer, infoKey, d70.g);
                pa.H(infoFinal, $composer, d70.d);

                // The badge is a box around the type label, with its own shape, background and
                // padding. Its text uses the accent colour.
                Modifier labelMod = o84.l(modifier, px2.a);
                labelMod = androidx.compose.foundation.a.b(labelMod, b40.c(0.12F, accent), pa.d);
                labelMod = androidx.compose.foundation.layout.a.m(labelMod, 7, 2);
                g02 boxPolicy = uq.d(ja4.u, false);
                int boxKey = $composer.getCompoundKeyHash();
                CompositionLocalMap boxRef = $composer.getCurrentCompositionLocalMap();
                Modifier boxFinal = ComposedModifierKt.materializeModifier($composer, labelMod);
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(colFactory);
                else $composer.useNode();
                pa.H(boxPolicy, $composer, d70.f);
                pa.H(boxRef, $composer, d70.e);
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), boxKey))
                    i40.q(boxKey, $composer, boxKey, d70.g);
                pa.H(boxFinal, $composer, d70.d);

                // accent is passed as the third argument here as well. Its comparison field from
                // $dirty (mask 0x380) is therefore forwarded unchanged instead of being compared
                // again.
                mq3.b(currentBook.type.label, null, accent, 0L,
                        null, 0L, null, null, 0L, 0, false,
                        0, 0, vc2.E($composer).o_3, $composer, $dirty & 0x380, 0, 65530);

                $composer.endNode();
                float spacing = 8;
                kk1.D($composer, androidx.compose.foundation.layout.c.s(modifier, spacing));

                String bookName = currentBook.name;
                // isBlank is true for empty and whitespace-only names. Such a book shows a fixed
                // placeholder title instead.
                String displayTitle = StringsKt.isBlank(bookName) ? "未命名" : bookName;
                TextStyle titleSmall = gr3.b(vc2.E($composer).k,
                        0L, 0L, s01.e, null, 0L, 0L, null, 16777211);
                mq3.b(displayTitle, null, vc2.x($composer).q,
                        0L, null, 0L, null, null, 0L, 2,
                        false, 1, 0, titleSmall, $composer, 0, 3120, 55290);

                // The chapter part and its leading gap appear only when a chapter is given. The
                // empty else group keeps the group structure in step between the two cases.
                if (currentChapter != null) {
                    $composer.startReplaceGroup(-1311363523);
                    kk1.D($composer, androidx.compose.foundation.layout.c.s(modifier, spacing));
                    String chapterName = currentChapter.name;
                    // Example: a chapter named 'Intro' shows as '· Intro'. A blank chapter name is
                    // replaced by a fixed placeholder before the '· ' prefix is added.
                    String chapterTitle = "· " + String.valueOf(StringsKt.isBlank(chapterName) ? "未命名章节" : chapterName);
                    TextStyle chapterSmall = vc2.E($composer).n;
                    mq3.b(chapterTitle, null, vc2.x($composer).s,
                            0L, null, 0L, null, null, 0L, 2,
                            false, 1, 0, chapterSmall, $composer, 0, 3120, 55290);
                } else {
                    $composer.startReplaceGroup(-1317848103);
                }
                $composer.endReplaceGroup();
                // Closes the badge/title row. The next endReplaceGroup closes the non-null book
                // group.
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1838544054);
                TextStyle emptyBookTitleStyle = gr3.b(vc2.E($composer).k,
                        0L, 0L, s01.e, null, 0L, 0L, null, 16777211);
                // A $changed value of 6 marks the literal text argument as static, so that
                // argument is never compared on recomposition.
                mq3.b("暂无书本", null, vc2.x($composer).q,
                        0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, emptyBookTitleStyle, $composer, 6,
                        0, 65530);

                kk1.D($composer, androidx.compose.foundation.layout.c.g(modifier, 2));
                TextStyle emptyBookHintStyle = vc2.E($composer).o_3;
                mq3.b("请先创建书本，笔记按书分别保存", null,
                        vc2.x($composer).s, 0L, null, 0L, null,
                        null, 0L, 0, false, 0,
                        0, emptyBookHintStyle, $composer, 6, 0, 65530);

                $composer.endReplaceGroup();
            }
            // Closes the weighted column, so the trailing label below becomes the outer row's
            // second child.
            $composer.endNode();

            TextStyle arrowStyle = vc2.E($composer).n;
            // The trailing label is in the accent colour. Its flags combine accent's forwarded
            // field with 6 for the static text.
            mq3.b("我的书 ›", null, accent, 0L, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, arrowStyle, $composer, $dirty & 0x380 | 6, 0, 65530);

            // Closes the outer clickable row opened at the start of the body.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when the composer has no scope to restart. Otherwise the
        // scope receives an object holding every argument and the caller's original $changed, not
        // $dirty, so a restart compares the parameters afresh.
        ScopeUpdateScope recompose = $composer.endRestartGroup();
        if (recompose != null) recompose.updateScope(new up(currentBook, currentChapter, accent, onClick, $changed));
    }

    /**
     * Stacks BookCard and, when a book is selected, a chapter chip row 8 below it. onOpenBooks
     * becomes the card's click. onSelectChapter, onAddChapter and onSelectBook become
     * ChapterList's onSelect, onAdd and onLongPress, in that order.
     */
    public static final void BookSection(Book currentBook, Chapter currentChapter, List chapters, long accent,
                                         final Function0 onOpenBooks,
                                         final Function1 onSelectChapter,
                                         final Function0 onAddChapter,
                                         final Function1 onSelectBook,
                                         Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        Intrinsics.checkNotNullParameter(onOpenBooks, "onOpenBooks");
        Intrinsics.checkNotNullParameter(onSelectChapter, "onSelectChapter");
        Intrinsics.checkNotNullParameter(onAddChapter, "onAddChapter");
        $composer.startRestartGroup(-187635993);
        // All eight parameters are compared on every call. Fields (equal/changed): currentBook
        // 2/4, currentChapter 16/32, chapters 128/256, accent 1024/2048, onOpenBooks 8192/16384,
        // onSelectChapter 65536/131072, onAddChapter 524288/1048576, onSelectBook 4194304/8388608.
        int $dirty = $changed | ($composer.changed(currentBook) ? 4 : 2) | ($composer.changed(currentChapter) ? 32 : 16)
                | ($composer.changedInstance(chapters) ? 256 : 128) | ($composer.changed(accent) ? 2048 : 1024);
        $dirty = ($composer.changedInstance(onOpenBooks) ? 16384 : 8192) | ($composer.changedInstance(onSelectChapter) ? 131072 : 65536)
                | ($composer.changedInstance(onAddChapter) ? 1048576 : 524288)
                | ($composer.changedInstance(onSelectBook) ? 8388608 : 4194304) | $dirty;
        // 0x492493 keeps bit 0 and the 'equal' bit of all eight fields. 4793490 is the value with
        // every equal bit set, so the section is skipped only when all eight compared equal.
        if ($composer.shouldExecute((0x492493 & $dirty) != 4793490, $dirty & 1)) {
            // accent's field sits in bits 10-12 here but in bits 7-9 in BookCard and ChapterList,
            // so a shift by 3 lines them up. Example: a changed accent gives 2048, and 2048 >> 3 =
            // 256, the callee's 'changed' value for accent.
            int accentBits = $dirty >> 3 & 0x380;
            // 0x7e passes the currentBook and currentChapter fields through unchanged, and
            // onOpenBooks' field moves from bits 13-15 down to BookCard's onClick field (10-12).
            BookCard(currentBook, currentChapter, accent, onOpenBooks, $composer,
                    $dirty & 0x7e | accentBits | $dirty >> 3 & 0x1c00);
            // The chip row exists only with a current book. Without one, only the card is shown,
            // and its placeholder text asks for a book first.
            if (currentBook != null) {
                $composer.startReplaceGroup(-2110979846);
                kk1.D($composer, androidx.compose.foundation.layout.c.g(i42.a, 8));
                // With no current chapter, the selected id becomes the empty string.
                String id = currentChapter != null ? currentChapter.id : null;
                // Shifting by 6 lines chapters up (bits 7-9 to bits 1-3), and onSelectChapter,
                // onAddChapter and onSelectBook (bits 16-24 to bits 10-18) with ChapterList's own
                // fields.
                int shifted = $dirty >> 6;
                // selectedId's field (bits 4-6) is left at 0, so ChapterList compares that string
                // itself. Example: a changed onSelectChapter is 131072, and 131072 >> 6 = 2048,
                // ChapterList's 'changed' value for onSelect, which mask 0x7fc00 keeps.
                ChapterList(chapters, id == null ? "" : id, accent, onSelectChapter, onAddChapter,
                        onSelectBook, $composer,
                        shifted & 0x7fc00 | (shifted & 0xe | accentBits));
            } else {
                $composer.startReplaceGroup(-2114717733);
            }
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope recompose = $composer.endRestartGroup();
        // As in BookCard, the restart object carries all eight arguments and the caller's original
        // $changed.
        if (recompose != null) {
            recompose.updateScope(new rp(currentBook, currentChapter, chapters, accent, onOpenBooks,
                    onSelectChapter, onAddChapter, onSelectBook, $changed));
        }
    }

    /**
     * A square tappable box of side CoverSize, clipped to the shared shape and filled from a theme
     * colour. It holds a centred, bold, fixed label. onClick runs on a tap anywhere in the square.
     */
    public static final void DeleteButton(Function0 onClick, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer.startRestartGroup(-1126798280);
        int $dirty = $changed | ($composer.changedInstance(onClick) ? 4 : 2);
        // There is only one parameter. ($dirty & 3) is 2 when onClick compared equal and no force
        // bit is set, and the body is then skipped.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            l33 shape = px2.c;
            Modifier sized = o84.l(androidx.compose.foundation.layout.c.s(i42.a, CoverSize)
                    .then(androidx.compose.foundation.layout.c.b), shape);
            CompositionLocal colorsLocal = j40.a;
            Modifier clickable = androidx.compose.foundation.a.f(
                    androidx.compose.foundation.a.b(sized, ((h40) $composer.consume(colorsLocal)).w, pa.d), false,
                    null, onClick, 7);
            g02 boxPolicy = uq.d(ja4.z, false);
            int boxKey = $composer.getCompoundKeyHash();
            CompositionLocalMap boxRef = $composer.getCurrentCompositionLocalMap();
            Modifier boxFinal = ComposedModifierKt.materializeModifier($composer, clickable);
            e70.t.getClass();
            c80 factory = d70.b;
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(factory);
            else $composer.useNode();
            pa.H(boxPolicy, $composer, d70.f);
            pa.H(boxRef, $composer, d70.e);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), boxKey))
                i40.q(boxKey, $composer, boxKey, d70.g);
            pa.H(boxFinal, $composer, d70.d);
            TextStyle labelStyle = ((ix3) $composer.consume(jx3.a)).m;
            mq3.b("删除", null, ((h40) $composer.consume(colorsLocal)).x, 0L, s01.e, 0L, null, null, 0L, 0, false, 0, 0,
                    labelStyle, $composer, 196614, 0, 65498);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope recompose = $composer.endRestartGroup();
        if (recompose != null) recompose.updateScope(new tj($changed, 5, onClick));
    }

    /**
     * One row of a book list. A weighted column holds the name, a subtitle with type, chapter
     * count and optional source, and a plan line when the book has a study plan. A separate
     * open-chapter button follows the column. onClick covers the bordered row and onOpenChapter
     * goes to the button.
     */
    public static final void BookListItem(final Book book, final boolean isCurrent, final int chapterCount,
                                          final Function0 onOpenChapter, final Function0 onClick,
                                          Composer $composer, final int $changed) {
        // book's fields are read before any other step, so a null book fails here with a
        // NullPointerException.
        String bookId = book.id;
        String source = book.source;
        Intrinsics.checkNotNullParameter(onOpenChapter, "onOpenChapter");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer.startRestartGroup(1030009277);
        // All five parameters are compared on every call. Fields (equal/changed): book 2/4,
        // isCurrent 16/32, chapterCount 128/256, onOpenChapter 1024/2048, onClick 8192/16384.
        int $dirty = $changed | ($composer.changed(book) ? 4 : 2) | ($composer.changed(isCurrent) ? 32 : 16)
                | ($composer.changed(chapterCount) ? 256 : 128) | ($composer.changedInstance(onOpenChapter) ? 2048 : 1024)
                | ($composer.changedInstance(onClick) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the five equal bits. 9362 means all five compared equal, and the
        // row is then skipped.
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            AppContext store = AppContext.INSTANCE;
            l33 shape = px2.c;
            long accentStripe = vc2.x($composer).a;
            Modifier modifier = i42.a;
            Modifier withShape = o84.l(androidx.compose.foundation.layout.c.e(modifier, 1.0F), shape);
            // The stripe-drawing lambda depends on isCurrent and the theme colour. It is rebuilt
            // when isCurrent's field reads 32 (changed) or the colour differs; otherwise the
            // remembered instance is reused.
            boolean stableFlag = ($dirty & 0x70) == 32 | $composer.changed(accentStripe);
            Object drawStripeLambda = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Composer.Companion.getEmpty() is the sentinel that rememberedValue returns for a
            // slot never written. A slot's first composition therefore builds its value, and later
            // ones reuse it unless a key reports a change.
            if (stableFlag || drawStripeLambda == empty) {
                drawStripeLambda = new gp(1, accentStripe, isCurrent);
                $composer.updateRememberedValue(drawStripeLambda);
            }
            Modifier withStripe = androidx.compose.ui.draw.a.a(withShape, (Function1) drawStripeLambda);

            // The border colour depends on isCurrent. The current book's border is derived from
            // the accent colour, and other books' borders from one fixed colour.
            long borderStart = isCurrent ? b40.c(0.6F, accentStripe) : b40.c(0.7F, b40.c);
            Modifier bordered = ya4.x(1, borderStart, withStripe, shape);
            Modifier withClick = androidx.compose.foundation.a.f(bordered, false, null, onClick, 7);
            float padding = 14;
            // Padding of 14 is added inside the border and the click area, so the whole padded row
            // stays tappable.
            Modifier padded = androidx.compose.foundation.layout.a.m(withClick, padding, padding);

            Alignment.Vertical hAlign = ja4.F;
            w33 rowPolicy = v33.a(ki.a, hAlign, $composer, 48);
            int rowKey = $composer.getCompoundKeyHash();
            CompositionLocalMap rowRef = $composer.getCurrentCompositionLocalMap();
            Modifier rowFinal = ComposedModifierKt.materializeModifier($composer, padded);
            e70.t.getClass();
            c80 factory = d70.b;
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(factory);
            else $composer.useNode();
            pa.H(rowPolicy, $composer, d70.f);
            pa.H(rowRef, $composer, d70.e);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowKey))
                i40.q(rowKey, $composer, rowKey, d70.g);
            pa.H(rowFinal, $composer, d70.d);
            if (!(1.0F > 0.0)) {
                de1.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement colWeight = new LayoutWeightElement(1.0F, true);
            t40 colPolicy = r40.a(ki.c, ja4.H, $composer, 0);
            int colKey = $composer.getCompoundKeyHash();
            CompositionLocalMap colRef = $composer.getCurrentCompositionLocalMap();
            Modifier colFinal = ComposedModifierKt.materializeModifier($composer, colWeight);
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(factory);
            else $composer.useNode();
            pa.H(colPolicy, $composer, d70.f);
            pa.H(colRef, $composer, d70.e);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), colKey))
                i40.q(colKey, $composer, colKey, d70.g);
            pa.H(colFinal, $composer, d70.d);

            // The chapterCount argument is never displayed. Its field reading changed (256), or a
            // different book in this slot (book's field 4), forces the count to be re-read from
            // ChapterStore. The same flag also reloads the study plan and its progress further down.
            int countBits = $dirty & 0x380;
            boolean stabilityChanged = countBits == 256 | ($dirty & 0xe) == 4;
            Object chapterCountState = $composer.rememberedValue();
            if (stabilityChanged || chapterCountState == empty) {
                // The count comes from the ChapterStore chapter list for this book id. While the
                // key check above reports no change, the remembered count is reused, so store
                // edits appear only after one of those fields changes.
                chapterCountState = ChapterStore.getChapters(store, bookId).size();
                $composer.updateRememberedValue(chapterCountState);
            }
            // The remembered value is a boxed Integer, which is why it is read through Number.
            int currentGroupCount = ((Number) chapterCountState).intValue();

            String bookName = book.name;
            String displayTitle = StringsKt.isBlank(bookName) ? "未命名" : bookName;
            TextStyle titleStyle = gr3.b(vc2.E($composer).j,
                    0L, 0L, s01.e, null, 0L, 0L, null, 16777211);
            mq3.b(displayTitle, null, vc2.x($composer).q,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, $composer, 0, 0, 65530);

            float smallSpace = 3;
            kk1.D($composer, androidx.compose.foundation.layout.c.g(modifier, smallSpace));

            StringBuilder subBuilder = new StringBuilder();
            // Example: type label 'Novel', 12 chapters and source 'Library' give 'Novel · 共 12 章 ·
            // 来自 Library'. With a blank source the last part is left out.
            subBuilder.append(book.type.label).append(" · 共 ").append(currentGroupCount)
                    .append(" 章");
            if (!StringsKt.isBlank(source))
                subBuilder.append(" · 来自 ").append(source);
            String subtitle = subBuilder.toString();
            TextStyle subStyle = vc2.E($composer).o_3;
            long subColor;
            // A non-blank source also switches the subtitle to the accent colour. Each branch
            // reads the theme inside its own replace group, so the two reads occupy separate
            // slots.
            if (!StringsKt.isBlank(source)) {
                $composer.startReplaceGroup(-331803586);
                subColor = vc2.x($composer).a;
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-331801817);
                subColor = vc2.x($composer).s;
                $composer.endReplaceGroup();
            }
            mq3.b(subtitle, null, subColor, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, subStyle, $composer, 0, 0, 65530);

            boolean resolveChanged = countBits == 256 | ($dirty & 0xe) == 4;
            Object planState = $composer.rememberedValue();
            if (resolveChanged || planState == empty) {
                // Plans are loaded from the 'study_plan' store under the key 'plan_' plus the book
                // id, for example 'plan_b7' for id 'b7'. BookPickerSheet uses the same key scheme.
                // The result may be null, meaning the book has no plan.
                planState = (StudyPlan) StudyPlanHolder.load("study_plan",
                        "plan_".concat(bookId), new ko(bookId, 6));
                $composer.updateRememberedValue(planState);
            }
            // The cast also accepts null, which selects the empty group below.
            StudyPlan studyPlan = (StudyPlan) planState;
            if (studyPlan != null) {
                $composer.startReplaceGroup(-1695713661);
                // Progress is recomputed when the plan instance differs or chapterCount's field
                // reads changed. The current time is captured at that moment and not refreshed
                // while the remembered summary is reused.
                boolean planChanged = $composer.changed(studyPlan) | countBits == 256;
                Object progressState = $composer.rememberedValue();
                if (planChanged || progressState == empty) {
                    progressState = PagePlanner.compute(studyPlan,
                            StudyApi.getStats(store, studyPlan), System.currentTimeMillis());
                    $composer.updateRememberedValue(progressState);
                }
                PlanSummary progress = (PlanSummary) progressState;
                // The plan line showing the remaining days appears 3 below the subtitle, and only
                // when a plan exists.
                kk1.D($composer, androidx.compose.foundation.layout.c.g(modifier, smallSpace));
                String planSummary = rg1.k(progress.remainingDays, "计划中 · 剩余 ", " 天");
                TextStyle planStyle = vc2.E($composer).o_3;
                mq3.b(planSummary, null, vc2.x($composer).a,
                        0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, planStyle, $composer, 0, 0, 65530);
            } else {
                $composer.startReplaceGroup(-1730574773);
            }
            $composer.endReplaceGroup();
            // Closes the weighted column, so the button below sits to its right in the row.
            $composer.endNode();

            // onOpenChapter's field is in bits 10-12 here and in bits 1-3 for the button, hence
            // the shift by 9. Example: a changed value of 2048 >> 9 = 4, the button's own
            // 'changed' value.
            BookDialogsKt.OpenChapterButton(onOpenChapter, $composer, $dirty >> 9 & 0xe);
            // Closes the outer bordered row.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope recompose = $composer.endRestartGroup();
        if (recompose != null) {
            recompose.updateScope(new vp(book, isCurrent, chapterCount, onOpenChapter, onClick, $changed));
        }
    }

    /**
     * Full-screen book picker. A header with an icon box and a title sits above either a new-book
     * form or the book list with a study-plan card. Over these come the book detail sheet and the
     * create-chapter, chapter-actions, rename and delete-confirm dialogs, each shown while its
     * holder is non-null. Store reads happen during composition and are remembered under explicit
     * keys.
     */
    public static final void BookPickerSheet(Function0 onDismiss, final Function1 onBookSelected,
                                             Function0 onAdd, final Function1 onSelectBook,
                                             Composer $composer, final int $changed) {
        Alignment.Vertical hAlign = ja4.F;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onBookSelected, "onBookSelected");
        $composer.startRestartGroup(-2094135386);
        // All four callbacks are compared on every call. Fields (equal/changed): onDismiss 2/4,
        // onBookSelected 16/32, onAdd 128/256, onSelectBook 1024/2048.
        int $dirty = $changed | ($composer.changedInstance(onDismiss) ? 4 : 2) | ($composer.changedInstance(onBookSelected) ? 32 : 16)
                | ($composer.changedInstance(onAdd) ? 256 : 128) | ($composer.changedInstance(onSelectBook) ? 2048 : 1024);
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            AppContext store = AppContext.INSTANCE;
            // A new HintHolder is built on every composition from a global snapshot, a label value
            // and the current theme colour index. changed() compares it with the one stored last
            // time. Whenever that reports a difference, every state keyed on it below is
            // recreated: the book list and current id are reloaded, and the opened sheet and
            // dialogs are cleared.
            HintHolder booksKeyState = new HintHolder(AppStateHolder.snapshot(),
                    (String) AppStateHolder.label.getValue(), ((Number) ThemeColors.current.getValue()).intValue());
            boolean listSenderChanged = $composer.changed(booksKeyState);
            Object booksListState = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The book list is read from ChapterStore once per key. It is held in a MutableState,
            // which the remembered callbacks below receive.
            if (listSenderChanged || booksListState == empty) {
                booksListState = mi0.w(ChapterStore.getBooks(store));
                $composer.updateRememberedValue(booksListState);
            }
            MutableState booksState = (MutableState) booksListState;
            boolean currentBookIdSenderChanged = $composer.changed(booksKeyState);
            Object currentBookIdState = $composer.rememberedValue();
            if (currentBookIdSenderChanged || currentBookIdState == empty) {
                currentBookIdState = mi0.w(ChapterStore.getCurrentBookId(store));
                $composer.updateRememberedValue(currentBookIdState);
            }
            MutableState currentBookIdHolder = (MutableState) currentBookIdState;
            boolean booksEmptyChanged = $composer.changed(booksKeyState);
            Object booksEmptyHolder = $composer.rememberedValue();
            if (booksEmptyChanged || booksEmptyHolder == empty) {
                // The form/list flag starts as 'book list is empty', so with no books the picker
                // opens directly in the new-book form. It reads the list loaded just above, so it
                // must stay after booksState.
                booksEmptyHolder = mi0.w(((List) booksState.getValue()).isEmpty());
                $composer.updateRememberedValue(booksEmptyHolder);
            }
            MutableState emptyState = (MutableState) booksEmptyHolder;
            // The swiped id, pending-delete book, chosen type, draft name and draft source are
            // remembered without a key. Unlike the states above, they survive a change of
            // booksKeyState.
            Object swipedBookState = $composer.rememberedValue();
            if (swipedBookState == empty) {
                swipedBookState = mi0.w(null);
                $composer.updateRememberedValue(swipedBookState);
            }
            MutableState swipedBookIdHolder = (MutableState) swipedBookState;
            Object pendingDeleteState = $composer.rememberedValue();
            if (pendingDeleteState == empty) {
                pendingDeleteState = mi0.w(null);
                $composer.updateRememberedValue(pendingDeleteState);
            }
            MutableState pendingDeleteHolder = (MutableState) pendingDeleteState;
            Object bookTypeState = $composer.rememberedValue();
            if (bookTypeState == empty) {
                // The chosen type for a new book starts at BookType.BOOK.
                bookTypeState = mi0.w(BookType.BOOK);
                $composer.updateRememberedValue(bookTypeState);
            }
            MutableState bookTypeHolder = (MutableState) bookTypeState;
            Object newBookNameState = $composer.rememberedValue();
            // Hint text for the name field. It stays empty when the chosen type has ordinal 0.
            String nameHint = "";
            if (newBookNameState == empty) {
                newBookNameState = mi0.w("");
                $composer.updateRememberedValue(newBookNameState);
            }
            MutableState newBookNameHolder = (MutableState) newBookNameState;
            Object newBookSourceState = $composer.rememberedValue();
            if (newBookSourceState == empty) {
                newBookSourceState = mi0.w("");
                $composer.updateRememberedValue(newBookSourceState);
            }
            MutableState newBookSourceHolder = (MutableState) newBookSourceState;
            // The opened book, the chapter-creation target, the chapter for the actions dialog and
            // the chapter being renamed all reset to null on a key change. This closes the
            // matching sheet or dialog.
            boolean openedBookChanged = $composer.changed(booksKeyState);
            Object openedBookState = $composer.rememberedValue();
            if (openedBookChanged || openedBookState == empty) {
                openedBookState = mi0.w(null);
                $composer.updateRememberedValue(openedBookState);
            }
            MutableState openedBookHolder = (MutableState) openedBookState;
            boolean chapterTargetChanged = $composer.changed(booksKeyState);
            Object chapterTargetState = $composer.rememberedValue();
            if (chapterTargetChanged || chapterTargetState == empty) {
                chapterTargetState = mi0.w(null);
                $composer.updateRememberedValue(chapterTargetState);
            }
            MutableState chapterTargetHolder = (MutableState) chapterTargetState;
            boolean actionChapterChanged = $composer.changed(booksKeyState);
            Object actionChapterState = $composer.rememberedValue();
            if (actionChapterChanged || actionChapterState == empty) {
                actionChapterState = mi0.w(null);
                $composer.updateRememberedValue(actionChapterState);
            }
            MutableState actionChapterHolder = (MutableState) actionChapterState;
            boolean renamingChanged = $composer.changed(booksKeyState);
            Object renamingState = $composer.rememberedValue();
            if (renamingChanged || renamingState == empty) {
                renamingState = mi0.w(null);
                $composer.updateRememberedValue(renamingState);
            }
            MutableState renamingChapterHolder = (MutableState) renamingState;
            // Data version counter. It starts at 0 and is not reset by a key change. Many
            // callbacks below receive this holder, and its value is a remember key for the chapter
            // list, the plans and the stats read later.
            Object versionState = $composer.rememberedValue();
            if (versionState == empty) {
                versionState = mi0.w(0);
                $composer.updateRememberedValue(versionState);
            }
            MutableState versionHolder = (MutableState) versionState;
            Modifier dialogFill = androidx.compose.foundation.layout.c.d();
            CompositionLocal colorsLocal = j40.a;
            // The outer box fills the screen with the theme background. Its pointer handler is
            // remembered once and keyed on Unit, so the gesture block is not restarted on
            // recomposition.
            Modifier dialogBg = androidx.compose.foundation.a.c(dialogFill, ((h40) $composer.consume(colorsLocal)).b());
            Object dialogClickState = $composer.rememberedValue();
            if (dialogClickState == empty) {
                dialogClickState = wp.b;
                $composer.updateRememberedValue(dialogClickState);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) dialogClickState;
            Modifier dialogClickable = nm3.a(dialogBg, Unit.INSTANCE, handler);

            Alignment sheetBoxAlign = ja4.u;
            g02 sheetPolicy = uq.d(sheetBoxAlign, false);
            int sheetKey = kk1.Q0($composer);
            CompositionLocalMap sheetRef = $composer.getCurrentCompositionLocalMap();
            Modifier sheetFinal = ComposedModifierKt.materializeModifier($composer, dialogClickable);
            e70.t.getClass();
            c80 nodeFactory = d70.a();
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(nodeFactory);
            else $composer.useNode();
            pa.H(sheetPolicy, $composer, d70.c());
            pa.H(sheetRef, $composer, d70.e());
            ga setKey = d70.b();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), sheetKey))
                i40.q(sheetKey, $composer, sheetKey, setKey);
            pa.H(sheetFinal, $composer, d70.d());

            ac.b(0L, null, $composer, 0, 3);
            Modifier sheetBgFill = androidx.compose.foundation.layout.c.d();
            sheetBgFill = i64.a(sheetBgFill, yv2.g($composer).k);
            g02 sheetColPolicy = uq.d(sheetBoxAlign, false);
            int sheetColKey = kk1.Q0($composer);
            CompositionLocalMap sheetColRef = $composer.getCurrentCompositionLocalMap();
            Modifier sheetColFinal = ComposedModifierKt.materializeModifier($composer, sheetBgFill);
            c80 sheetColNodeFactory = d70.a();
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(sheetColNodeFactory);
            else $composer.useNode();
            pa.H(sheetColPolicy, $composer, d70.c());
            pa.H(sheetColRef, $composer, d70.e());
            ga sheetColSetKey = d70.b();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), sheetColKey))
                i40.q(sheetColKey, $composer, sheetColKey, sheetColSetKey);
            pa.H(sheetColFinal, $composer, d70.d());

            Modifier headerFill = androidx.compose.foundation.layout.c.d();
            Arrangement.Vertical vertArrangement = ki.c;
            Alignment.Horizontal headerVAlign = ja4.H;
            // Despite its name, this is a column policy built from a vertical arrangement and a
            // horizontal alignment. Header, then form or list, then plan card stack vertically.
            t40 headerRowPolicy = r40.a(vertArrangement, headerVAlign, $composer, 0);
            int headerRowKey = kk1.Q0($composer);
            CompositionLocalMap headerRowRef = $composer.getCurrentCompositionLocalMap();
            Modifier headerRowFinal = ComposedModifierKt.materializeModifier($composer, headerFill);
            c80 headerRowNodeFactory = d70.a();
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(headerRowNodeFactory);
            else $composer.useNode();
            pa.H(headerRowPolicy, $composer, d70.c());
            pa.H(headerRowRef, $composer, d70.e());
            ga headerRowSetKey = d70.b();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), headerRowKey))
                i40.q(headerRowKey, $composer, headerRowKey, headerRowSetKey);
            pa.H(headerRowFinal, $composer, d70.d());

            Modifier modifier = i42.a;
            Modifier headerPadding = androidx.compose.foundation.layout.c.f(modifier);
            float gap = 8;
            float sidePadding = 18;
            float smallGap = 6;
            headerPadding = androidx.compose.foundation.layout.a.p(headerPadding, gap, smallGap, sidePadding, 0.0F, 8);
            w33 headerColPolicy = v33.a(ki.a, hAlign, $composer, 48);
            int headerColKey = kk1.Q0($composer);
            CompositionLocalMap headerColRef = $composer.getCurrentCompositionLocalMap();
            Modifier headerColFinal = ComposedModifierKt.materializeModifier($composer, headerPadding);
            c80 headerColNodeFactory = d70.a();
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(headerColNodeFactory);
            else $composer.useNode();
            pa.H(headerColPolicy, $composer, d70.c());
            pa.H(headerColRef, $composer, d70.e());
            ga headerColSetKey = d70.b();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), headerColKey))
                i40.q(headerColKey, $composer, headerColKey, headerColSetKey);
            pa.H(headerColFinal, $composer, d70.d());

            // A 64-square box at the start of the header. It holds the control built from
            // addBookLambda.
            float iconSize = 64;
            Modifier headerIconFill = androidx.compose.foundation.layout.c.s(modifier, iconSize);
            g02 headerIconPolicy = uq.d(ja4.y, false);
            int headerIconKey = kk1.Q0($composer);
            CompositionLocalMap headerIconRef = $composer.getCurrentCompositionLocalMap();
            Modifier headerIconFinal = ComposedModifierKt.materializeModifier($composer, headerIconFill);
            c80 headerIconNodeFactory = d70.a();
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(headerIconNodeFactory);
            else $composer.useNode();
            pa.H(headerIconPolicy, $composer, d70.c());
            pa.H(headerIconRef, $composer, d70.e());
            ga headerIconSetKey = d70.b();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), headerIconKey))
                i40.q(headerIconKey, $composer, headerIconKey, headerIconSetKey);
            pa.H(headerIconFinal, $composer, d70.d());

            // That control's lambda is built from onDismiss and the flag and list states. It is
            // rebuilt when either state instance differs or onDismiss's field reads 4 (changed).
            boolean addBookStableFlag = $composer.changed(emptyState) | $composer.changed(booksState);
            int dismissBits = $dirty & 0xe;
            boolean stableFlag = addBookStableFlag | dismissBits == 4;
            Object addBookLambda = $composer.rememberedValue();
            if (stableFlag || addBookLambda == empty) {
                addBookLambda = new kp(onDismiss, emptyState, booksState, 0);
                $composer.updateRememberedValue(addBookLambda);
            }
            pa.c((Function0) addBookLambda, null, 0.0F, 0L, $composer, 0, 14);

            $composer.endNode();

            kk1.D($composer, x33.a());

            // The header title follows the form flag: one text while the form is shown, another
            // while the list is shown.
            String addTitle = ((Boolean) emptyState.getValue()).booleanValue() ? "新建书本" : "我的书";
            CompositionLocal typographyLocal = jx3.a;
            TextStyle addTitleStyle = ((ix3) $composer.consume(typographyLocal)).e();
            mq3.b(addTitle, null,
                    ((h40) $composer.consume(colorsLocal)).o_3,
                    0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, addTitleStyle, $composer, 0, 0, 65530);

            kk1.D($composer, x33.a());

            uq.a(androidx.compose.foundation.layout.c.s(modifier, iconSize), $composer, 6);

            $composer.endNode();

            kk1.D($composer, androidx.compose.foundation.layout.c.g(modifier, gap));

            // Form branch, shown while the flag is true. The list branch below shows otherwise,
            // and only one of the two is in composition at a time.
            if ((Boolean) emptyState.getValue()) {
                $composer.startReplaceGroup(1594417878);
                if (!(1.0F > 0.0)) {
                    de1.a("invalid weight; must be greater than zero");
                }
                // A weighted, full-width column that takes the remaining height, with 18 of
                // horizontal padding. The list branch builds the same modifier chain.
                Modifier listContainerPadded = androidx.compose.foundation.layout.a.n(
                        ya4.r0(androidx.compose.foundation.layout.c.f(new LayoutWeightElement(1.0F, true)),
                                ya4.a0($composer)), sidePadding, 0.0F, 2);
                t40 listColPolicy = r40.a(vertArrangement, headerVAlign, $composer, 0);
                int listColKey = kk1.Q0($composer);
                CompositionLocalMap listColRef = $composer.getCurrentCompositionLocalMap();
                Modifier listColFinal = ComposedModifierKt.materializeModifier($composer, listContainerPadded);
                c80 listColNodeFactory = d70.a();
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(listColNodeFactory);
                else $composer.useNode();
                pa.H(listColPolicy, $composer, d70.c());
                pa.H(listColRef, $composer, d70.e());
                ga listColSetKey = d70.b();
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), listColKey))
                    i40.q(listColKey, $composer, listColKey, listColSetKey);
                pa.H(listColFinal, $composer, d70.d());

                TextStyle typeLabelTitleStyle = ((ix3) $composer.consume(typographyLocal)).c();
                long typeLabelColor = ((h40) $composer.consume(colorsLocal)).g();
                mq3.b("类型", null, typeLabelColor, 0L,
                        null, 0L, null, null, 0L, 0,
                        false, 0, 0, typeLabelTitleStyle, $composer, 6, 0,
                        65530);

                kk1.D($composer, androidx.compose.foundation.layout.c.g(modifier, gap));

                $composer.startReplaceGroup(611689439);
                // One row per BookType entry, in declaration order. Both the row's click lambda
                // and the radio's lambda are built from the entry and the chosen-type holder, and
                // each is remembered per iteration with the entry's ordinal as key.
                Iterator typeIterator = BookType.getEntries().iterator();
                while (typeIterator.hasNext()) {
                    BookType type = (BookType) typeIterator.next();
                    Modifier typeRowFill = androidx.compose.foundation.layout.c.f(modifier);
                    boolean stableFlag1 = $composer.changed(type.ordinal());
                    Object typeRowLambda = $composer.rememberedValue();
                    if (stableFlag1 || typeRowLambda == empty) {
                        typeRowLambda = new op(type, bookTypeHolder, 0);
                        $composer.updateRememberedValue(typeRowLambda);
                    }
                    Modifier typeRowNoRipple = androidx.compose.foundation.a.f(
                            typeRowFill, false, null, (Function0) typeRowLambda, 7);
                    typeRowNoRipple = androidx.compose.foundation.layout.a.n(
                            typeRowNoRipple, 0.0F, 4, 1);

                    w33 typeRowPolicy = v33.a(ki.a, hAlign, $composer, 48);
                    int typeRowKey = kk1.Q0($composer);
                    CompositionLocalMap typeRowRef = $composer.getCurrentCompositionLocalMap();
                    Modifier typeRowFinal = ComposedModifierKt.materializeModifier($composer, typeRowNoRipple);
                    e70.t.getClass();
                    c80 typeRowNodeFactory = d70.a();
                    $composer.startReusableNode();
                    if ($composer.getInserting()) $composer.createNode(typeRowNodeFactory);
                    else $composer.useNode();
                    pa.H(typeRowPolicy, $composer, d70.c());
                    pa.H(typeRowRef, $composer, d70.e());
                    ga typeRowSetKey = d70.b();
                    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), typeRowKey))
                        i40.q(typeRowKey, $composer, typeRowKey, typeRowSetKey);
                    pa.H(typeRowFinal, $composer, d70.d());

                    // True for the row whose type equals the holder's value, which marks that
                    // row's radio.
                    boolean currentTypeChanged = (BookType) bookTypeHolder.getValue() == type;
                    boolean stableFlag2 = $composer.changed(type.ordinal());
                    Object typeRowLambda2 = $composer.rememberedValue();
                    if (stableFlag2 || typeRowLambda2 == empty) {
                        typeRowLambda2 = new op(type, bookTypeHolder, 1);
                        $composer.updateRememberedValue(typeRowLambda2);
                    }
                    rx2.a(currentTypeChanged, (Function0) typeRowLambda2, null, false, null, $composer, 0);

                    kk1.D($composer, androidx.compose.foundation.layout.c.s(modifier, smallGap));

                    String typeLabelText = type.getLabel();
                    long typeLabelColor2 = ((h40) $composer.consume(j40.a)).d();
                    mq3.b(typeLabelText, null,
                            typeLabelColor2, 0L, null,
                            0L, null, null, 0L, 0,
                            false, 0, 0, null, $composer, 0,
                            0, 131066);

                    $composer.endNode();
                }
                $composer.endReplaceGroup();

                float fieldGap = 14;
                kk1.D($composer, androidx.compose.foundation.layout.c.g(modifier, fieldGap));

                // Maps the chosen type to a hint. Ordinal 0 gets none, and ordinals 1 and 2 each
                // get their own text. Any higher ordinal throws, so a new BookType entry needs a
                // case here.
                int typeValue = ((BookType) bookTypeHolder.getValue()).ordinal();
                switch (typeValue) {
                    case 0:
                        break;
                    case 1:
                        nameHint = "（学校总结的知识点请填写学校名与学科）";
                        break;
                    case 2:
                        nameHint = "（请填写学科名）";
                        break;
                    default:
                        throw new l50();
                }
                String typeName = (String) newBookNameHolder.getValue();

                Modifier writeDefBookFill = androidx.compose.foundation.layout.c.f(modifier);
                l33 writeDefBookShape = px2.a();
                // The name holder keeps its identity, so its change lambda is remembered once with
                // no key.
                Object containsCheckerLambda = $composer.rememberedValue();
                if (containsCheckerLambda == empty) {
                    containsCheckerLambda = new kn(newBookNameHolder, 6);
                    $composer.updateRememberedValue(containsCheckerLambda);
                }
                // nameHint is handed to the composable slot built from ChapterActionLambda, so it
                // changes with the chosen type.
                nf2.a(typeName, (Function1) containsCheckerLambda,
                        writeDefBookFill, false, null, sg1.Q(1205645017, new ChapterActionLambda(nameHint, 3), $composer), null,
                        null, null, null, null, true,
                        0, 0, writeDefBookShape, null, $composer, 1573296,
                        12582912, 48, 6160312);

                kk1.D($composer, androidx.compose.foundation.layout.c.g(modifier, fieldGap));

                // The source field follows the same pattern as the name field, with its own
                // holder, a lambda remembered once and fixed slot content.
                String bookHintSource = newBookSource(newBookSourceHolder);
                Modifier basicTextFieldFill = androidx.compose.foundation.layout.c.f(modifier);
                l33 basicTextFieldShape = px2.a();
                Object sourceChangeLambda = $composer.rememberedValue();
                if (sourceChangeLambda == empty) {
                    sourceChangeLambda = new kn(newBookSourceHolder, 7);
                    $composer.updateRememberedValue(sourceChangeLambda);
                }
                nf2.a(bookHintSource, (Function1) sourceChangeLambda,
                        basicTextFieldFill, false, null, pa4.h,
                        pa4.i, null, null, null,
                        null, true, 0, 0, basicTextFieldShape,
                        null, $composer, 14156208, 12582912, 48, 6160184);

                kk1.D($composer, androidx.compose.foundation.layout.c.g(modifier, 26));

                $composer.endNode();

                Modifier bookListPadded = androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.layout.c.f(modifier), sidePadding, 12);
                w33 bookListPolicy = v33.a(ki.b, hAlign, $composer, 54);
                int bookListKey = kk1.Q0($composer);
                CompositionLocalMap bookListRef = $composer.getCurrentCompositionLocalMap();
                Modifier bookListFinal = ComposedModifierKt.materializeModifier($composer, bookListPadded);
                e70.t.getClass();
                c80 bookListNodeFactory = d70.a();
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(bookListNodeFactory);
                else $composer.useNode();
                pa.H(bookListPolicy, $composer, d70.c());
                pa.H(bookListRef, $composer, d70.e());
                ga bookListSetKey = d70.b();
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), bookListKey))
                    i40.q(bookListKey, $composer, bookListKey, bookListSetKey);
                pa.H(bookListFinal, $composer, d70.d());

                // The cancel lambda is built from onDismiss and the list and flag states. It is
                // rebuilt when either state instance differs or onDismiss's field reads 4.
                boolean cancelChanged = $composer.changed(booksState) | dismissBits == 4
                        | $composer.changed(emptyState);
                Object cancelLambda = $composer.rememberedValue();
                if (cancelChanged || cancelLambda == empty) {
                    cancelLambda = new kp(onDismiss, booksState, emptyState, 1);
                    $composer.updateRememberedValue(cancelLambda);
                }

                kk1.y0((Function0) cancelLambda, null, false, null, null,
                        null, pa4.j, $composer, 805306368, 510);

                kk1.D($composer, androidx.compose.foundation.layout.c.s(modifier, 10));

                // Confirm is enabled only for a non-blank name. The source may stay blank.
                boolean confirmEnabled = !StringsKt.isBlank((String) newBookNameHolder.getValue());

                l33 confirmShape = px2.a();
                Modifier confirmFill = androidx.compose.foundation.layout.c.g(modifier, 46);

                // The confirm lambda is built from the three draft holders and the list,
                // current-id and flag states. Its key also includes changedInstance(store).
                boolean confirmChanged = $composer.changedInstance(store) | $composer.changed(booksState)
                        | $composer.changed(currentBookIdHolder) | $composer.changed(emptyState);
                Object confirmLambda = $composer.rememberedValue();
                if (confirmChanged || confirmLambda == empty) {
                    confirmLambda = new ao(newBookNameHolder, bookTypeHolder, newBookSourceHolder, booksState,
                            currentBookIdHolder, emptyState);
                    $composer.updateRememberedValue(confirmLambda);
                }

                pa.a((Function0) confirmLambda, confirmFill, confirmEnabled,
                        false, confirmShape, 0L, 0L, null, pa4.k, $composer,
                        100687920, 232);

                // Closes the form column before the form group ends.
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1599682949);
                if (!(1.0F > 0.0)) {
                    de1.a("invalid weight; must be greater than zero");
                }
                Modifier psPadded = androidx.compose.foundation.layout.a.n(
                        ya4.r0(androidx.compose.foundation.layout.c.f(new LayoutWeightElement(1.0F, true)),
                                ya4.a0($composer)), sidePadding, 0.0F, 2);
                t40 psRowPolicy = r40.a(vertArrangement, headerVAlign, $composer, 0);
                int psRowKey = kk1.Q0($composer);
                CompositionLocalMap psRowRef = $composer.getCurrentCompositionLocalMap();
                Modifier psRowFinal = ComposedModifierKt.materializeModifier($composer, psPadded);
                c80 psRowFactory = d70.a();
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(psRowFactory);
                else $composer.useNode();
                pa.H(psRowPolicy, $composer, d70.c());
                pa.H(psRowRef, $composer, d70.e());
                ga psRowSetKey = d70.b();
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), psRowKey))
                    i40.q(psRowKey, $composer, psRowKey, psRowSetKey);
                pa.H(psRowFinal, $composer, d70.d());

                $composer.startReplaceGroup(-1041819851);
                // One swipe-reveal row per book, in list order, with a gap of 10 after each.
                for (Book item : (List<Book>) booksState.getValue()) {
                    // equalsTarget marks the current book. isOpen marks a row whose id matches the
                    // stored swiped id, so only rows with that id show revealed.
                    boolean equalsTarget = Intrinsics.areEqual(item.getId(), (String) currentBookIdHolder.getValue());
                    boolean isOpen = Intrinsics.areEqual(swipedBookId(swipedBookIdHolder), item.getId());
                    boolean itemChanged = $composer.changed(item);
                    Object openChangeLambda = $composer.rememberedValue();
                    // Per-row open-change lambda, keyed on the book. A slot that now shows a
                    // different book gets a new lambda.
                    if (itemChanged || openChangeLambda == empty) {
                        openChangeLambda = new fp(item, swipedBookIdHolder, 2);
                        $composer.updateRememberedValue(openChangeLambda);
                    }
                    Function1 select = (Function1) openChangeLambda;
                    i60 actionLabel = sg1.Q(657218405, new xn(item, 1, pendingDeleteHolder), $composer);
                    cp rowContent = new cp(item, equalsTarget, openedBookHolder, onBookSelected, versionHolder,
                            swipedBookIdHolder);
                    // 27648 sets the background and content fields to the static pattern, so
                    // SwipeRevealItem can skip without comparing them. $default 4 marks
                    // revealWidth as defaulted, so the 0.0F passed here is replaced by CoverSize
                    // inside.
                    SwipeRevealItem(isOpen, select, 0.0F, actionLabel,
                            sg1.Q(2095271270, rowContent, $composer), $composer, 27648, 4);

                    kk1.D($composer, androidx.compose.foundation.layout.c.g(modifier, 10));
                }
                $composer.endReplaceGroup();

                // A centred row below the list holds a 56-square button clipped to the circle
                // shape, with a '+' label.
                Modifier newBookNav = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.layout.c.f(modifier), 0.0F, 12, 1);
                w33 newBookPolicy = v33.a(ki.d, ja4.E, $composer, 6);
                int newBookKey = kk1.Q0($composer);
                CompositionLocalMap newBookRef = $composer.getCurrentCompositionLocalMap();
                Modifier newBookFinal = ComposedModifierKt.materializeModifier($composer, newBookNav);
                e70.t.getClass();
                c80 newBookFactory = d70.a();
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(newBookFactory);
                else $composer.useNode();
                pa.H(newBookPolicy, $composer, d70.c());
                pa.H(newBookRef, $composer, d70.e());
                ga newBookSetKey = d70.b();
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), newBookKey))
                    i40.q(newBookKey, $composer, newBookKey, newBookSetKey);
                pa.H(newBookFinal, $composer, d70.d());

                Modifier plusFill = o84.l(androidx.compose.foundation.layout.c.o(modifier, 56), m33.a);
                Modifier plusBackground = androidx.compose.foundation.a.c(plusFill, ((h40) $composer.consume(colorsLocal)).g());

                // The button's lambda is built from the form flag state and is keyed on it.
                boolean modifierChanged = $composer.changed(emptyState);
                Object addModifierSelector = $composer.rememberedValue();
                if (modifierChanged || addModifierSelector == empty) {
                    addModifierSelector = new vm(emptyState, 10);
                    $composer.updateRememberedValue(addModifierSelector);
                }

                Modifier plusNoRipple = androidx.compose.foundation.a.f(plusBackground, false, null,
                        (Function0) addModifierSelector, 7);
                g02 plusPolicy = uq.d(ja4.z, false);
                int plusKey = kk1.Q0($composer);
                CompositionLocalMap plusRef = $composer.getCurrentCompositionLocalMap();
                Modifier plusFinal = ComposedModifierKt.materializeModifier($composer, plusNoRipple);
                c80 plusFactory = d70.a();
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(plusFactory);
                else $composer.useNode();
                pa.H(plusPolicy, $composer, d70.c());
                pa.H(plusRef, $composer, d70.e());
                ga plusSetKey = d70.b();
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), plusKey))
                    i40.q(plusKey, $composer, plusKey, plusSetKey);
                pa.H(plusFinal, $composer, d70.d());

                long plusFontSize = pa4.M(28);
                mq3.b("+", null, ((h40) $composer.consume(colorsLocal)).c(), plusFontSize, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, $composer, 3078, 0, 131058);

                $composer.endNode();
                $composer.endNode();
                // These three ends close the plus box, its row and the list column, in that order.
                $composer.endNode();

                // The current book, or else the first book of the list.
                Iterator booksIterator = ((List) booksState.getValue()).iterator();
                Object found;
                do {
                    if (!booksIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = booksIterator.next();
                } while (!Intrinsics.areEqual(((Book) found).getId(), (String) currentBookIdHolder.getValue()));
                Book selectedBook = (Book) found;
                // An empty list leaves selectedBook null. The plan card then gets an empty
                // subtitle, no plan, no stats and no progress.
                if (selectedBook == null)
                    selectedBook = (Book) CollectionsKt.firstOrNull((List) booksState.getValue());

                int planVersion = dataVersion(versionHolder);
                String planBookId = selectedBook != null ? selectedBook.getId() : null;
                // The plan is reloaded when the version counter, the chosen book id or the key
                // state changes. A new version therefore rereads the plan even for the same book.
                boolean existingPlanChanged = $composer.changed(planVersion) | $composer.changed(planBookId)
                        | $composer.changed(booksKeyState);
                Object existingPlanHolder = $composer.rememberedValue();
                if (existingPlanChanged || existingPlanHolder == empty) {
                    StudyPlan plan;
                    if (selectedBook != null) {
                        String bookId = selectedBook.getId();
                        Intrinsics.checkNotNullParameter(bookId, "bookId");
                        plan = (StudyPlan) StudyPlanHolder.load("study_plan", "plan_".concat(bookId),
                                new ko(bookId, 6));
                    } else {
                        plan = null;
                    }
                    // A null plan is remembered too. null differs from the empty sentinel, so an
                    // absent plan is not looked up again until a key changes.
                    $composer.updateRememberedValue(plan);
                    existingPlanHolder = plan;
                }
                StudyPlan existingPlan = (StudyPlan) existingPlanHolder;

                int statsVersion = dataVersion(versionHolder);
                String statsBookId = selectedBook != null ? selectedBook.getId() : null;
                // The stats keys include the plan instance, so a reloaded plan also refreshes the
                // stats. Without a plan the stats stay null.
                boolean statsChanged = $composer.changed(statsVersion) | $composer.changed(existingPlan)
                        | $composer.changed(statsBookId) | $composer.changed(booksKeyState);
                Object statsHolder = $composer.rememberedValue();
                if (statsChanged || statsHolder == empty) {
                    PlanStats stats;
                    if (existingPlan != null) {
                        stats = StudyApi.getStats(store, existingPlan);
                    } else {
                        stats = null;
                    }
                    // As with the plan, a null result is remembered and counts as computed.
                    $composer.updateRememberedValue(stats);
                    statsHolder = stats;
                }
                PlanStats planStats = (PlanStats) statsHolder;

                String existingPlanSubtitle;
                if (selectedBook != null) {
                    existingPlanSubtitle = selectedBook.getName();
                } else {
                    existingPlanSubtitle = null;
                }
                // The subtitle falls back to "" when no book was chosen.
                if (existingPlanSubtitle == null) {
                    existingPlanSubtitle = "";
                }

                // Progress is looked up on every composition, not remembered, so it can change
                // without any key changing.
                boolean hasProgress = selectedBook != null && StudyApi.hasProgress(store, selectedBook.getId());

                // Rebuilt when the chosen book changes or onSelectBook's field reads 2048
                // (changed).
                boolean planClickChanged = $composer.changed(selectedBook) | ($dirty & 0x1c00) == 2048;
                Object existingPlanRowLambda = $composer.rememberedValue();
                if (planClickChanged || existingPlanRowLambda == empty) {
                    existingPlanRowLambda = new PlanCardClick(selectedBook, 3, onSelectBook);
                    $composer.updateRememberedValue(existingPlanRowLambda);
                }

                StudyPlanCardKt.StudyPlanCard(existingPlanSubtitle, existingPlan, planStats, hasProgress,
                        (Function0) existingPlanRowLambda, $composer, 0);
                $composer.endReplaceGroup();
            }

            // Book detail sheet, shown while a book is opened. A null holder leaves an empty group
            // with its own key.
            Book openedBook = (Book) openedBookHolder.getValue();
            if (openedBook == null) {
                $composer.startReplaceGroup(1603418169);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1603418170);
                String openedId = openedBook.getId();
                int openedVersion = dataVersion(versionHolder);
                // The opened book's chapters are reread when its id or the version counter
                // changes. Between such changes the remembered list is reused.
                boolean chaptersChanged = $composer.changed(openedId) | $composer.changed(openedVersion);
                Object chaptersHolder = $composer.rememberedValue();
                if (chaptersChanged || chaptersHolder == empty) {
                    chaptersHolder = ChapterStore.getChapters(store, openedBook.getId());
                    $composer.updateRememberedValue(chaptersHolder);
                }
                List openedChapters = (List) chaptersHolder;

                String openedPlanId = openedBook.getId();
                int openedPlanVersion = dataVersion(versionHolder);
                boolean openedPlanChanged = $composer.changed(openedPlanId) | $composer.changed(openedPlanVersion);
                Object openedPlanHolder = $composer.rememberedValue();
                if (openedPlanChanged || openedPlanHolder == empty) {
                    String bookId = openedBook.getId();
                    Intrinsics.checkNotNullParameter(bookId, "bookId");
                    openedPlanHolder = (StudyPlan) StudyPlanHolder.load("study_plan", "plan_".concat(bookId),
                            new ko(bookId, 6));
                    $composer.updateRememberedValue(openedPlanHolder);
                }
                StudyPlan openedPlan = (StudyPlan) openedPlanHolder;

                String openedName = openedBook.getName();
                // Despite the variable name, this holds the book's selected chapter id from
                // ChapterStore. It goes to the sheet as its third argument and is read on every
                // composition.
                String displayTitle = ChapterStore.getSelectedChapterId(store, openedBook.getId());
                // Editing is allowed unless the book has a plan and that plan is locked. No plan
                // means editable.
                boolean editable = !(openedPlan != null && openedPlan.locked);

                // Each sheet callback below is remembered with its construction values as keys. A
                // different opened book, or a new holder instance, rebuilds the callbacks that use
                // them.
                boolean selectChanged = $composer.changedInstance(store) | $composer.changed(openedBook) | $composer.changed(openedBookHolder);
                Object selectHolder = $composer.rememberedValue();
                if (selectChanged || selectHolder == empty) {
                    selectHolder = new ChapterChoice(openedBook, versionHolder, openedBookHolder);
                    $composer.updateRememberedValue(selectHolder);
                }
                Function1 onSelectChapter = (Function1) selectHolder;

                boolean actionsChanged = $composer.changed(actionChapterHolder);
                Object actionsHolder = $composer.rememberedValue();
                if (actionsChanged || actionsHolder == empty) {
                    actionsHolder = new kn(actionChapterHolder, 5);
                    $composer.updateRememberedValue(actionsHolder);
                }
                Function1 onChapterActions = (Function1) actionsHolder;

                boolean addChanged = $composer.changed(chapterTargetHolder) | $composer.changed(openedBook);
                Object addHolder = $composer.rememberedValue();
                if (addChanged || addHolder == empty) {
                    addHolder = new ep(openedBook, chapterTargetHolder, 0);
                    $composer.updateRememberedValue(addHolder);
                }
                Function0 onAddChapter = (Function0) addHolder;

                boolean renameChanged = $composer.changedInstance(store) | $composer.changed(openedBook);
                Object renameHolder = $composer.rememberedValue();
                if (renameChanged || renameHolder == empty) {
                    renameHolder = new fp(openedBook, versionHolder, 0);
                    $composer.updateRememberedValue(renameHolder);
                }
                Function1 onRename = (Function1) renameHolder;

                boolean deleteChanged = $composer.changedInstance(store) | $composer.changed(openedBook);
                Object deleteHolder = $composer.rememberedValue();
                if (deleteChanged || deleteHolder == empty) {
                    deleteHolder = new fp(openedBook, versionHolder, 1);
                    $composer.updateRememberedValue(deleteHolder);
                }
                Function1 onDelete = (Function1) deleteHolder;

                boolean moveChanged = $composer.changedInstance(store) | $composer.changed(openedBook) | $composer.changedInstance(openedChapters);
                Object moveHolder = $composer.rememberedValue();
                if (moveChanged || moveHolder == empty) {
                    moveHolder = new ComposeBlock(openedBook, openedChapters, versionHolder);
                    $composer.updateRememberedValue(moveHolder);
                }
                // The move callback is also keyed on the chapter list instance, so a reread list
                // produces a new callback.
                Function2 onMove = (Function2) moveHolder;

                boolean closeChanged = $composer.changed(openedBookHolder);
                Object closeHolder = $composer.rememberedValue();
                if (closeChanged || closeHolder == empty) {
                    closeHolder = new vm(openedBookHolder, 11);
                    $composer.updateRememberedValue(closeHolder);
                }
                Function0 onClose = (Function0) closeHolder;

                BookDialogsKt.BookDetailSheet(openedName, openedChapters, displayTitle, editable, onSelectChapter,
                        onChapterActions, onAddChapter, onRename, onDelete, onMove, onClose, $composer, 0);
                $composer.endReplaceGroup();
            }

            // Create-chapter dialog, shown while a target book is set. When the target clears,
            // this group leaves composition and the dialog's remembered name and error state are
            // dropped.
            Book targetBook = chapterTargetBook(chapterTargetHolder);
            if (targetBook == null) {
                $composer.startReplaceGroup(1605317694);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1605317695);
                String targetName = targetBook.getName();
                boolean dismissChanged = $composer.changed(chapterTargetHolder);
                Object dismissHolder = $composer.rememberedValue();
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = new vm(chapterTargetHolder, 12);
                    $composer.updateRememberedValue(dismissHolder);
                }
                Function0 onDismissCreate = (Function0) dismissHolder;
                boolean createChanged = $composer.changedInstance(store) | $composer.changed(targetBook)
                        | $composer.changed(chapterTargetHolder);
                Object createHolder = $composer.rememberedValue();
                if (createChanged || createHolder == empty) {
                    createHolder = new ComposeBlock(targetBook, versionHolder, chapterTargetHolder);
                    $composer.updateRememberedValue(createHolder);
                }
                // The create action is built from the target book, the version counter and the
                // target holder.
                CreateChapterDialog(targetName, onDismissCreate, (Function2) createHolder, $composer, 0);
                $composer.endReplaceGroup();
            }

            // Actions dialog for one chapter, shown while the action-chapter holder is set. Its
            // book is whichever book is open in the detail sheet, which may be null.
            Chapter chapterForActions = actionChapter(actionChapterHolder);
            if (chapterForActions == null) {
                $composer.startReplaceGroup(1605899967);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1605899968);
                Book actionBook = (Book) openedBookHolder.getValue();
                boolean canRename;
                // Rename is allowed only with an opened book whose plan is absent or unlocked. The
                // plan is loaded from the store on every composition, not remembered.
                if (actionBook != null) {
                    String bookId = actionBook.getId();
                    Intrinsics.checkNotNullParameter(bookId, "bookId");
                    StudyPlan plan = (StudyPlan) StudyPlanHolder.load("study_plan", "plan_".concat(bookId),
                            new ko(bookId, 6));
                    if (plan == null || !plan.locked) {
                        canRename = true;
                    } else {
                        canRename = false;
                    }
                } else {
                    canRename = false;
                }
                boolean canDelete;
                // Delete follows the same rule as rename, with a second plan load.
                if (actionBook != null) {
                    String bookId = actionBook.getId();
                    Intrinsics.checkNotNullParameter(bookId, "bookId");
                    StudyPlan plan = (StudyPlan) StudyPlanHolder.load("study_plan", "plan_".concat(bookId),
                            new ko(bookId, 6));
                    if (plan == null || !plan.locked) {
                        canDelete = true;
                    } else {
                        canDelete = false;
                    }
                } else {
                    canDelete = false;
                }
                // The rename action is built from the chapter, the renaming holder and the action
                // holder.
                boolean renameChanged = $composer.changed(renamingChapterHolder) | $composer.changed(chapterForActions)
                        | $composer.changed(actionChapterHolder);
                Object renameHolder = $composer.rememberedValue();
                if (renameChanged || renameHolder == empty) {
                    renameHolder = new ResetStateAction(chapterForActions, renamingChapterHolder, actionChapterHolder, 0);
                    $composer.updateRememberedValue(renameHolder);
                }
                Function0 onRenameChapter = (Function0) renameHolder;
                boolean firstChanged = $composer.changed(actionBook) | $composer.changedInstance(store) | $composer.changed(chapterForActions)
                        | $composer.changed(actionChapterHolder);
                Object firstHolder = $composer.rememberedValue();
                if (firstChanged || firstHolder == empty) {
                    // The two further actions share their keys and constructor arguments and
                    // differ only in the final index.
                    firstHolder = new ip(actionBook, chapterForActions, versionHolder, actionChapterHolder, 0);
                    $composer.updateRememberedValue(firstHolder);
                }
                Function0 onFirstAction = (Function0) firstHolder;
                boolean secondChanged = $composer.changed(actionBook) | $composer.changedInstance(store) | $composer.changed(chapterForActions)
                        | $composer.changed(actionChapterHolder);
                Object secondHolder = $composer.rememberedValue();
                if (secondChanged || secondHolder == empty) {
                    secondHolder = new ip(actionBook, chapterForActions, versionHolder, actionChapterHolder, 1);
                    $composer.updateRememberedValue(secondHolder);
                }
                Function0 onSecondAction = (Function0) secondHolder;
                boolean dismissChanged = $composer.changed(actionChapterHolder);
                Object dismissHolder = $composer.rememberedValue();
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = new vm(actionChapterHolder, 13);
                    $composer.updateRememberedValue(dismissHolder);
                }
                BookDialogsKt.ChapterActionsDialog(chapterForActions, canRename, canDelete, onRenameChapter,
                        onFirstAction, onSecondAction, (Function0) dismissHolder, $composer, 0);
                $composer.endReplaceGroup();
            }

            // Rename dialog for the chapter in the renaming holder. The confirm lambda is built
            // from the opened book, which may be null here.
            Chapter chapterToRename = renamingChapter(renamingChapterHolder);
            if (chapterToRename == null) {
                $composer.startReplaceGroup(1607353960);
            } else {
                $composer.startReplaceGroup(1607353961);
                Book renameBook = (Book) openedBookHolder.getValue();
                String chapterName = chapterToRename.getName();
                boolean bookChanged = $composer.changed(renameBook);
                boolean confirmChanged = $composer.changedInstance(store) | bookChanged | $composer.changed(chapterToRename)
                        | $composer.changed(renamingChapterHolder);
                Object confirmHolder = $composer.rememberedValue();
                if (confirmChanged || confirmHolder == empty) {
                    confirmHolder = new jp(renameBook, chapterToRename, versionHolder, renamingChapterHolder);
                    $composer.updateRememberedValue(confirmHolder);
                }
                Function1 onConfirmRename = (Function1) confirmHolder;
                boolean dismissChanged = $composer.changed(renamingChapterHolder);
                Object dismissHolder = $composer.rememberedValue();
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = new vm(renamingChapterHolder, 14);
                    $composer.updateRememberedValue(dismissHolder);
                }
                BookDialogsKt.RenameChapterDialog(chapterName, onConfirmRename, (Function0) dismissHolder, $composer, 0);
            }
            $composer.endReplaceGroup();

            // Delete confirmation for the pending book. Its dismiss lambda is remembered once,
            // because the holder keeps its identity.
            Book bookToDelete = pendingDeleteBook(pendingDeleteHolder);
            if (bookToDelete == null) {
                $composer.startReplaceGroup(1608186930);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1608186931);
                String deleteName = bookToDelete.getName();
                // A blank name is shown with the same placeholder used for unnamed books
                // elsewhere.
                if (StringsKt.isBlank(deleteName)) {
                    deleteName = "未命名";
                }
                Object dismissHolder = $composer.rememberedValue();
                if (dismissHolder == empty) {
                    dismissHolder = new vm(pendingDeleteHolder, 15);
                    $composer.updateRememberedValue(dismissHolder);
                }
                // The confirm slot is built from the display name, the book, onAdd and the list,
                // current-id, flag, version, swiped and pending-delete states. The other two slots
                // receive the pending holder and the display name.
                kk1.b((Function0) dismissHolder,
                        sg1.Q(349908488, new mp(deleteName, bookToDelete, onAdd, booksState, currentBookIdHolder,
                                emptyState, versionHolder, swipedBookIdHolder, pendingDeleteHolder), $composer),
                        null,
                        sg1.Q(-613311418, new un(2, pendingDeleteHolder, false), $composer),
                        sg1.Q(-1576531324, new ChapterActionLambda(deleteName, 2), $composer), pa4.n, null,
                        0L, 0L, 0L, 0L, 0.0F, null, $composer, 1772598, 16276);
                $composer.endReplaceGroup();
            }
            // Closes the column, the full-size inner box and the outer screen box, in that order.
            $composer.endNode();
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope recompose = $composer.endRestartGroup();
        if (recompose != null) {
            recompose.updateScope(new np(onDismiss, onBookSelected, onAdd, onSelectBook, $changed));
        }
    }

    /**
     * Unchecked read of the revealed row's id. A null value matches no book with a non-null id.
     */
    public static final String swipedBookId(MutableState holder) {
        return (String) holder.getValue();
    }

    /**
     * Reads the book awaiting delete confirmation. A value of any other type fails the cast.
     */
    public static final Book pendingDeleteBook(MutableState holder) {
        return (Book) holder.getValue();
    }

    /**
     * Reads the draft source text of the new-book form.
     */
    public static final String newBookSource(MutableState holder) {
        return (String) holder.getValue();
    }

    /**
     * Reads the book whose create-chapter dialog is open, or null.
     */
    public static final Book chapterTargetBook(MutableState holder) {
        return (Book) holder.getValue();
    }

    /**
     * Reads the chapter whose actions dialog is open, or null.
     */
    public static final Chapter actionChapter(MutableState holder) {
        return (Chapter) holder.getValue();
    }

    /**
     * Reads the chapter being renamed, or null.
     */
    public static final Chapter renamingChapter(MutableState holder) {
        return (Chapter) holder.getValue();
    }

    /**
     * Reads the version counter. The value is boxed, so it goes through Number. getCount delegates
     * here.
     */
    public static final int dataVersion(MutableState holder) {
        return ((Number) holder.getValue()).intValue();
    }

    /**
     * A horizontally scrolling row of chapter chips followed by a round add button that runs
     * onAdd. Each chip's click lambda is built from onSelect and its chapter. Its long-click
     * lambda is built from onLongPress and its chapter, and only when onLongPress is non-null.
     */
    public static final void ChapterList(List chapters, String selectedId, long accent, Function1 onSelect,
                                         Function0 onAdd, Function1 onLongPress, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onAdd, "onAdd");
        $composer.startRestartGroup(-294405672);
        int $dirty;
        // Each parameter is compared only when the caller left its field 0. BookSection hands on
        // its own comparisons of chapters, accent and the three callbacks.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(chapters) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) $dirty |= $composer.changed(selectedId) ? 32 : 16;
        if (($changed & 0x180) == 0) $dirty |= $composer.changed(accent) ? 256 : 128;
        if (($changed & 0xc00) == 0) $dirty |= $composer.changedInstance(onSelect) ? 2048 : 1024;
        if (($changed & 0x6000) == 0) $dirty |= $composer.changedInstance(onAdd) ? 16384 : 8192;
        if ((0x30000 & $changed) == 0) $dirty |= $composer.changedInstance(onLongPress) ? 131072 : 65536;
        // 0x12493 keeps bit 0 and the six equal bits. 74898 means all six compared equal, and the
        // row is then skipped.
        if ($composer.shouldExecute((0x12493 & $dirty) != 74898, $dirty & 1)) {
            Modifier modifier = i42.a;
            Modifier scrollable = ya4.c0(androidx.compose.foundation.layout.c.e(modifier, 1.0F), ya4.a0($composer), false);
            Alignment.Vertical centerVertically = ja4.F;
            w33 rowPolicy = v33.a(ki.a, centerVertically, $composer, 48);
            int rowKey = $composer.getCompoundKeyHash();
            CompositionLocalMap rowRef = $composer.getCurrentCompositionLocalMap();
            Modifier rowFinal = ComposedModifierKt.materializeModifier($composer, scrollable);
            e70.t.getClass();
            c80 rowFactory = d70.b;
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(rowFactory);
            else $composer.useNode();
            pa.H(rowPolicy, $composer, d70.f);
            pa.H(rowRef, $composer, d70.e);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowKey))
                i40.q(rowKey, $composer, rowKey, d70.g);
            pa.H(rowFinal, $composer, d70.d);
            $composer.startReplaceGroup(-421337390);
            for (Chapter chapter : (List<Chapter>) chapters) {
                // A chip counts as selected when its id equals selectedId, using null-safe
                // equality.
                boolean selected = Intrinsics.areEqual(chapter.id, selectedId);
                l33 chipShape = px2.b;
                Modifier chipClip = o84.l(androidx.compose.foundation.layout.a.p(modifier, 0.0F, 0.0F, 8, 0.0F, 11),
                        chipShape);
                // The draw lambda depends on accent and selected. It is rebuilt when accent's
                // field reads 256 (changed) or selected differs for this chip.
                boolean drawChanged = ($dirty & 0x380) == 256 | $composer.changed(selected);
                Object drawLambda = $composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (drawChanged || drawLambda == empty) {
                    drawLambda = new gp(0, accent, selected);
                    $composer.updateRememberedValue(drawLambda);
                }
                Modifier chipDrawn = androidx.compose.ui.draw.a.a(chipClip, (Function1) drawLambda);
                float borderWidth = 1;
                long borderColor;
                // The border colour is derived from one fixed colour, with a different factor for
                // selected chips.
                if (selected) {
                    borderColor = b40.c(0.55F, b40.c);
                } else {
                    borderColor = b40.c(0.7F, b40.c);
                }
                Modifier chipBorder = ya4.x(borderWidth, borderColor, chipDrawn, chipShape);
                Function0 longClick;
                // A null onLongPress leaves the chip without a long-click action. The branches use
                // separate group keys because only one of them remembers a lambda.
                if (onLongPress == null) {
                    $composer.startReplaceGroup(-1428597882);
                    $composer.endReplaceGroup();
                    longClick = null;
                } else {
                    $composer.startReplaceGroup(-1428597881);
                    boolean longClickChanged = $composer.changed(onLongPress) | $composer.changed(chapter);
                    Object longClickLambda = $composer.rememberedValue();
                    if (longClickChanged || longClickLambda == empty) {
                        longClickLambda = new ChapterChipClick(onLongPress, chapter, 0);
                        $composer.updateRememberedValue(longClickLambda);
                    }
                    longClick = (Function0) longClickLambda;
                    $composer.endReplaceGroup();
                }
                // Keyed on onSelect's field reading 2048 (changed) and on the chip's chapter.
                boolean clickChanged = ($dirty & 0x1c00) == 2048 | $composer.changed(chapter);
                Object clickLambda = $composer.rememberedValue();
                if (clickChanged || clickLambda == empty) {
                    clickLambda = new ChapterChipClick(onSelect, chapter, 1);
                    $composer.updateRememberedValue(clickLambda);
                }
                Modifier chipModifier = androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.a.h(chipBorder, false, longClick, (Function0) clickLambda, 111), 12, 7);
                g02 chipPolicy = uq.d(ja4.u, false);
                int chipKey = $composer.getCompoundKeyHash();
                CompositionLocalMap chipRef = $composer.getCurrentCompositionLocalMap();
                Modifier chipFinal = ComposedModifierKt.materializeModifier($composer, chipModifier);
                e70.t.getClass();
                c80 chipFactory = d70.b;
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(chipFactory);
                else $composer.useNode();
                pa.H(chipPolicy, $composer, d70.f);
                pa.H(chipRef, $composer, d70.e);
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), chipKey))
                    i40.q(chipKey, $composer, chipKey, d70.g);
                pa.H(chipFinal, $composer, d70.d);
                String chapterName = chapter.name;
                // Blank names use the unnamed-chapter placeholder.
                if (StringsKt.isBlank(chapterName)) {
                    chapterName = "未命名章节";
                }
                TextStyle chipStyle = ((ix3) $composer.consume(jx3.a)).n;
                long textColor;
                // Selected chips use a fixed text colour. Others read one from the theme local, so
                // only that branch does real work inside its group.
                if (selected) {
                    $composer.startReplaceGroup(697940637);
                    $composer.endReplaceGroup();
                    textColor = b40.c;
                } else {
                    $composer.startReplaceGroup(697941832);
                    textColor = ((h40) $composer.consume(j40.a)).s;
                    $composer.endReplaceGroup();
                }
                mq3.b(chapterName, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, chipStyle,
                        $composer, 0, 0, 65530);
                $composer.endNode();
            }
            $composer.endReplaceGroup();
            // A 32-square add button with 2 of start padding, clipped to the circle shape and
            // tinted from the theme.
            Modifier addSize = androidx.compose.foundation.layout.c.o(
                    androidx.compose.foundation.layout.a.p(modifier, 2, 0.0F, 0.0F, 0.0F, 14), 32);
            l33 circle = m33.a;
            CompositionLocal colorsLocal = j40.a;
            Modifier addClickable = androidx.compose.foundation.a.f(
                    c5.S(addSize, circle, ((h40) $composer.consume(colorsLocal)).a, 0.16F, 0.0F, 0.0F, 50), false,
                    null, onAdd, 7);
            g02 addPolicy = uq.d(ja4.z, false);
            int addKey = $composer.getCompoundKeyHash();
            CompositionLocalMap addRef = $composer.getCurrentCompositionLocalMap();
            Modifier addFinal = ComposedModifierKt.materializeModifier($composer, addClickable);
            e70.t.getClass();
            c80 addFactory = d70.b;
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(addFactory);
            else $composer.useNode();
            pa.H(addPolicy, $composer, d70.f);
            pa.H(addRef, $composer, d70.e);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), addKey))
                i40.q(addKey, $composer, addKey, d70.g);
            pa.H(addFinal, $composer, d70.d);
            long plusFontSize = pa4.M(20);
            FontWeight weight = s01.e;
            mq3.b("+", null, ((h40) $composer.consume(colorsLocal)).a, plusFontSize, weight, 0L, null, null, 0L, 0,
                    false, 0, 0, null, $composer, 199686, 0, 131026);
            $composer.endNode();
            // Closes the scrolling row.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope recompose = $composer.endRestartGroup();
        if (recompose != null) {
            recompose.updateScope(new qp(chapters, selectedId, accent, onSelect, onAdd, onLongPress, $changed));
        }
    }

    /**
     * Same layout and node protocol as DeleteButton, with different theme colours and a two-line
     * centred label. onClick runs on a tap anywhere in the square.
     */
    public static final void ResetKeywordsButton(Function0 onClick, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer.startRestartGroup(958755206);
        int $dirty = $changed | ($composer.changedInstance(onClick) ? 4 : 2);
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            l33 shape = px2.c;
            Modifier sized = o84.l(androidx.compose.foundation.layout.c.s(i42.a, CoverSize)
                    .then(androidx.compose.foundation.layout.c.b), shape);
            CompositionLocal colorsLocal = j40.a;
            Modifier clickable = androidx.compose.foundation.a.f(
                    androidx.compose.foundation.a.b(sized, ((h40) $composer.consume(colorsLocal)).a, pa.d), false,
                    null, onClick, 7);
            g02 boxPolicy = uq.d(ja4.z, false);
            int boxKey = $composer.getCompoundKeyHash();
            CompositionLocalMap boxRef = $composer.getCurrentCompositionLocalMap();
            Modifier boxFinal = ComposedModifierKt.materializeModifier($composer, clickable);
            e70.t.getClass();
            c80 factory = d70.b;
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(factory);
            else $composer.useNode();
            pa.H(boxPolicy, $composer, d70.f);
            pa.H(boxRef, $composer, d70.e);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), boxKey))
                i40.q(boxKey, $composer, boxKey, d70.g);
            pa.H(boxFinal, $composer, d70.d);
            TextStyle labelStyle = ((ix3) $composer.consume(jx3.a)).m;
            mq3.b("重置\n关键词", null, ((h40) $composer.consume(colorsLocal)).b, 0L, s01.e, 0L, null, fo3.a(3), 0L, 0,
                    false, 0, 0, labelStyle, $composer, 196614, 0, 64986);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope recompose = $composer.endRestartGroup();
        if (recompose != null) recompose.updateScope(new tj($changed, 7, onClick));
    }

    /**
     * Dialog asking for a chapter name for bookName. It remembers a draft name and an error flag,
     * and builds its confirm slot from onCreate and both holders.
     */
    public static final void CreateChapterDialog(String bookName, Function0 onDismiss, Function2 onCreate, Composer $composer,
                                                 int $changed) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onCreate, "onCreate");
        $composer.startRestartGroup(-603696624);
        int $dirty = $changed | ($composer.changed(bookName) ? 4 : 2);
        // bookName and onCreate are compared on every call. onDismiss is compared only when the
        // caller left its field (bits 4-6) at 0.
        $dirty = (($changed & 0x30) == 0 ? $dirty | ($composer.changedInstance(onDismiss) ? 32 : 16) : $dirty)
                | ($composer.changedInstance(onCreate) ? 256 : 128);
        // 0x93 keeps bit 0 and the three equal bits. 146 means all three compared equal.
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            Object nameState = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Remembered without keys, so the values last while the dialog stays in composition.
            // BookPickerSheet removes it when the target clears, so each opening starts with an
            // empty name and no error.
            if (nameState == empty) {
                nameState = mi0.w("");
                $composer.updateRememberedValue(nameState);
            }
            MutableState nameHolder = (MutableState) nameState;
            Object errorState = $composer.rememberedValue();
            if (errorState == empty) {
                errorState = mi0.w(Boolean.FALSE);
                $composer.updateRememberedValue(errorState);
            }
            MutableState errorHolder = (MutableState) errorState;
            // $dirty >> 3 & 0xe moves onDismiss's field from bits 4-6 to bits 1-3, its position as
            // the first argument here. Example: 32 >> 3 = 4.
            kk1.b(onDismiss, sg1.Q(-595266472, new ComposeBlock(onCreate, nameHolder, errorHolder, 3), $composer), null,
                    sg1.Q(-1633851046, new tj(6, onDismiss), $composer), pa4.e,
                    sg1.Q(1103239389, new ComposeBlock(bookName, nameHolder, errorHolder, 4), $composer), null, 0L, 0L, 0L, 0L,
                    0.0F, null, $composer, $dirty >> 3 & 0xe | 0x1b0c30, 16276);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope recompose = $composer.endRestartGroup();
        if (recompose != null) recompose.updateScope(new in(bookName, onDismiss, onCreate, $changed));
    }

    /**
     * A full-width box that shifts its content sideways by a remembered offset, revealing
     * background behind it. open and revealPx drive an effect, and onOpenChange is handed to the
     * drag handler.
     */
    public static final void SwipeRevealItem(boolean open, Function1 onOpenChange, float revealWidth, i60 background,
                                             i60 content, Composer $composer, int $changed, int $default) {
        // The boxed 6 is passed as $changed to both slot lambdas.
        Integer changedArg = 6;
        Intrinsics.checkNotNullParameter(onOpenChange, "onOpenChange");
        $composer.startRestartGroup(-1591738184);
        int $dirty = $changed | ($composer.changed(open) ? 4 : 2) | ($composer.changedInstance(onOpenChange) ? 32 : 16);
        // The $default bit with value 4 means revealWidth was not given.
        int widthDefault = $default & 4;
        int $dirty1;
        if (widthDefault != 0) {
            // When defaulted, revealWidth's field is set to 0x180 and not compared, because the
            // value is replaced with CoverSize below. Otherwise it is compared, giving 128 when
            // equal and 256 when changed.
            $dirty1 = $dirty | 0x180;
        } else {
            $dirty1 = $dirty | ($composer.changed(revealWidth) ? 256 : 128);
        }
        // 0x2493 covers bit 0 and the equal bits of all five parameters. background and content
        // are never compared here, so their fields come only from the caller, for example 27648
        // from the book picker.
        if ($composer.shouldExecute(($dirty1 & 0x2493) != 9362, $dirty1 & 1)) {
            if (widthDefault != 0) {
                revealWidth = CoverSize;
            }
            // revealPx is derived from revealWidth and the current Density. revealPx, not
            // revealWidth, is used as a key and handed to the effect and the drag handler.
            float revealPx = hl0.of((Density) $composer.consume(d80.h)).x(revealWidth);
            Object offsetState = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The offset holder starts at 0 and is remembered once, so it survives changes to open
            // and revealWidth.
            if (offsetState == empty) {
                offsetState = new SwipeOffset(0.0F);
                $composer.updateRememberedValue(offsetState);
            }
            SwipeOffset offset = (SwipeOffset) offsetState;
            Object scopeState = $composer.rememberedValue();
            if (scopeState == empty) {
                // A coroutine scope remembered once and handed to the drag handler.
                scopeState = mq.X($composer);
                $composer.updateRememberedValue(scopeState);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeState;
            Boolean openKey = open;
            Float widthKey = revealPx;
            // The SwipeRevealEffect task is rebuilt when the offset holder, open (field value 4) or revealPx
            // changes. open and revealPx are also handed to mq.r together with it.
            boolean animateChanged = $composer.changedInstance(offset) | ($dirty1 & 0xe) == 4 | $composer.changed(revealPx);
            Object animateLambda = $composer.rememberedValue();
            if (animateChanged || animateLambda == empty) {
                animateLambda = new SwipeRevealEffect(offset, open, revealPx, null, 0);
                $composer.updateRememberedValue(animateLambda);
            }
            // Besides the rebuilt lambda, the effect call also receives open and revealPx as keys.
            mq.r(openKey, widthKey, (Function2) animateLambda, $composer);
            Modifier modifier = i42.a;
            Modifier fill = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            Alignment topStart = ja4.u;
            g02 boxPolicy = uq.d(topStart, false);
            int boxKey = $composer.getCompoundKeyHash();
            CompositionLocalMap boxRef = $composer.getCurrentCompositionLocalMap();
            Modifier boxFinal = ComposedModifierKt.materializeModifier($composer, fill);
            e70.t.getClass();
            c80 factory = d70.b;
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(factory);
            else $composer.useNode();
            pa.H(boxPolicy, $composer, d70.f);
            pa.H(boxRef, $composer, d70.e);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), boxKey))
                i40.q(boxKey, $composer, boxKey, d70.g);
            pa.H(boxFinal, $composer, d70.d);
            // The background is only composed while open or dragged.
            if (!open && !(((Number) offset.d()).floatValue() < -1.0F)) {
                $composer.startReplaceGroup(747191568);
                $composer.endReplaceGroup();
            } else {
                // Example: a value of -0.5 while closed keeps the background out of composition,
                // while -3 composes it.
                $composer.startReplaceGroup(784933789);
                Modifier matchParent = androidx.compose.foundation.layout.b.a.b();
                g02 backgroundPolicy = uq.d(ja4.A, false);
                int backgroundKey = $composer.getCompoundKeyHash();
                CompositionLocalMap backgroundRef = $composer.getCurrentCompositionLocalMap();
                Modifier backgroundFinal = ComposedModifierKt.materializeModifier($composer, matchParent);
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(factory);
                else $composer.useNode();
                pa.H(backgroundPolicy, $composer, d70.f);
                pa.H(backgroundRef, $composer, d70.e);
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), backgroundKey))
                    i40.q(backgroundKey, $composer, backgroundKey, d70.g);
                pa.H(backgroundFinal, $composer, d70.d);
                // The background slot sits in a box matching the parent's size, behind the
                // content.
                background.d($composer, changedArg);
                $composer.endNode();
                $composer.endReplaceGroup();
            }
            Modifier contentFill = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            // This lambda depends only on the holder instance, which is remembered once, so in
            // practice it is built once.
            boolean offsetChanged = $composer.changedInstance(offset);
            Object offsetLambda = $composer.rememberedValue();
            if (offsetChanged || offsetLambda == empty) {
                offsetLambda = new SwipeOffsetShift(offset, 0);
                $composer.updateRememberedValue(offsetLambda);
            }
            Modifier offsetModifier = androidx.compose.foundation.layout.a.i(contentFill, (Function1) offsetLambda);
            Float gestureKey = revealPx;
            // The handler is rebuilt when the holder, revealPx, onOpenChange's field (32 =
            // changed) or the scope instance changes.
            boolean gestureChanged = $composer.changedInstance(offset) | $composer.changed(revealPx) | ($dirty1 & 0x70) == 32
                    | $composer.changedInstance(coroutineScope);
            Object gestureHandler = $composer.rememberedValue();
            if (gestureChanged || gestureHandler == empty) {
                gestureHandler = new SwipeDragHandler(offset, revealPx, onOpenChange, coroutineScope);
                $composer.updateRememberedValue(gestureHandler);
            }
            // The pointer input is keyed on revealPx, so a new reveal width restarts gesture
            // handling.
            Modifier gestureModifier = nm3.a(offsetModifier, gestureKey, (PointerInputEventHandler) gestureHandler);
            g02 contentPolicy = uq.d(topStart, false);
            int contentKey = $composer.getCompoundKeyHash();
            CompositionLocalMap contentRef = $composer.getCurrentCompositionLocalMap();
            Modifier contentFinal = ComposedModifierKt.materializeModifier($composer, gestureModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) $composer.createNode(factory);
            else $composer.useNode();
            pa.H(contentPolicy, $composer, d70.f);
            pa.H(contentRef, $composer, d70.e);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), contentKey))
                i40.q(contentKey, $composer, contentKey, d70.g);
            pa.H(contentFinal, $composer, d70.d);
            // Content is composed after the background, so it covers the background except where
            // the offset moves it aside.
            content.d($composer, changedArg);
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope recompose = $composer.endRestartGroup();
        if (recompose != null) {
            // The restart object also keeps $default, so a defaulted revealWidth stays defaulted
            // on restart.
            recompose.updateScope(new tp(open, onOpenChange, revealWidth, background, content, $changed, $default));
        }
    }

    /** The data version counter under the name ComposeBlock reads it, see dataVersion. */
    public static final int getCount(MutableState holder) {
        return dataVersion(holder);
    }

    /** FullScreenListContent's name for SwipeRevealItem (same parameters). */
    public static final void PopupSheet(boolean open, Function1 onOpenChange, float revealWidth, i60 background,
                                        i60 content, Composer $composer, int $changed, int $default) {
        SwipeRevealItem(open, onOpenChange, revealWidth, background, content, $composer, $changed, $default);
    }
}
