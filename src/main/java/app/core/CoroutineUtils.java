package app.core;

import androidx.compose.ui.text.TextRangeKt;
import kotlin.ExceptionsKt;

/** Library helpers under the app name CoroutineUtils, each delegating to the real API. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** TextRange(start, end), packed. */
    public static long packInts(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /** Throwable.stackTraceToString(). */
    public static String stackTraceToString(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }

    /**
     * The tokens of an XML document in order (Android's XmlPullParser, namespaces not processed,
     * so names keep their prefix): a self-closing tag gives one XmlElement and no XmlEndTag.
     */
    public static java.util.ArrayList parseXml(String xml) {
        java.util.ArrayList nodes = new java.util.ArrayList();
        try {
            org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(new java.io.StringReader(xml));
            boolean skipEnd = false;
            for (int event = parser.next(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == org.xmlpull.v1.XmlPullParser.START_TAG) {
                    java.util.LinkedHashMap attributes = new java.util.LinkedHashMap();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    skipEnd = parser.isEmptyElementTag();
                    nodes.add(new XmlElement(parser.getName(), attributes, skipEnd));
                } else if (event == org.xmlpull.v1.XmlPullParser.END_TAG) {
                    if (!skipEnd) {
                        nodes.add(new XmlEndTag(parser.getName()));
                    }
                    skipEnd = false;
                } else if (event == org.xmlpull.v1.XmlPullParser.TEXT) {
                    nodes.add(new XmlText(parser.getText()));
                }
            }
        } catch (org.xmlpull.v1.XmlPullParserException | java.io.IOException e) {
            throw new IllegalArgumentException(e);
        }
        return nodes;
    }

    /** The name without its namespace prefix ("w:t" -> "t"). */
    public static String localName(String name) {
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    /** The value of the attribute whose local name is localName, or null. */
    public static String attributeValue(java.util.LinkedHashMap attributes, String localName) {
        for (Object entry : attributes.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            if (localName(String.valueOf(e.getKey())).equals(localName)) {
                return (String) e.getValue();
            }
        }
        return null;
    }

    /** kotlinx.serialization.json's encoder check of the JsonElement serializers (asJsonEncoder: throws unless it is a Json encoder). */
    public static void beginStructure(kotlinx.serialization.encoding.Encoder encoder) {
        kotlinx.serialization.json.JsonElementSerializersKt.asJsonEncoder(encoder);
    }

    /** material3 CalendarModelImpl.formatWithPattern: the UTC millis formatted with the pattern, formatters cached. */
    public static String formatMillis(long utcTimeMillis, String pattern, java.util.Locale locale,
            java.util.Map<String, Object> cache) {
        return androidx.compose.material3.internal.CalendarModelImpl.Companion.formatWithPattern(utcTimeMillis, pattern,
                locale, cache);
    }
}
