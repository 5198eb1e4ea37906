/*
 * Holds the fields shared by every stream item bean (id, event type and generate date) and acts as
 * the factory between native stream objects and their bean subclasses. newInstance picks the bean
 * subclass from the native object's runtime type. newNativeInstance picks the matching
 * toNativeObject from the bean's runtime type. Each subclass constructor calls the copying
 * constructor here before filling in its own fields.
 */
package com.melnofen.mobile.models.student.stream.bean;

import com.melnofen.mobile.models.student.stream.Alert;
import com.melnofen.mobile.models.student.stream.DiscussionReply;
import com.melnofen.mobile.models.student.stream.ItemAdded;
import com.melnofen.mobile.models.student.stream.ItemAddedEvent;
import com.melnofen.mobile.models.student.stream.MessageReply;
import com.melnofen.mobile.models.student.stream.StreamEvent;
import com.melnofen.mobile.models.student.stream.StreamObject;
import com.melnofen.mobile.models.student.stream.StreamOutlineObject;

public class StreamObjectBean {

	/**
	 * Null unless it was copied from a native object or set. Subclass toNativeObject methods call
	 * SetId only when it is non-null.
	 */
	private String id;
	private int streamEventType;
	private long generateDate;
	
	/**
	* Support wrapper for the StreamObjectBean constructor
	* Used internally to support underlying native objects
	* 
	* @param stream StreamObject from the SDK to use as the data source
	* @return The corresponding StreamObjectBean
	*/
	public static StreamObjectBean newInstance(StreamObject stream)
	{
        // The base bean is built first so that a null, isNull() or unmatched stream object still
        // yields a bean. For null input that bean has id null, event type 0 and generate date 0.
        StreamObjectBean streamObject = new StreamObjectBean(stream);

        if (stream != null && !stream.isNull()) {
            // These are separate if statements, not else-if. A native object matching more than
            // one type ends up as the bean of the last matching check.
            if (stream instanceof Alert) {
                streamObject = new AlertBean((Alert)stream);
            }
            
            if (stream instanceof DiscussionReply) {
                streamObject = new DiscussionReplyBean((DiscussionReply)stream);
            }

            if (stream instanceof ItemAdded) {
                streamObject = new ItemAddedBean((ItemAdded)stream);
            }
            
            if (stream instanceof MessageReply) {
                streamObject = new MessageReplyBean((MessageReply)stream);
            }
            
            if (stream instanceof StreamEvent) {
                streamObject = new StreamEventBean((StreamEvent)stream);
            }
            
            if (stream instanceof StreamOutlineObject) {
                streamObject = new StreamOutlineObjectBean((StreamOutlineObject)stream);
            }
            
            if (stream instanceof ItemAddedEvent) {
                streamObject = new ItemAddedEventBean((ItemAddedEvent)stream);
            }
        }

        return streamObject;
    }

    public static StreamObject newNativeInstance(StreamObjectBean streamObjectBean)
    {
        // A bean of none of the listed subclasses, including a plain StreamObjectBean or null,
        // produces a fresh native StreamObject. Its id, event type and generate date are not
        // carried over.
        StreamObject streamObject = new StreamObject();

        if (streamObjectBean instanceof AlertBean) {
            streamObject = ((AlertBean) streamObjectBean).toNativeObject();
        }

        if (streamObjectBean instanceof DiscussionReplyBean) {
            streamObject = ((DiscussionReplyBean) streamObjectBean).toNativeObject();
        }

        if (streamObjectBean instanceof ItemAddedBean) {
            streamObject = ((ItemAddedBean) streamObjectBean).toNativeObject();
        }

        if (streamObjectBean instanceof MessageReplyBean) {
            streamObject = ((MessageReplyBean) streamObjectBean).toNativeObject();
        }

        if (streamObjectBean instanceof StreamEventBean) {
            streamObject = ((StreamEventBean) streamObjectBean).toNativeObject();
        }

        if (streamObjectBean instanceof StreamOutlineObjectBean) {
            streamObject = ((StreamOutlineObjectBean) streamObjectBean).toNativeObject();
        }

        if (streamObjectBean instanceof ItemAddedEventBean) {
            streamObject = ((ItemAddedEventBean) streamObjectBean).toNativeObject();
        }

        return streamObject;
    }
	
	/**
	 * Leaves every field at its default. Subclass no-argument constructors call this one
	 * implicitly.
	 */
	public StreamObjectBean()
	{			
		
	}

	/**
     * Constructor.	
    */
	public StreamObjectBean(StreamObject streamObject)
	{		
		// Reads the object only when it is non-null and does not report isNull(). Otherwise the
		// fields stay at their defaults, which each subclass constructor relies on because it
		// calls this first.
		if (streamObject != null && !streamObject.isNull())
        {
            this.id = streamObject.GetId();
            this.streamEventType = streamObject.GetStreamEventType();
            this.generateDate = streamObject.GetGenerateDate();
        }
	}
	
	public void setId(String id)
	{
		this.id = id;
	}

	/**
     * Gets the Id of the StreamObject.
    */
	public String getId() 
	{
		return id;
	}
		
	public void setStreamEventType(int streamEventType)
	{
		this.streamEventType = streamEventType;
	}
	
	/**
     * Gets the StreamEventType of the StreamObject.
    */
	public int getStreamEventType() 
	{
		return streamEventType;		
	}
	
	public void setGenerateDate(long generateDate)
	{
		this.generateDate = generateDate;
	}
	
	/**
     * Gets the GenerateDate of the StreamObject.
    */
	public long getGenerateDate()
	{
		return generateDate;
	}
}
