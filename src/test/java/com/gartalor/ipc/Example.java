/*
 * Runs a worker loop that reads each stdin line as an IncomingMessage and passes it to a processor
 * wrapping the handler. The resulting OutgoingMessage is printed as one JSON line, and the loop
 * ends when input closes.
 */
package com.gartalor.ipc;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gartalor.ipc.worker.message.IncomingMessage;
import com.gartalor.ipc.worker.message.MessageHandler;
import com.gartalor.ipc.worker.message.OutgoingMessage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

/** An example worker: answers each JSON request line on standard input with the sum of its data. */
public class Example {

	public static void main (String[] args) throws Exception {

		ObjectMapper mapper = new ObjectMapper();
		MessageHandler handler = (request, response) -> {

			response.query("op", request.query("op"));
			// The request data must be a JSON array of integers; "[1,2,3]" yields 6, which becomes
			// the response data.
			response.json(Arrays.stream(request.json(int[].class)).sum());
		};
		Processor<IncomingMessage, OutgoingMessage> processor = request -> {

			OutgoingMessage response = new OutgoingMessage(request.id());
			// A runtime failure in the handler is recorded on the response instead of ending the
			// loop, so a reply with the same id is still written.
			try {
				handler.handle(request, response);
			} catch (RuntimeException e) {
				response.error(e);
			}
			return response;
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			// Only the handler call is guarded, so a line that is not valid message JSON makes
			// readValue throw and ends main.
			System.out.println(mapper.writeValueAsString(processor.process(mapper.readValue(line, IncomingMessage.class))));
		}
	}

}
