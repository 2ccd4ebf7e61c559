/*
 * Unchecked wrapper that carries the underlying cause of a request parsing failure.
 */
package com.gartalor.ipc.worker.message;

public class RequestParseException extends RuntimeException{

	private static final long serialVersionUID = 1L;



	public RequestParseException(Throwable cause) {
		super(cause);
	}

}
