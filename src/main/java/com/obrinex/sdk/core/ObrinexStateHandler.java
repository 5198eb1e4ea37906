/*
 * Turns polled HTTP responses into zebra events for the CallManager. handleHttpMessages parses the
 * XML response into a PollResponseFields that holds serialized zebra payloads and server messages.
 * queueHttpZebra wraps each zebra, and queueServerMessage wraps each server message, into a token
 * array whose fourth token is the payload. routeMessage drops arrays with fewer than four tokens
 * and forwards the rest. Both dispatch paths parse that fourth token with Zebra.ParseZEBRAMessage
 * and pass the result, keyed by its event, to CallManager.handleZebraEvent, and a single lazily
 * created instance is shared through getInstance.
 */
package com.obrinex.sdk.core;

import android.content.Context;

import com.obrinex.sdk.configuration.ConfigManager;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ObrinexStateHandler
 * 
 * Parses polled HTTP messages and dispatches their zebras to the CallManager
 */
public class ObrinexStateHandler extends Thread {

	/**
	 * Volatile so that the double-checked creation in getInstance publishes a fully built instance
	 * to other threads.
	 */
	private static volatile ObrinexStateHandler sInstance = null;
	private Context context = null;

	ConfigManager configManager = ConfigManager.getInstance();

	private ObrinexStateHandler()
	{
		super();
        // The context is captured once, when the singleton is first built, so later changes to
        // ConnectionManager's current context are not seen here.
        context = ConnectionManager.getCurrentContext();
	}

	private void dispatchZebraEvent(String[] messageTokens)
	{
		// parseZebra reads token index 3, which routeMessage has already checked exists.
		Zebra msgZEvent = parseZebra(messageTokens);
		CallManager.getInstance().handleZebraEvent(msgZEvent.getEvent(), msgZEvent);
	}

	/**
	 * dispatches a server message
	 * @param messageTokens
	 */
	private void dispatchZebraMessage(String[] messageTokens)
	{
		// For a server message the fourth token is the command value, or the first command data
		// entry when the value is null, and that text is parsed as a zebra.
		Zebra msgZEvent = parseZebra(messageTokens);
		CallManager.getInstance().handleZebraEvent(msgZEvent.getEvent(), msgZEvent);
	}

	/**
	 * Wraps one serialized zebra as [serverId, HTTP_MESSAGE, ZEBRA, zebra], so routeMessage always
	 * sends it down the zebra event path.
	 */
	void queueHttpZebra (String serverId, String zebra)
	{
        final String MSG_LOG_FORMAT = "%s\n%s\n%s%s";
        final String SERV_STATE = "HTTP_MESSAGE";
        final String ZEBRA_MSG = "ZEBRA";
        String msgLog = String.format(MSG_LOG_FORMAT, serverId, SERV_STATE, ZEBRA_MSG, "\n" + zebra);

        // The EMPTY check only chooses which line is logged; the message is routed in both cases.
        if (msgLog.contains("EMPTY"))
        {
            Logger.info("No HTTP ZEBRA received - No need to push to queue");
        }
        else
        {
            Logger.info("Pushing " + msgLog);
        }

        routeMessage(new String[]{serverId, SERV_STATE, ZEBRA_MSG, zebra});
	}

	/**
	 * Builds the token array [serverID, HTTP_MESSAGE, commandName, commandValue, commandData...],
	 * skipping a null value and null data. Example: name CMD, value null, data [x] gives four
	 * tokens with x at index 3, while name CMD with neither value nor data gives three tokens,
	 * which routeMessage drops.
	 */
	void queueServerMessage (String serverID, String commandName, String commandValue, ArrayList<String> commandData)
	{
		// This newline-joined string is used only for the log line below.
		StringBuilder serverMsg = new StringBuilder();

		serverMsg.append(serverID);
		serverMsg.append("\n");
		String SERVER_MESSAGE = "HTTP_MESSAGE";
		serverMsg.append(SERVER_MESSAGE);
		serverMsg.append("\n");
		serverMsg.append(commandName);

		if (commandValue != null) {
			serverMsg.append("\n");
			serverMsg.append(commandValue);
		}

		if (commandData != null) {
			for (int i = 0; i < commandData.size(); i++) {
				serverMsg.append("\n");
				serverMsg.append(commandData.get(i));
			}
		}

		String serverInfo =  serverMsg.toString();

		if (serverInfo != null)
		{
			// The array is built from the parts directly, so newlines inside a part stay within
			// its token.
			ArrayList<String> parts = new ArrayList<String>();
			parts.add(serverID);
			parts.add(SERVER_MESSAGE);
			parts.add(commandName);
			if (commandValue != null) {
				parts.add(commandValue);
			}
			if (commandData != null) {
				parts.addAll(commandData);
			}
			String tokens[] = parts.toArray(new String[parts.size()]);
			Logger.info("SERVER_MESSAGE_RECEIVED " + serverInfo);

			routeMessage(tokens);
		}
	}

