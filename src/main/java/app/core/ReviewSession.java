package app.core;

/**
 * The session / plan configuration ItemSubmitFunction (OnboardingCompletionEffect) and PlanStep
 * (ProgressSection) pass on. GUESS: neither caller reads a member, so nothing is known of its content;
 * not the ViewModel's ReviewSession (that is MistakeReviewStatus).
 */
public class ReviewSession {
}
