package app.core;

import java.io.File;

/** GUESS: a holder of one file that subclasses hand out through takeFile. */
public abstract class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public abstract File takeFile();
}
