/*
 * Holds one item's descriptive fields, image and layout values, and a list of score samples.
 * averageScore() folds the positive samples of that list into their mean.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemData {
    public String sTitle;
    public String sSummary;
    public Sprite source = null;
    public String sImage;
    public String sLabel;
    public float width;
    public float height;
    public float scale;
    public float averageScore;
    public float rotation;
    public final ArrayList items = new ArrayList();
    /**
     * Every element must be a Sample, since averageScore() casts each one.
     */
    public ArrayList scores = new ArrayList();
    public HashMap attributes = new HashMap();

    public ItemData() {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
    }

    // Mean of the positive sample values; 0 when there are none.
    public final float averageScore() {
        float f = 0.0f;
        float f2 = 0.0f;
        for (Object item : this.scores) {
            Sample score = (Sample) item;
            if (score.value > 0.0f) {
                f += score.value;
                f2 += 1.0f;
            }
        }
        // Non-positive values are skipped, so samples 2, 0 and 4 give f = 6 and f2 = 2, returning
        // 3. The computed mean is not stored in the averageScore field.
        return f > 0.0f ? f / f2 : f;
    }
}
