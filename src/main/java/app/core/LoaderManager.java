/*
 * Ties a lifecycle owner to a LoaderViewModel taken from the given ViewModelStore, and supplies a
 * debug dump and an identity string for logs.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import java.io.PrintWriter;

public final class LoaderManager extends LoaderManagerBase {
    public final Object owner;
    public final LoaderViewModel viewModel;

    public LoaderManager(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.owner = lifecycleOwner;
        // Obtained from the store through LoaderViewModel.FACTORY, requested by the
        // LoaderViewModel class.
        this.viewModel = (LoaderViewModel) new Store(viewModelStore, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    @Override
    public final void dump(String str, PrintWriter printWriter) {
        SparseItems sparseItems = this.viewModel.items;
        // The prefixed "Loaders:" header is printed only when the view model holds at least one
        // item.
        if (sparseItems.size() > 0) {
            printWriter.print(str);
            printWriter.println("Loaders:");
            if (sparseItems.size() > 0) {
                if (sparseItems.valueAt(0) != null) {
                    throw new ClassCastException();
                }
                printWriter.print(str);
                printWriter.print("  #");
                printWriter.print(sparseItems.keyAt(0));
                printWriter.print(": ");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        // Produces text such as LoaderManager{1a2b in MainActivity{3c4d}}, with hex identity
        // hashes for this manager and for the owner.
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager");
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        Object c = this.owner;
        String simpleName = c.getClass().getSimpleName();
        // Anonymous classes have an empty simple name. The full name is used instead, cut after
        // its last '.', so "a.b.Foo$1" becomes "Foo$1".
        if (simpleName.length() <= 0) {
            simpleName = c.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleName);
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(c)));
        sb.append("}");
        sb.append("}");
        return sb.toString();
    }
}
