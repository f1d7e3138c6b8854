/*
 * Passes data set events from an observed source on to an AdapterBase, setting its mDataValid flag
 * before the adapter notifies its own observers.
 */
package app.core;

import android.database.DataSetObserver;

public final class AdapterDataSetObserver extends DataSetObserver {
    public final AdapterBase adapter;

    public AdapterDataSetObserver(AdapterBase adapterBase) {
        super();
        this.adapter = adapterBase;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        // The flag is set first so that code run by the notification already sees the new
        // validity.
        this.adapter.mDataValid = true;
        this.adapter.notifyDataSetChanged();
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        this.adapter.mDataValid = false;
        this.adapter.notifyDataSetInvalidated();
    }
}
