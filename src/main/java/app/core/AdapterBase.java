package app.core;

/** GUESS: the adapter that AdapterDataSetObserver watches (a CursorAdapter-style BaseAdapter with a validity flag). */
public abstract class AdapterBase extends android.widget.BaseAdapter {
    public boolean mDataValid;
}
