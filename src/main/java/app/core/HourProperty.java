/*
 * Property reference for TimeState's hour. get casts the receiver to TimeState and calls getHour;
 * set casts the receiver and passes the value, cast to Integer, to setHour; HOUR is the shared
 * instance.
 */
package app.core;

/**
 * TimeState 中的 hour 属性
 */
public final class HourProperty extends SyntheticPropertyReference {
    public static final HourProperty HOUR = new HourProperty(TimeState.class, "hour", "getHour()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((TimeState) receiver).getHour();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((TimeState) receiver).setHour((Integer) value);
    }

    public HourProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
