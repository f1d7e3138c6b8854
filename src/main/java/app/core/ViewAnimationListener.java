package app.core;

import androidx.core.view.ViewPropertyAnimatorListener;

/** androidx.core ViewPropertyAnimatorListener, as AnimatorGroup holds it. */
public interface ViewAnimationListener extends ViewPropertyAnimatorListener {
}
