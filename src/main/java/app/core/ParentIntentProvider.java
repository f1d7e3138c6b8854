/*
 * Supplies the Intent that leads to the parent activity.
 */
package app.core;

import android.content.Intent;

public interface ParentIntentProvider {
    Intent getSupportParentActivityIntent();
}
