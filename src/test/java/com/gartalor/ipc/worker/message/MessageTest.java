/*
 * Checks messages against Jackson. A request parsed from JSON goes through a handler that copies
 * its op query and data into a response, which must serialize to exact JSON. Bad payloads must
 * raise the message exceptions.
 */
package com.gartalor.ipc.worker.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class MessageTest {

	private final ObjectMapper mapper = new ObjectMapper();



	@Test
	public void answersRequestWithResponse () throws Exception {

		IncomingMessage request = this.mapper.readValue("{\"id\":\"1\",\"query\":{\"op\":\"sum\"},\"data\":\"[1,2,3]\"}", IncomingMessage.class);
		OutgoingMessage response = new OutgoingMessage(request.id());
		MessageHandler handler = (in, out) -> {

			out.query("op", in.queryString("op"));
			// The data "[1,2,3]" is parsed to an int array and written back, so the response data
			// is again "[1,2,3]".
			out.json(in.json(int[].class));
		};
		handler.handle(request, response);
		// The expected text fixes the field order id, query, error, data and shows error as null
		// when none was set.
		assertEquals("{\"id\":\"1\",\"query\":{\"op\":\"sum\"},\"error\":null,\"data\":\"[1,2,3]\"}", this.mapper.writeValueAsString(response));
	}

	@Test
	public void wrapsJsonErrors () throws Exception {

		IncomingMessage request = this.mapper.readValue("{\"id\":\"1\",\"data\":\"not json\"}", IncomingMessage.class);
		assertThrows(RequestParseException.class, () -> request.json(int[].class));
		// A plain Object has no properties, which Jackson rejects by default, so this must surface
		// as ResponseSerializeException.
		assertThrows(ResponseSerializeException.class, () -> new OutgoingMessage("1").json(new Object()));
	}

}
