/*
 * Holds a ComponentActivity together with a public, mutable list of items. Iterating the registry
 * walks that list directly, so whatever callers put in items is what they iterate over.
 */
package app.core;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityRegistry implements Iterable {
    public final ArrayList items = new ArrayList<>();
    public final ComponentActivity activity;

    public ActivityRegistry(ComponentActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
