/*
 * Single-method contract that turns an input of one type into a result.
 */
package com.gartalor.ipc;

@FunctionalInterface
public interface Processor<T, U> {

	public U process (T input);

}
