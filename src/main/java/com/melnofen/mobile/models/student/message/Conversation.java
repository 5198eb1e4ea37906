/*
 * Wraps the native BBMobileSDK Conversation through JavaCPP. Participants and messages cross as
 * native vectors via VectorAdapter, and in Java each vector appears as one Profile or Message
 * pointer spanning the whole array. The lowercase setters build such an array from an ArrayList,
 * and the lowercase getters split it back into one wrapper per element. AddList and the int
 * constructor give Conversation arrays the same support.
 */
package com.melnofen.mobile.models.student.message;

import com.melnofen.mobile.models.shared.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK")
@Name("Conversation")
@Platform(include={"deviceapis/models/student/message/Conversation.h"}, link = {"BlackboardMobile"})
public class Conversation extends Pointer {

	public Conversation() { allocate(); }
	private native void allocate();
	public Conversation(Pointer p) { super(p); }
	public Conversation(int size) { allocateArray(size); }
	private native void allocateArray(int size);
	
	public native void SetId(@StdString String value);
	@StdString public native String GetId();
	public native void SetParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile value);
	@Adapter("VectorAdapter<BBMobileSDK::Profile>") public native Profile GetParticipants();
    // Allocates a native Profile array with one slot per list entry, lets Profile.AddList fill it,
    // then passes it to the vector setter. For two profiles the array has two slots.
    public void setParticipants(ArrayList<Profile> value)
    {
    	Profile profileList = new Profile(value.size());
    	profileList.AddList(value);
    	this.SetParticipants(profileList);
    }
    
    // Walks the returned array from 0 up to capacity(). Each position(i) moves the fetched
    // pointer, and the Profile(Pointer) constructor takes that address, so element i gets its own
    // wrapper; the fetched pointer is left at the last slot. A null result yields an empty list.
    public ArrayList<Profile> getParticipants()
    {
    	Profile profileList = this.GetParticipants();
    	ArrayList<Profile> returnList = new ArrayList<Profile>();
    	if(profileList != null)
    	{
    		for(int i = 0; i < profileList.capacity(); i ++)
    		{
    			returnList.add(new Profile(profileList.position(i)));
    		}
    	}
    	return returnList;
    }
	
	public native void SetCreateDate(long value);
	public native long GetCreateDate();
	public native void SetMessages(@Adapter("VectorAdapter<BBMobileSDK::Message>") Message value);
	@Adapter("VectorAdapter<BBMobileSDK::Message>") public native Message GetMessages();
	public void setMessages(ArrayList<Message> value)
	{
		Message messageList = new Message(value.size());
		messageList.AddList(value);
		this.SetMessages(messageList);
	}
	
	// Uses the same walk as getParticipants and yields one Message wrapper per slot.
	public ArrayList<Message> getMessages()
	{
		Message messageList = this.GetMessages();
		ArrayList<Message> returnList = new ArrayList<Message>();
		if(messageList != null)
		{
			for(int i = 0; i < messageList.capacity(); i++)
			{
				returnList.add(new Message(messageList.position(i)));
			}
		}
		return returnList;
	}

	

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends Conversation> list) {
		for (int i = 0; i < list.size(); i++) {
			Conversation slot = position(i);
			slot.put(list.get(i));
		}
		position(0);
	}

	public native @Name("operator =") @ByRef Conversation put(@ByRef Conversation other);
}
