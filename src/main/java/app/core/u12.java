package app.core;

import androidx.core.view.MenuProvider;

/** The menu provider MenuProviderHost takes: the real androidx MenuProvider under the caller name. */
public interface u12 extends MenuProvider {
}
