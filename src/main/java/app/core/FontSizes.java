/*
 * Declares nine shared text-size constants, and each one passes the value 22 to the BaseValue
 * constructor.
 */
package app.core;

public final class FontSizes extends BaseValue {
    public static final FontSizes headline = new FontSizes(22);
    public static final FontSizes title = new FontSizes(22);
    public static final FontSizes body = new FontSizes(22);
    public static final FontSizes label = new FontSizes(22);
    public static final FontSizes caption = new FontSizes(22);
    public static final FontSizes overline = new FontSizes(22);
    public static final FontSizes subtitle = new FontSizes(22);
    public static final FontSizes button = new FontSizes(22);
    public static final FontSizes hint = new FontSizes(22);

    public FontSizes(int sp) {
        super(sp);
    }
}
