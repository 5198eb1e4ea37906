package com.dalrarel.classroom;

import java.util.List;

/**
 * The trailing comments on the request methods name the role each call belongs to: Viewer,
 * Provider, or both.
 */
public interface CaptionFeature
{
    /**
     * Requests viewing captions from the given participant.
     * @see #getCurrentCaptionSource()
     * @see #setPreferredCaptionSource(Participant)
     * @param participant Participant whose captions shall be viewed
     */
    boolean requestViewing(Participant participant); // Viewer
    
    /**
     * Stops providing or viewing captions.
     */
    boolean requestStop(); // Provider or Viewer

    /**
     * requests providing captions
     * @param password is the password for the user session
     */     
    boolean requestProviding(String password); // Provider

    /**
     * @return the current caption source.
     */
    Participant getCurrentCaptionSource();

    /**
     * @return the preferred caption source.
     */
    Participant getPreferredCaptionSource();


    /**
     * Set a new preferred source for captions.
     * 
     * @param participant the new preferred caption source
     */
    void setPreferredCaptionSource(Participant participant);

    /**
     * Enable or disable consumption of captions.
     * 
     * @param active
     *            true for active, false for inactive
     */
    void setActive(boolean active);
    
    /**
     * @return true if the room has participants able to provide captions
     */
    boolean hasCaptionSources(Room room);

    /**
     * @return the list containing all participants of the room able to provide captions.
     */
    List<Participant> getCaptionSources(Room room);

    void sendCaption(String data);
    
    /**
     * @return true if a caption message is available
     */
    boolean hasMessage();

    /**
     * Check hasMessage first. The contract shown does not say what this returns when no message is
     * waiting.
     */
    CaptionMessage getNextMessage();
    
    /**
     * @param newPrefix sets text that is to be prefixed to some captions.
     */
    void setLabel(String newPrefix);

    /**
     * The public modifier is redundant here, since interface methods are always public.
     */
    public APIConstants.CaptionMode getMode();
    
    /**
     * Frees resources allocated for this feature.
     */
    void dispose();
}
