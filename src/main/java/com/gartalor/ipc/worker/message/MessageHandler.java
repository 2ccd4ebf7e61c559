/*
 * Callback that reads an incoming message and fills in the outgoing reply it is given.
 */
package com.gartalor.ipc.worker.message;

/**
 * The message handler
 */
@FunctionalInterface
public interface MessageHandler {

	public void handle (IncomingMessage request, OutgoingMessage response);

}
