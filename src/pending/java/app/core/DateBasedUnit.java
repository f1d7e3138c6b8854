/*
 * Date-based time unit type, serialized through UnitSerializer, with one shared companion
 * instance.
 */
package app.core;

import kotlinx.datetime.DateTimeUnit$DateBased$Companion;

@SerializedBy(with = UnitSerializer.class)
public abstract class DateBasedUnit extends BaseTimeUnit {
    public static final DateTimeUnit$DateBased$Companion Companion = new DateTimeUnit$DateBased$Companion();
}
