package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument UI action whose body is invoke (QuestionGenerator; its onDone). As QuizGenerator's
 * progress tracker, complete runs it (QuizGeneratorJoins.kt).
 */
public interface UiAction extends Function0<Object> {
}
