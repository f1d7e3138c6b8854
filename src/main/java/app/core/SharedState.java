package app.core;

/**
 * Type of StudyScreenKt's sharedState field. Nothing in the code reads, writes or calls it beyond
 * the field holding null, so it has no members.
 */
public interface SharedState {
}
