/*
 * An EventBus message with no fields, posted when a Collab session closes while other activities
 * are still on the task.
 */
package com.melnofen.android.collaborate.data.event;

public class CollabExitEvent {
}
