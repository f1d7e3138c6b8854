/*
 * Holds the inputs for one round of practice-question generation for a book chapter, and
 * buildPrompt turns them into a Chinese instruction text. The main constructor rejects a null book
 * name, subject, keywords list, avoid list or request id. The second constructor fills in start
 * number 1, generated count 0 and case questions on. buildPrompt reads the fields and writes its
 * sections in a fixed order: book, progress, chapter content, question amount and type, source
 * labelling, then questions to avoid. equals, hashCode and toString cover all fourteen fields, so
 * the class behaves as a plain value object.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;

public final class PracticeRequest {
    public final String bookName;
    public final String chapterName;
    public final String subject;
    public final String goal;
    public final List knowledgePoints;
    public final List keywords;
    public final int questionCount;
    public final List avoidQuestions;
    public final boolean blank;
    public final String requestId;
    public final int startKpNumber;
    public final int generatedCount;
    public final List knowledgePointNumbers;
    public final boolean includeCaseQuestions;

    /**
     * Only five arguments are null-checked. buildPrompt iterates knowledgePoints, so that list
     * must be non-null before a prompt is built, even though the constructor accepts null for it.
     */
    public PracticeRequest(String bookName, String chapterName, String subject, String goal, List knowledgePoints, List keywords, int questionCount, List avoidQuestions, boolean blank, String requestId, int startKpNumber, int generatedCount, List knowledgePointNumbers, boolean includeCaseQuestions) {
        Checks.paramNotNull("bookName", bookName);
        Checks.paramNotNull("subject", subject);
        Checks.paramNotNull("keywords", keywords);
        Checks.paramNotNull("avoidQuestions", avoidQuestions);
        Checks.paramNotNull("requestId", requestId);
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.subject = subject;
        this.goal = goal;
        this.knowledgePoints = knowledgePoints;
        this.keywords = keywords;
        this.questionCount = questionCount;
        this.avoidQuestions = avoidQuestions;
        this.blank = blank;
        this.requestId = requestId;
        this.startKpNumber = startKpNumber;
        this.generatedCount = generatedCount;
        this.knowledgePointNumbers = knowledgePointNumbers;
        this.includeCaseQuestions = includeCaseQuestions;
    }

    // Bit 0x80 of the mask replaces avoidQuestions with an empty list.
    public PracticeRequest(String bookName, String chapterName, String subject, String goal, ArrayList knowledgePoints, List keywords, int questionCount, ArrayList avoidQuestions, boolean blank, String requestId, ArrayList knowledgePointNumbers, int defaultsMask) {
        // Only bit 0x80 of defaultsMask is read here. For example, a mask of 0x80 stores
        // EmptyItems.INSTANCE whatever list was passed, while a mask of 0 keeps the given list.
        // startKpNumber, generatedCount and includeCaseQuestions always get 1, 0 and true.
        this(bookName, chapterName, subject, goal, knowledgePoints, keywords, questionCount, (defaultsMask & 0x80) != 0 ? EmptyList.INSTANCE : avoidQuestions, blank, requestId, 1, 0, knowledgePointNumbers, true);
    }

    public final String buildPrompt() {
        StringBuilder sb = new StringBuilder("【这本书】\n");
        sb.append("- 书名：" + this.bookName + "\n");
        sb.append("- 学科：" + this.subject + "\n");
        sb.append("- 章节：" + this.chapterName + "\n");
        String goal = this.goal;
        // The goal line is written only when the goal is not blank, so an unset goal leaves no
        // empty label in the prompt.
        if (!TextChecks.isBlank(goal)) {
            sb.append("- 用户的目标：" + goal + "\n");
        }
        int startKp = this.startKpNumber;
        // A start number below 1, such as 0 or -3, is written as 1 in the text, but the stored
        // field keeps its value.
        if (startKp < 1) {
            startKp = 1;
        }
        sb.append("【出题进度】\n");
        // The generated count and the clamped start number are combined with these text fragments
        // into one progress line.
        sb.append(MiscUtils.interleave(this.generatedCount, startKp, "- 本章目前已经出过 ", " 道题，本次从**全书第 ", " 号知识点**接着往下出；\n"));
        sb.append("【这一章的内容】\n- 知识点（每条前面的数字就是它的本轮编号，出题依据哪条就在该题 source_kp 里填哪个数字）：\n");
        Iterator it = this.knowledgePoints.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // Numbering starts at 1 to match the source_kp rule written further down: the third
            // knowledge point is printed as "  3. ...".
            int number = index + 1;
            // index becomes negative only after the count passes Integer.MAX_VALUE, and the
            // overflow helper is called only in that case.
            if (index < 0) {
                CollectionErrors.throwIndexOverflow();
                throw null;
            }
            // Each knowledge point is cast to String, so a list holding other types fails here
            // with ClassCastException.
            sb.append("  " + number + ". " + ((String) next) + "\n");
            index = number;
        }
        sb.append("- 关键词：");
        List list = this.keywords;
        // An empty keyword list writes a placeholder note, so the keyword label is never left
        // without a value.
        if (list.isEmpty()) {
            sb.append("（没提取到）\n");
        } else {
            // Keywords are joined with the Chinese list mark "、" and the line ends with a newline.
            sb.append(MiscUtils.concat(CollectionJoins.joinToString(list, "、", null, null, null, 62), "\n"));
        }
        sb.append("【题量】\n");
        int count = this.questionCount;
        // blank selects fill-in-the-blank questions only; otherwise only four-option single-choice
        // questions are asked for. questionCount is printed as given and is not checked against
        // the number of knowledge points.
        if (this.blank) {
            sb.append("- **一个知识点只出一道题**：按列表顺序每条知识点恰好一道，共 " + count + " 道（与列表条数一致）；只出填空题，不要出选择题、判断题、简答题。\n");
        } else {
            sb.append("- **一个知识点只出一道题**：按列表顺序每条知识点恰好一道，共 " + count + " 道（与列表条数一致）；只出单项选择题（每题四选一），不要出填空题、判断题、简答题。\n");
        }
        sb.append("【依据标注】\n- 每道题都必须标注它依据的知识点序号（source_kp 字段，填上面知识点列表里的本轮编号，从 1 开始）；\n- **一个知识点只出一道题**：第 N 道题的 source_kp 就是 N，不要跳过任何知识点，也不要在同一知识点上出多道。\n");
        List list2 = this.avoidQuestions;
        // The whole avoid section, heading included, is left out when the list is empty. Each
        // entry is cast to String.
        if (!list2.isEmpty()) {
            sb.append("【已经出过的题，不要再出（换个知识点或换个考法）】\n");
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                sb.append("  · " + ((String) it2.next()) + "\n");
            }
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PracticeRequest)) return false;
        PracticeRequest that = (PracticeRequest) other;
        // requestId is part of equality, so two requests that differ only in their id are not
        // equal.
        return Checks.areEqual(this.bookName, that.bookName) && Checks.areEqual(this.chapterName, that.chapterName) && Checks.areEqual(this.subject, that.subject) && Checks.areEqual(this.goal, that.goal) && Checks.areEqual(this.knowledgePoints, that.knowledgePoints) && Checks.areEqual(this.keywords, that.keywords) && this.questionCount == that.questionCount && Checks.areEqual(this.avoidQuestions, that.avoidQuestions) && this.blank == that.blank && Checks.areEqual(this.requestId, that.requestId) && this.startKpNumber == that.startKpNumber && this.generatedCount == that.generatedCount && Checks.areEqual(this.knowledgePointNumbers, that.knowledgePointNumbers) && this.includeCaseQuestions == that.includeCaseQuestions;
    }

    @Override
    public final int hashCode() {
        // The hash is chained with multiplier 31 in field order, starting from bookName. The last
        // field, includeCaseQuestions, is added without a further multiply.
        int hash = Formatter.hashString(Formatter.hashString(Formatter.hashString(this.bookName.hashCode() * 31, 31, this.chapterName), 31, this.subject), 31, this.goal);
        int hash2 = HashChain.hashList(this.knowledgePoints, hash, 31);
        int hash3 = HashChain.hashList(this.keywords, hash2, 31);
        int hash4 = Formatter.hashInt(this.questionCount, hash3, 31);
        int hash5 = Formatter.hashString(HashChain.hashBoolean(HashChain.hashList(this.avoidQuestions, hash4, 31), 31, this.blank), 31, this.requestId);
        int hash6 = Formatter.hashInt(this.startKpNumber, hash5, 31);
        int hash7 = Formatter.hashInt(this.generatedCount, hash6, 31);
        int hash8 = HashChain.hashList(this.knowledgePointNumbers, hash7, 31);
        return Boolean.hashCode(this.includeCaseQuestions) + hash8;
    }

    @Override
    public final String toString() {
        // Fields are printed in declaration order, in the form PracticeRequest(bookName=..., ...).
        StringBuilder sb = new StringBuilder("PracticeRequest(bookName=");
        sb.append(this.bookName);
        sb.append(", chapterName=");
        sb.append(this.chapterName);
        sb.append(", subject=");
        Formatter.appendAll(sb, this.subject, ", goal=", this.goal, ", knowledgePoints=");
        sb.append(this.knowledgePoints);
        sb.append(", keywords=");
        sb.append(this.keywords);
        sb.append(", questionCount=");
        sb.append(this.questionCount);
        sb.append(", avoidQuestions=");
        sb.append(this.avoidQuestions);
        sb.append(", blank=");
        sb.append(this.blank);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(", startKpNumber=");
        MiscUtils.appendFour(sb, this.startKpNumber, ", generatedCount=", this.generatedCount, ", knowledgePointNumbers=");
        sb.append(this.knowledgePointNumbers);
        sb.append(", includeCaseQuestions=");
        sb.append(this.includeCaseQuestions);
        sb.append(")");
        return sb.toString();
    }
}
