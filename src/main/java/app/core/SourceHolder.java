package app.core;

/** The holder a BooleanSourceAdapter reads (a BaseItem at run time). */
public interface SourceHolder {
}