	private void routeMessage(String[] message)
	{
		// the third token tells a zebra from a server message, the fourth holds the zebra payload
		if (message!= null && message.length > 3)
		{
			String eventSource = message[2];

			// Only the exact text ZEBRA selects dispatchZebraEvent, so a server message whose
			// command name is ZEBRA takes that path as well.
			if ("ZEBRA".equals(eventSource)) {
				dispatchZebraEvent(message);
			} else {
				dispatchZebraMessage(message);
			}
		}
	}



	/**
	 * The whole response string is passed as the serverId argument of each queued message. All
	 * zebras are dispatched before any server message, each group in document order. A null or
	 * unparsable response yields null fields, and nothing is dispatched.
	 */
	public void handleHttpMessages(String responseStr)
	{
		PollResponseFields fields = null;
		fields = parsePollResponse(responseStr);
		if(fields != null) {
			for (int index = 0; index < fields.getZebraMessages().size(); index++) {
				String payload = fields.getZebraMessages().get(index);
				queueHttpZebra(responseStr, payload);
			}
			for (int index = 0; index < fields.getServerMessages().size(); index++) {
				queueServerMessage(responseStr,
						fields.getServerMessages().get(index).getCommandName(),
						fields.getServerMessages().get(index).getCommandValue(),
						fields.getServerMessages().get(index).getCommandData());
			}
		}
	}

    /**
     * The caller must supply at least four tokens, because fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    Zebra parseZebra(String[] zebraTokens)
    {
        String zebraString = zebraTokens[3];
        return Zebra.ParseZEBRAMessage(zebraString);
    }


	/**
	 * getInstance
	 * get the state handler instance
	 * @return instance of ObrinexStateHandler
	 */
	public static ObrinexStateHandler getInstance() {
		// The unsynchronized check avoids locking once the instance exists, and the second check
		// inside the lock stops two threads that both saw null from each building one.
		if (sInstance == null) {
			synchronized (ObrinexStateHandler.class) {
				if (sInstance == null) {
					sInstance = new ObrinexStateHandler();
				}
			}
		}
		return sInstance;
	}

	/**
	 * isStarted
	 * @return always true
	 */
	public boolean isStarted() {
		return true;
	}

