package app.core;

/** A solid colour as a text field's cursor brush (SolidColor), packed; BasicTextKt turns it into the brush. */
public final class TextColor {
    public final long value;

    public TextColor(long value) {
        this.value = value;
    }
}
