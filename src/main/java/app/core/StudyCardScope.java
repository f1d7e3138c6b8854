package app.core;

/**
 * GUESS: the receiver of the study card's content lambda (StudyCardContent's {@code $this$StudyCard});
 * the body uses none of its members, and the StudyCard composable that passes it is not in the first commit.
 */
public interface StudyCardScope {
}
