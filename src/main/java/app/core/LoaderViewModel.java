package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * androidx.loader LoaderManagerImpl.LoaderViewModel (androidx.loader is not served): a ViewModel
 * holding the loaders by id; FACTORY builds it.
 */
public class LoaderViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new LoaderViewModel();
        }
    };

    public final SparseItems items = new SparseItems();
}
