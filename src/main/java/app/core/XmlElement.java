package app.core;

import java.util.LinkedHashMap;

/** A start tag: its qualified name, its attributes by qualified name, and whether it closes itself. */
public final class XmlElement implements XmlNode {
    public final String name;
    public final LinkedHashMap attributes;
    public final boolean selfClosing;

    public XmlElement(String name, LinkedHashMap attributes, boolean selfClosing) {
        this.name = name;
        this.attributes = attributes;
        this.selfClosing = selfClosing;
    }
}
