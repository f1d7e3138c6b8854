/*
 * Immutable text entry with a vertical position, a size and a bold flag, plus value-style
 * equality, hashing and text form.
 */
package app.core;

import app.core.i40;

public final class TextDrawItem {
    public final String  text;
    public final float   y;
    public final float   sizePx;
    public final boolean bold;

    public TextDrawItem(String text, float y, float sizePx, boolean bold) {
        this.text   = text;
        this.y      = y;
        this.sizePx = sizePx;
        this.bold   = bold;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextDrawItem)) return false;
        TextDrawItem that = (TextDrawItem) o;
        if (!text.equals(that.text)) return false;
        // The x coordinate is the constant 48, so only text, y, sizePx and bold decide equality.
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Float.compare(48f, 48f) == 0 && Float.compare(y, that.y) == 0 && Float.compare(sizePx, that.sizePx) == 0 && bold == that.bold) return true;
        return false;

    }

    @Override
    public final int hashCode() {
        // Mixes in the fixed 48 alongside the text, y and sizePx hashes, then adds the bold hash
        // last.
        return  Boolean.hashCode(bold) + i40.a(
                i40.a(
                        i40.a(
                                text.hashCode() * 31,
                                31, 48f), 31, y), 31, sizePx);
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder("TextDrawItem(text=");
        // The x value is fixed text, not read from a field.
        sb.append(this.text).append(", x=48.0, y=");
        sb.append(this.y).append(", sizePx=");
        sb.append(this.sizePx).append(", bold=");
        sb.append(this.bold).append(')');
        return sb.toString();
    }
}
