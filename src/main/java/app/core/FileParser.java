package app.core;

import com.tom_roush.fontbox.cmap.CMapParser;
import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * fontbox CMapParser (ParsedFileCache is the copy of fontbox CMapManager.getPredefinedCMap).
 * strictMode mirrors the parser's private flag; the no-arg parser is already non-strict.
 */
public class FileParser extends CMapParser {
    public boolean strictMode;

    public FileParser() {
        super();
    }

    /** CMapParser.getExternalCMap: the predefined CMap resource of that name, buffered. */
    public static BufferedInputStream open(String name) throws IOException {
        return new BufferedInputStream(new FileParser().getExternalCMap(name));
    }
}
