package app.core;

/**
 * One plan level of AiClient.planSelection: its index (1 to 3), the minutes per day it needs and
 * whether it fits the time limit. id is the level number too (DispatchAction shows it).
 */
public final class PlanItem {
    public final int index;
    public final int id;
    public final int studyDays;
    public final boolean fits;

    public PlanItem(int index, int studyDays, boolean fits) {
        this.index = index;
        this.id = index;
        this.studyDays = studyDays;
        this.fits = fits;
    }
}
