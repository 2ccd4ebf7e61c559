/*
 * Holds one request read from JSON: an id, an optional map of query values and an optional text
 * payload that json() parses into a caller-chosen type on demand.
 */
package com.gartalor.ipc.worker.message;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IncomingMessage implements Serializable{

	private static final long serialVersionUID = 1L;

	@NotNull private String id;
	@Nullable private Map<String, Object> query;
	@Nullable private String data;



	public String id() {

		return this.id;
	}

	public Object query (@NotNull String key) {

		// A missing query map and an absent key both give null.
		return this.query == null ? null : this.query.get(key);
	}

	public String queryString (@NotNull String key) {

		Object value = this.query(key);
		// Non-string values become text, so a query value of 3 gives "3", while null stays null
		// rather than becoming "null".
		return value == null ? null : String.valueOf(value);
	}

	public String text () {

		return this.data;
	}

	public <T> T json (@NotNull Class<T> type) throws RequestParseException {

		try {

			// The payload is a JSON document kept as a string, so it is parsed here a second time;
			// "[1,2,3]" read as int[].class gives {1,2,3}.
			return new ObjectMapper().readValue(this.data, type);

		} catch (JsonProcessingException e) {
			// Jackson parse failures are rethrown wrapped in RequestParseException, with the cause
			// kept.
			throw new RequestParseException(e);
		}

	}



	public String getId () {
		return this.id;
	}

	public Map<String, Object> getQuery() {
		return this.query;
	}

	public String getData() {
		return this.data;
	}

}
