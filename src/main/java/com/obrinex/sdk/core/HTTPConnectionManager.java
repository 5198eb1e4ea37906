/*
 * Queues Runnable tasks and runs each on a new thread, with at most 100 running at once. push adds
 * a task and starts one if a slot is free. Each task must then call didComplete with the same
 * instance, which frees its slot and starts the next pending task in arrival order.
 */
package com.obrinex.sdk.core;

import java.util.ArrayList;

public class HTTPConnectionManager {
	public static final int MAX_CONNECTIONS = 100;
	private static HTTPConnectionManager instance;
	private ArrayList<Runnable> activeRequests = new ArrayList<Runnable>();
	private ArrayList<Runnable> pendingRequests = new ArrayList<Runnable>();

	public static synchronized HTTPConnectionManager getInstance() {
		if (instance == null) {
			instance = new HTTPConnectionManager();
		}
		return instance;
	}

	public synchronized void push(Runnable task) {
		pendingRequests.add(task);
		if (activeRequests.size() < MAX_CONNECTIONS) {
			startNextRequest();
		}
	}

	private void startNextRequest() {
		if (!pendingRequests.isEmpty() && pendingRequests.size() > 0) {
			Runnable topTask = pendingRequests.get(0);
			pendingRequests.remove(0);
			activeRequests.add(topTask);
			new Thread(topTask).start();
		}
	}

	public synchronized void didComplete(Runnable task) {
		// ArrayList.remove matches by equals, so an unknown task changes nothing here, yet the
		// next pending task still starts.
		activeRequests.remove(task);
		startNextRequest();
	}
}