	//parse poll response msg
	private PollResponseFields parsePollResponse(String message) {
		// Returns null for null input, for a parser setup failure or for XML that fails to parse;
		// otherwise it returns a PollResponseFields, possibly with both lists empty.
		PollResponseFields result = null;
		if(message != null) {
			result = new PollResponseFields();
		}
		else
		{
			return result;
		}

		//Parser
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// keep external entities out of the parsed response
		try
		{
			// If the parser rejects the first feature, the second is not attempted, and the
			// ignored exception leaves parsing to continue with the parser's defaults.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (ParserConfigurationException ignored)
		{
		}
		DocumentBuilder builder = null;
		try
		{
			builder = factory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e1)
		{
			e1.printStackTrace();
			return null;
		}

		ByteArrayInputStream bs = null;
		Document doc = null;

		try
		{
			Logger.info( "Polling response message is "+message.toString()+"size is "+message.getBytes() );
			bs = new ByteArrayInputStream(message.getBytes());
			Logger.info(  "bs: " + bs );
			doc = builder.parse(bs);
			Logger.info( "doc: " + doc);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			return null;
		}

		Element root = doc.getDocumentElement();

		// getElementsByTagName searches all descendants, so only the first zebras and the first
		// server_messages element in document order are read below.
		NodeList zebras = root.getElementsByTagName("zebras");
		NodeList serverMessages = root.getElementsByTagName("server_messages");
		Logger.info( "zebras length is"+zebras.getLength() );
		Logger.info("serverMessages length is"+serverMessages.getLength());
		// A response without a zebras element has no zebra nodes.
		NodeList zebraNodes = zebras.getLength() > 0 ? zebras.item(0).getChildNodes() : null;
		Logger.info("zebraNodes length is"+(zebraNodes != null ? zebraNodes.getLength() : 0));
		// Every child node of the zebras element, whitespace text nodes included, is stored as the
		// text nodeToString produces for it. Example: <zebras><z>a</z></zebras> stores one string
		// holding an XML declaration followed by <z>a</z>.
		if(zebraNodes != null && zebraNodes.item(0) != null) {
			for (int i = 0; i < zebraNodes.getLength(); i++) {
				Node child = zebraNodes.item(i);
				String keyName = child.getNodeName();
				String keyValue = child.getNodeValue();

				Logger.info( "zebras keyName: " + keyName);
				Logger.info( "zebras keyValue: " + keyValue);
				if(keyValue == null)
				{
					if(child.getFirstChild() != null) {
						keyValue = child.getFirstChild().getNodeValue();
					}
				}
				keyValue = nodeToString(child);
				Logger.info( "zebras keyValue: " + keyValue);
				if(keyValue != null) {
					result.addZebraMessage(keyValue);
				}
				else
				{
					Logger.info("zebras keyValue is null ");
				}
			}
		}
		// Each child that has a first child becomes one message. The first grandchild's node name
		// is the command name, and its value, or for an element its first child's value, is the
		// command value. Every later sibling adds its value the same way to commandData, null
		// included. Example: <m><CMD>go</CMD><a>1</a><b>2</b></m> gives name CMD, value go and
		// data [1, 2].
		if(serverMessages.getLength() > 0) {
            Logger.info("serverMessages.item(0):" + "\n " + nodeToString(serverMessages.item(0)));
            NodeList serverMessageNodes = serverMessages.item(0).getChildNodes();
            Logger.info("serverMessageNodes length is " + serverMessageNodes.getLength());
            Logger.info("serverMessageNodes:" + "\n " + nodeToString(serverMessageNodes.item(0)));
            if (serverMessageNodes != null && serverMessageNodes.item(0) != null) {
                for (int i = 0; i < serverMessageNodes.getLength(); i++) {
                    Node child = serverMessageNodes.item(i);
                    // Childless nodes such as whitespace text between messages are skipped. If a
                    // message is indented, its first grandchild is a whitespace text node, and the
                    // DOM name #text becomes the command name.
                    if (child != null && child.getFirstChild() != null) {
                        PollServerMessageFields serverMessage = new PollServerMessageFields();
                        Logger.info("child.getFirstChild().getNodeName(): " + child.getFirstChild().getNodeName());
                        Logger.info("child.getFirstChild().getNodeValue(): " + child.getFirstChild().getNodeValue());
                        String keyValue = child.getFirstChild().getNodeValue();
                        if (keyValue == null) {
                            if (child.getFirstChild().getFirstChild() != null) {
                                keyValue = child.getFirstChild().getFirstChild().getNodeValue();
                            }
                        }
                        Logger.info("keyValue: " + keyValue);
                        serverMessage.setCommandName(child.getFirstChild().getNodeName());
                        serverMessage.setCommandValue(keyValue);
                        Node keyNode = child.getFirstChild().getNextSibling();
                        while (keyNode != null) {
                            String keyName1 = keyNode.getNodeName();
                            String keyValue1 = keyNode.getNodeValue();
                            Logger.info( "next keyName: " + keyName1);
                            Logger.info( "next keyValue: " + keyValue1);
                            if(keyValue1 == null)
                            {
                                if(keyNode.getFirstChild() != null) {
                                    keyValue1 = keyNode.getFirstChild().getNodeValue();
                                }
                            }
                            Logger.info("keyValue1: " + keyValue1);
                            serverMessage.addCommandData(keyValue1);

                            // Together, the break and the reassignment below visit every following
                            // sibling once and end after the last one.
                            if (keyNode.getNextSibling() == null) {
                                break;
                            }

                            keyNode = keyNode.getNextSibling();

                        }
                        result.addServerMessage(serverMessage);
                    }
                }
            }
        }
		return result;
	}

	//helper method to convert a node of xml to a string
	private static String nodeToString(Node node) {
		// On a TransformerException the writer's partial or empty text is returned, so the result
		// is never null.
		StringWriter sw = new StringWriter();
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			// Because the declaration is kept, each serialized node begins with an XML
			// declaration.
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
			t.setOutputProperty(OutputKeys.INDENT, "no");
			t.transform(new DOMSource(node), new StreamResult(sw));
		} 
		catch (TransformerException te) {
			Logger.info("nodeToString Transformer Exception");
		}
		return sw.toString();
	}

	/**
	 * Holds the results for one response; both lists start empty, so callers can iterate them
	 * without null checks.
	 */
	public class PollResponseFields {
		private ArrayList<String> zebraMessages;
		private ArrayList<PollServerMessageFields> serverMessages;

		public PollResponseFields() {
			zebraMessages = new ArrayList<String>();
			serverMessages = new ArrayList<PollServerMessageFields>();
		}

		public void addZebraMessage(String zebra) {
			zebraMessages.add(zebra);
		}

		public void addServerMessage(PollServerMessageFields serverMessage) {
			serverMessages.add(serverMessage);
		}

		public ArrayList<String> getZebraMessages() {
			return zebraMessages;
		}

		public ArrayList<PollServerMessageFields> getServerMessages() {
			return serverMessages;
		}
	}
	
	
	/**
	 * Class representing a server message
	 *
	 */
	public class PollServerMessageFields {

		private String commandName;
		private String commandValue;
		private ArrayList<String> commandData;

		/**
		 * commandData stays null until the first addCommandData call. As a result, getCommandData
		 * returns null for a message with nothing after its command element, and
		 * queueServerMessage accepts that.
		 */
		public PollServerMessageFields() {
			commandData = null;
		}


		public void setCommandName(String commandName) {
			this.commandName = commandName;
		}


		public void setCommandValue(String commandValue) {
			this.commandValue = commandValue;
		}

		public void addCommandData(String value)
		{
			if(commandData == null)
			{
				commandData = new ArrayList<String>();
			}
			commandData.add(value);
		}

		public String getCommandName() {
			return commandName;
		}

		public String getCommandValue() {
			return commandValue;
		}


		public ArrayList<String> getCommandData() {
			return commandData;
		}

	}

}
