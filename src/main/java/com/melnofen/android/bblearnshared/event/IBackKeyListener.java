/*
 * Back-key hook that returns true when handled; BbBaseFragment does so after popping a child
 * entry.
 */
package com.melnofen.android.bblearnshared.event;

public interface IBackKeyListener {

     boolean onBackKey();
}
