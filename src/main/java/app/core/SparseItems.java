package app.core;

import androidx.collection.SparseArrayCompat;

/** androidx.collection SparseArrayCompat (the loader table of a LoaderViewModel). */
public class SparseItems extends SparseArrayCompat<Object> {
    public SparseItems() {
        super(10);
    }
}
