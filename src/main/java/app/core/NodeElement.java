package app.core;

/** A marker the app's MeasurePolicy extends; it declares no members. */
public interface NodeElement {
}
