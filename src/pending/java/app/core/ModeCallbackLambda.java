package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0 runs the callback and ignores the event. Mode 1 sets the callback's float as progress on
 * the node over 0 to 1. Other modes return a new Hashing carrying the callback's value.
 */
public final class ModeCallbackLambda extends Lambda implements Function1 {
    public final int mode;
    public final Action callback;

    public ModeCallbackLambda(int i, Action action) {
        super(1);
        this.mode = i;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object obj) {
        long j;
        KPropertySetter[] kPropertySetterArr;
        KPropertySetter kPropertySetter;
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Action action = this.callback;
        switch (i) {
            case 0:
                Event combiner = (Event) obj;
                action.run();
                break;
            case 1:
                NodeInfo it = (NodeInfo) obj;
                float value = ((Number) action.run()).floatValue();
                EffectiveAnimation effectiveAnimation = new EffectiveAnimation(value, 0, new FloatInterval(0.0f, 1.0f));
                kPropertySetterArr = PropertyHolder.properties;
                Setter setter = SetterHolder.progressRange;
                kPropertySetter = PropertyHolder.properties[1];
                setter.apply(it, effectiveAnimation);
                break;
            default:
                DensityConverter onEach = (DensityConverter) obj;
                long jV = ((Hashing) action.run()).value;
                j = jV;
                return new Hashing(j);
        }
        return unit;
    }
}
