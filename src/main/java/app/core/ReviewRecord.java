/*
 * Holds one saved review by reference: the constructor stores the caller's list and map as given,
 * and notes names the same map as groupNotes. Equality and hashing use taskId, items and
 * groupNotes; leaving notes out changes nothing, since it is that same map.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A book's saved confusable-points review: the server task id, the items (null when saved without
 * items) and the notes per group anchor (groupNotes, also read as notes).
 */
public final class ReviewRecord {
    public final String taskId;
    public final List<MistakeItem> items;
    public final Map<String, String> groupNotes;
    public final Map<String, String> notes;

    public ReviewRecord(String taskId, List<MistakeItem> items, Map<String, String> groupNotes) {
        this.taskId = taskId;
        this.items = items;
        this.groupNotes = groupNotes;
        this.notes = groupNotes;
    }

    public String getTaskId() { return taskId; }
    public List<MistakeItem> getItems() { return items; }
    public Map<String, String> getNotes() { return groupNotes; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewRecord)) return false;
        ReviewRecord that = (ReviewRecord) other;
        // taskId and items are compared null-tolerantly, but groupNotes.equals is called on this
        // record's own map, so that map must be non-null.
        return Objects.equals(taskId, that.taskId) && Objects.equals(items, that.items)
                && groupNotes.equals(that.groupNotes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, items, groupNotes);
    }

    @Override
    public String toString() {
        return "ReviewRecord(taskId=" + taskId + ", items=" + items + ", groupNotes=" + groupNotes + ")";
    }
}
