package app.core;

import androidx.core.view.ViewPropertyAnimatorCompat;
import java.util.ArrayList;

/**
 * The state AnimationEndCounter reads of appcompat's ViewPropertyAnimatorCompatSet (appcompat's
 * classes are not served; only its resources are): its animators, its listener and the started flag.
 */
public final class AnimatorGroup {
    public final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();
    public ViewAnimationListener listener;
    public boolean running;
}
