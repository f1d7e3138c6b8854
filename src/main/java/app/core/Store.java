package app.core;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/** androidx.lifecycle ViewModelProvider(store, factory), under the name LoaderManager builds. */
public class Store extends ViewModelProvider {
    public Store(ViewModelStore store, ViewModelProvider.Factory factory) {
        super(store, factory);
    }
}
