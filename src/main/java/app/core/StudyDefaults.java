/*
 * Holds one shared DefaultStudyValues instance, created when the class loads.
 */
package app.core;

public abstract class StudyDefaults {
   public static final DefaultStudyValues defaults = new DefaultStudyValues();
}
