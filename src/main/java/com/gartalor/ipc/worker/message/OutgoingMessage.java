/*
 * Builds a reply that is keyed by a required id and holds query entries, an optional error and a
 * payload. The json method serializes with a fresh Jackson ObjectMapper and stores the result
 * through text, so data only ever holds a String or null.
 */
package com.gartalor.ipc.worker.message;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OutgoingMessage implements Serializable{

	private static final long serialVersionUID = 1L;

	@NotNull private String id;
	@Nullable private Map<String, Object> query;
	@Nullable private Throwable error;
	@Nullable private Object data;



	/**
	 * Rejects a null id at runtime because the annotation alone enforces nothing; query starts as
	 * an empty map.
	 */
	public OutgoingMessage (@NotNull String id) {

		if(id == null){
			throw new IllegalArgumentException("The message id must not be null");
		}

		this.id = id;
		this.query = new HashMap<>();
	}



	public String id() {

		return this.id;
	}

	/**
	 * Returns null both for an absent key and for a key stored with a null value.
	 */
	public Object query (@NotNull String key) {

		return this.query == null ? null : this.query.get(key);
	}

	/**
	 * Non-null values go through String.valueOf, e.g. Integer 5 becomes "5".
	 */
	public String queryString (@NotNull String key) {

		Object value = this.query(key);
		return value == null ? null : String.valueOf(value);
	}

	/**
	 * Overwrites any earlier value for the key; a null value still creates an entry.
	 */
	public void query (@NotNull String key, @Nullable Object value) {

		this.query.put(key, value);
	}

	public void error (@Nullable Throwable error) {

		this.error = error;
	}

	public void text (@Nullable String content) {

		this.data = content;
	}

	public <T> void json (@Nullable T obj) throws ResponseSerializeException {

		try {

			// A null object clears data instead of becoming the JSON text "null".
			String data = obj == null ? null : new ObjectMapper().writeValueAsString(obj);
			this.text(data);

		} catch (JsonProcessingException e) {
			// Jackson's checked failure is rethrown unchecked, keeping the original as cause.
			throw new ResponseSerializeException(e);
		}

	}



	public String getId () {
		return id;
	}

	public Map<String, Object> getQuery() {
		return query;
	}

	public Throwable getError() {
		return error;
	}

	public Object getData() {
		return data;
	}

}
