package app.core;

/** One token of an XML document as CoroutineUtils.parseXml returns it: XmlElement, XmlText or XmlEndTag. */
public interface XmlNode {
}
