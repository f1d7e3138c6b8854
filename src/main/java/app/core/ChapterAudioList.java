/*
 * Wraps a list of chapter audio items as a value: two instances are equal and hash alike exactly
 * when their item lists are, and toString prints the list.
 */
package app.core;

import java.util.ArrayList;

public final class ChapterAudioList {
    public final ArrayList items;

    public ChapterAudioList(ArrayList arrayList) {
        // Keeps the given list itself, so later changes to it show through items and change
        // equality and hash.
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterAudioList)) {
            return false;
        }
        return this.items.equals(((ChapterAudioList) obj).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ChapterAudio(items=" + this.items + ")";
    }
}
