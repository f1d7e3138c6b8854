package app.core;

/** A points balance fetched from /api/points (TaskCoroutine kind 6 returns it on success). */
public final class PointsWrapper {
    public final int points;

    public PointsWrapper(int points) {
        this.points = points;
    }
}
