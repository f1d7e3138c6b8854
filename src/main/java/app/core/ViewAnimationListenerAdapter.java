package app.core;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/** androidx.core ViewPropertyAnimatorListenerAdapter under the name AnimationEndCounter extends. */
public class ViewAnimationListenerAdapter extends ViewPropertyAnimatorListenerAdapter {
}
