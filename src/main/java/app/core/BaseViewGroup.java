/*
 * Abstract ViewGroup base whose constructor passes a null context upward.
 */
package app.core;

import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {
    protected BaseViewGroup() {
        super(null);
    }
}
