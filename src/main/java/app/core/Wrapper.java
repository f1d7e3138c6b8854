package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;

/**
 * Compose's AnimationSpec under the name spec copies implement; wrap is its vectorize.
 */
public interface Wrapper extends AnimationSpec {
    VectorizedAnimationSpec wrap(TwoWayConverter converter);

    @Override
    default VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
        return wrap(converter);
    }
}
