package app.core;

/** A font bounding box: lower-left and upper-right corners (Type1Font, ItemData.source). */
public final class Sprite {
    public final float lowerLeftX;
    public final float lowerLeftY;
    public final float upperRightX;
    public final float upperRightY;

    public Sprite(float lowerLeftX, float lowerLeftY, float upperRightX, float upperRightY) {
        this.lowerLeftX = lowerLeftX;
        this.lowerLeftY = lowerLeftY;
        this.upperRightX = upperRightX;
        this.upperRightY = upperRightY;
    }
}
