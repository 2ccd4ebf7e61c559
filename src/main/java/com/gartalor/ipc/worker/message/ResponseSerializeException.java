/*
 * Unchecked wrapper that OutgoingMessage.json throws when Jackson cannot serialize the object to
 * JSON.
 */
package com.gartalor.ipc.worker.message;

public class ResponseSerializeException extends RuntimeException{

	private static final long serialVersionUID = 1L;



	public ResponseSerializeException(Throwable cause) {
		super(cause);
	}

}
