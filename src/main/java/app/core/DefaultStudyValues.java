package app.core;

/**
 * GUESS: the shared default values StudyDefaults holds; only the no-argument constructor is used.
 */
public class DefaultStudyValues {
}
