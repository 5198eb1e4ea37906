/*
 * Base for responses that carry an update phase, LATEST unless set, and an integer checksum that
 * stays 0 until setChecksum is called.
 */
package com.melnofen.android.bblearnshared.response;

public abstract class RequestorResponse {

    private Phase phase = Phase.LATEST;
    
    private int checksum;
    
    public RequestorResponse() {
    }

    public Phase getPhase() {
        return phase;
    }

    public void setPhase(Phase phase) {
        this.phase = phase;
    }
    
    public void setChecksum(int checksum){
    	this.checksum = checksum;
    }
    
    public int getChecksum(){
    	return this.checksum;
    }
    
    

    /**
     * Update states a response can report.
     */
    public enum Phase {
        LATEST, NO_UPDATES, UPDATES_PENDING;
    } 
    
}
