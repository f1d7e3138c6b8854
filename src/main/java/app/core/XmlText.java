package app.core;

/** Character data between tags, entities decoded. */
public final class XmlText implements XmlNode {
    public final String text;

    public XmlText(String text) {
        this.text = text;
    }
}
