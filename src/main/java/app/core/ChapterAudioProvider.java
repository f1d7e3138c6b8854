/*
 * Supplies an untyped ArrayList of items through its one method.
 */
package app.core;

import java.util.ArrayList;

public interface ChapterAudioProvider {
    ArrayList getItems();
}
