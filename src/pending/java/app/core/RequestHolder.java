package app.core;

/**
 * A plain holder of fields; nothing in this class sets or checks them.
 */
public final class RequestHolder {
    public FontLoader loader;
    public DensityConverter environment;
    public FontResolver fetcher;
    public TextStyle2 style;
    public Object payload;
    public long startTime;
}
