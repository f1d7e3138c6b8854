/*
 * Adds no fields or behaviour; both constructors pass their values to BatchResult in the same
 * order.
 */
package app.core;

import java.util.List;

/** BatchResult under the name AiClient and StudyTaskCoroutine use (constructors only). */
public class Element extends BatchResult {
    public Element(String subject, List keywords, List choiceQuestions, List fillQuestions,
                   List knowledgePoints, String pendingTail) {
        super(subject, keywords, choiceQuestions, fillQuestions, knowledgePoints, pendingTail);
    }

    /**
     * For callers that have no pending tail: null is passed as the sixth value.
     */
    public Element(String subject, List keywords, List choiceQuestions, List fillQuestions,
                   List knowledgePoints) {
        super(subject, keywords, choiceQuestions, fillQuestions, knowledgePoints, null);
    }
}
