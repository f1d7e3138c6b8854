package app.core;

import java.util.List;

/**
 * One parsed model reply (AiClient.parseModelOutput) or several merged (AiClient.mergeResults):
 * the subject, keywords, choice questions, fill-in questions, knowledge points and the unfinished
 * tail the next batch continues from (null when none). The other field names are the same values
 * under the names other callers read: summary = subject, questions = choiceQuestions,
 * extraQuestions = fillQuestions, extras = knowledgePoints; and as QuizStore.saveChapter /
 * ChapterNotes.save take them: points = keywords, terms = fillQuestions, figures = knowledgePoints.
 */
public class BatchResult {
    public final String subject;
    public final List<Object> keywords;
    public final List<Object> choiceQuestions;
    public final List<Object> fillQuestions;
    public final List<Object> knowledgePoints;
    public final String pendingTail;

    public final String summary;
    public final List<Object> questions;
    public final List<Object> extraQuestions;
    public final List<Object> extras;
    public final List<Object> points;
    public final List<Object> terms;
    public final List<Object> figures;

    public BatchResult(String subject, List<Object> keywords, List<Object> choiceQuestions, List<Object> fillQuestions,
                       List<Object> knowledgePoints, String pendingTail) {
        this.subject = subject;
        this.keywords = keywords;
        this.choiceQuestions = choiceQuestions;
        this.fillQuestions = fillQuestions;
        this.knowledgePoints = knowledgePoints;
        this.pendingTail = pendingTail;
        this.summary = subject;
        this.questions = choiceQuestions;
        this.extraQuestions = fillQuestions;
        this.extras = knowledgePoints;
        this.points = keywords;
        this.terms = fillQuestions;
        this.figures = knowledgePoints;
    }

    /** No unfinished tail. */
    public BatchResult(String subject, List<Object> keywords, List<Object> choiceQuestions, List<Object> fillQuestions,
                       List<Object> knowledgePoints) {
        this(subject, keywords, choiceQuestions, fillQuestions, knowledgePoints, null);
    }

    @Override
    public String toString() {
        return "BatchResult(subject=" + subject + ", keywords=" + keywords + ", choiceQuestions="
                + choiceQuestions + ", fillQuestions=" + fillQuestions + ", knowledgePoints="
                + knowledgePoints + ", pendingTail=" + pendingTail + ')';
    }
}
