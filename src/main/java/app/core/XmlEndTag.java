package app.core;

/** An end tag, by its qualified name. */
public final class XmlEndTag implements XmlNode {
    public final String name;

    public XmlEndTag(String name) {
        this.name = name;
    }
}
