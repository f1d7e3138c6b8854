package app.core;

/** An item of a point list (WaveBackdropDrawer's points, StateSetter 27's state value). No member is read anywhere. */
public final class PlanData {
}
