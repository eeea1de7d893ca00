/*
 * SAX handler that collects each <string> element of a strings-style XML file as a name/value
 * entry, in document order. startElement opens an entry, characters appends text while the current
 * tag is "string", and endElement stores the entry. The list is never cleared, so each parse needs
 * a new instance.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class StringResourceParser extends DefaultHandler {
    private static final String LOG_TAG = StringResourceParser.class.getSimpleName();

    /**
     * Reset to "" on every end tag. For <string>a<b>x</b>y</string> only "a" is kept: "x" falls
     * under tag b, and "y" arrives after b's end tag.
     */
    private String currentTag;

    private StringEntry currentEntry;

    private List<StringEntry> entries = new ArrayList<>();

    public List<StringEntry> getEntries() {
        return this.entries;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        final String value = new String(ch, start, length);
        if ("string".equals(this.currentTag)) {
            // SAX may deliver one element's text in several chunks, so they are joined, for
            // example "Hel" + "lo" becomes "Hello". An element with no text keeps a null value.
            final String previous = this.currentEntry.getValue();
            this.currentEntry.setValue(previous == null ? value : previous + value);
        }
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        this.currentTag = "";
        if ("string".equals(qName)) {
            this.entries.add(this.currentEntry);
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        this.currentTag = qName;
        if ("string".equals(qName)) {
            this.currentEntry = new StringEntry();
            // The name comes from the first attribute by position, not by key, so an element whose
            // first attribute is something other than name gets that attribute's value as its
            // name.
            this.currentEntry.setName(attributes.getValue(0));
        }
    }

    /**
     * Plain mutable holder, filled by the handler above and read by callers of getEntries.
     */
    public static class StringEntry {
        private String name;

        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
