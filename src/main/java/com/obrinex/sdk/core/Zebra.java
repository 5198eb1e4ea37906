/*
 * Represents one zebra message: header attributes such as format, user id, sequence, room session
 * and event, plus a map of zevent key/value pairs. ParseZEBRAMessage builds one from received XML
 * text, and toXML, also returned by toString, writes one back, which is how WSConnectionManager
 * sends it. New instances take the next sequence number from ObrinexUtils and default to format
 * 2.0; parsing overwrites sequence and format with whatever the text carries.
 */
package com.obrinex.sdk.core;

import com.obrinex.sdk.util.ObrinexUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Zebra implements Serializable {

	private String userId = null;
	private String roomSession = null;
	private String event = null;
	private String format = null;
	private String zEventMode = null;
	private String sequence = null;
	private String partner = null;
	private int errorCode = 0;

	/**
	 * Values are never stored as null; keys must not be null because Hashtable rejects them.
	 */
	private Hashtable<String, String> zConfigValues;
	private Hashtable<String, Object> zEventValues;

	public Zebra() {
		userId = "";
		roomSession = "";
		event = "";
		format = "2.0";
		// Each construction consumes a sequence number, including the one made during parsing
		// before the parsed seq replaces it.
		sequence = ObrinexUtils.getNextZebraSeqValue()+"";
		zConfigValues = new Hashtable<String, String>();
		zEventValues = new Hashtable<String, Object>();
	}

	public Zebra(String userId, String roomSession, String event) {
		this.userId = userId;
		this.roomSession = roomSession;
		this.event = event;
		format = "2.0";
		sequence = ObrinexUtils.getNextZebraSeqValue()+"";
		zConfigValues = new Hashtable<String, String>();
		zEventValues = new Hashtable<String, Object>();
	}
	
	public Zebra(String event) {
		// User id and room session come from ConnectionManager at construction time.
		this(ConnectionManager.getInstance().getUserId(), ConnectionManager.getInstance().getRoomSession(), event);
	}

	public static boolean isZebraMessage(String message) {
		// Case-sensitive substring test; any text containing zebra anywhere passes, so parsing can
		// still fail afterwards.
		return ((message != null) && (message.contains("zebra")));
	}

	/**
	 * Returns null for null input, text without zebra, or XML that cannot be parsed; synchronized,
	 * so parses run one at a time.
	 */
	public static synchronized Zebra ParseZEBRAMessage(String zebraResponse) {
		Zebra zebra = null;
		if (zebraResponse == null) {
			return zebra;
		}

		if (!isZebraMessage(zebraResponse)) {
			return zebra;
		}

		String userId = null;
		String seq = null;
		String roomSession = null;
		String format = null;
		String event = null;
		int errorCode = 0;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// DOCTYPE declarations are rejected where the parser supports this feature.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser; entity expansion is still disabled below
		}
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return zebra;
		}

		Document doc = null;
		InputStream is;
		try {
			is = new ByteArrayInputStream(zebraResponse.getBytes("UTF-8"));
			doc = db.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
			return zebra;
		} catch (IOException e) {
			e.printStackTrace();
			return zebra;
		}

		Element root = null;
		root = doc.getDocumentElement();
		NamedNodeMap attr = root.getAttributes();
		Logger.info("attr length is" + attr.getLength());
		// Unknown attributes are skipped, a missing attribute leaves its field null, and an
		// error_code that is not an integer leaves 0.
		for (int index = 0; index < attr.getLength(); index++) {
			Node retNode = attr.item(index);
			String attrName = retNode.getNodeName();
			String attrValue = retNode.getNodeValue();

			if (attrName.equals("userId")) {
				userId = attrValue;
			} else if (attrName.equals("roomSession")) {
				roomSession = attrValue;
			} else if (attrName.equals("anchor")) {
				// the anchor attribute is ignored
			} else if (attrName.equals("event")) {
				event = attrValue;
			} else if (attrName.equals("seq")) {
				seq = attrValue;
			} else if (attrName.equals("fmt")) {
				format = attrValue;
			} else if (attrName.equals("error_code")) {
				try {
					errorCode = Integer.parseInt(attrValue);
				} catch (Exception e) {
					// keep the default error code
				}
			}
		}

		// The constructor draws a fresh sequence number and sets format 2.0; the lines below
		// replace both with the parsed values, even when those are null.
		zebra = new Zebra(userId, roomSession, event);
		parseZEvents(zebra, root);
		zebra.setFormat(format);
		zebra.setSequence(seq);
		zebra.setErrorCode(errorCode);

		return zebra;
	}

	/**
	 * Reads only the first zevent element; zconfig content in the text is not read.
	 */
	private static void parseZEvents(Zebra zebra, Element root) {
		NodeList nodeList = null;
		Node value = null;
		String tagName = "zevent";

		nodeList = root.getElementsByTagName(tagName);
		if (nodeList.item(0) != null) {
			value = nodeList.item(0);

			Node node = value.getFirstChild();
			// Every child node is stored, including whitespace text nodes under the key #text; a
			// repeated tag keeps only its last value, and a nested element stores the joined text
			// of its descendants.
			for (int i = 0; i < value.getChildNodes().getLength(); i++) {
				String textContent = null;

				String nodeName = node.getNodeName();
				textContent = node.getTextContent();

				if (textContent == null) {
					if (node.getFirstChild() != null)
						textContent = node.getFirstChild().getNodeValue();
				}

				if (nodeName.equalsIgnoreCase("item_keys") && node.hasAttributes()) {

					// The mode attribute of item_keys is kept apart from the map and written back
					// by toXML.
					zebra.zEventMode = node.getAttributes().getNamedItem("mode").getNodeValue();

				}

				zebra.setZEventKeyValue(nodeName, textContent);
				try {
					node = node.getNextSibling();
				} catch (Exception e) {
					Logger.info("exception in getting the next sibling" + e.getMessage());
				}
			}

		}

	}

	public String getFormat() {
		return format;
	}

	public String getEvent() {
		return event;
	}

	public String getSequence() {
		return sequence;
	}

	public String getZEventMode() {
		return zEventMode;
	}

	public void setFormat(String fmt) {
		format = fmt;
	}

	public void setSequence(String seq) {
		sequence = seq;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public void setZEventMode(String mode) {
		zEventMode = mode;
	}

	public void setErrorCode(int ec) {
		errorCode = ec;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setZEventKeyValue(String key, String value) {
		// Null becomes empty, so getZEventKeyValue returns null only for absent keys.
		value = value == null ? "" : value;
		zEventValues.put(key, value);
	}

	public void setZConfigKeyValue(String key, String value) {
		value = value == null ? "" : value;
		zConfigValues.put(key, value);
	}

	/**
	 * A null key yields "", an absent key null, and otherwise the stored object's toString.
	 */
	public String getZEventKeyValue(String key) {
		String value = null;
		if (key == null) {
			// a null key yields an empty string
			return "";
		}
		Object obj = zEventValues.get(key);

		if (obj != null)
			value = obj.toString();
		else
			value = null;

		return value;
	}

	/**
	 * lookup zevent by key, return default if not found
	 */
	public String getZEventKeyValue(String eventKey, String defaultValue) {
		String value = getZEventKeyValue(eventKey);
		if (value != null) {
			return value;
		} else {
			return defaultValue;
		}
	}

	public Object getZEventKeyValueObject(String key) {
		if (key == null) {
			// Returns the stored object unchanged, or "" for a null key.
			return "";
		}
		return zEventValues.get(key);
	}

	public void setZEventKeyValueObject(String key, Object value) {
		value = value == null ? "" : value;
		zEventValues.put(key, value);
	}

	public String getZConfigKeyValue(String key) {
		String value = null;
		// An absent key gives null; a null key gives "".
		value = (key == null ? "" : zConfigValues.get(key));
		return value;
	}

	public String toXML() {
		StringBuffer innerXML = new StringBuffer();
		innerXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
		// Header values are written without escaping, and a null field is written as the text
		// null.
		innerXML.append("<zebra fmt=\"").append(format).append("\" ");
		innerXML.append("userId=\"").append(userId).append("\" ");
		innerXML.append("seq=\"").append(sequence).append("\" ");
		innerXML.append("roomSession=\"").append(roomSession).append("\" ");

		if ((partner != null) && (!partner.trim().equals(""))) {
			innerXML.append("partner=\"").append(partner).append("\" ");
		}

		innerXML.append("event=\"").append(event).append("\">");

		innerXML.append("<zconfig>");
		// The zconfig element is always written empty; values set with setZConfigKeyValue are not
		// included.
		innerXML.append("</zconfig>");
		innerXML.append("<zevent>");
		// Entries follow Hashtable iteration order, which is unspecified, so element order can
		// differ from insertion order.
		for (Iterator<Map.Entry<String, Object>> i = this.zEventValues.entrySet().iterator(); i.hasNext();) {
			Map.Entry<String, Object> entry = i.next();
			String value = entry.getValue().toString();
			innerXML.append("<").append(entry.getKey());
			if ("item_keys".equals(entry.getKey()) && (zEventMode != null) && (!"".equals(zEventMode))) {
				innerXML.append(" " + "mode" + "=\"" + zEventMode + "\" ");
			}
			innerXML.append(">");

			// A value containing CDATA is written as is; any other value is escaped, for example
			// a<b becomes a&lt;b.
			innerXML.append(value.contains("CDATA") ? entry.getValue() : escapeXml(value)).append("</")
					.append(entry.getKey()).append(">");
		}
		innerXML.append("</zevent>");

		innerXML.append("</zebra>");

		return innerXML.toString();
	}

	private String escapeXml(String str) {
		// Ampersands go first so the entities added by later steps are not escaped again: a&<b
		// becomes a&amp;&lt;b. The control character U+0019 is also written as &apos;.
		str = str.replaceAll("&", "&amp;");
		str = str.replaceAll("<", "&lt;");
		str = str.replaceAll(">", "&gt;");
		str = str.replaceAll("\"", "&quot;");
		str = str.replaceAll("'", "&apos;");
		str = str.replaceAll("\u0019", "&apos;");
		return str;
	}

	public static int getError(String zebraVal) {
		int error;

		// Scans space-separated tokens of raw text instead of parsing XML. For error_code="42" the
		// value starts 12 characters after the start of error_code=" and ends before the token's
		// last quote, giving 42. With no such token the result is -31; a non-numeric value throws
		// NumberFormatException.
		String[] split = zebraVal.split(" ");
		String errorVal = null;
		for (int index = 0; index < split.length; index++) {
			if (split[index].contains("error_code=")) {
				errorVal = split[index].substring(split[index].lastIndexOf("error_code=\"") + 12,
						split[index].lastIndexOf("\""));
				break;
			}
		}
		error = (errorVal != null ? Integer.parseInt(errorVal) : -31);

		return error;
	}

	public String[] getItemKeys() {
		String itemKeys = getZEventKeyValue("item_keys");

		if (itemKeys != null) {
			// A stored list a,b gives [a, b]; an absent key gives null and an empty value gives a
			// one-element array holding "".
			return itemKeys.split(",");
		}

		return null;
	}

	public String[] getItemFields() {
		String itemFields = getZEventKeyValue("item_fields");

		if (itemFields != null) {
			return itemFields.split(",");
		}

		return null;
	}

	@Override
	public String toString() {
		// The XML form is what sendZebraToWS(Zebra) puts on the wire.
		return toXML();
	}

}
