/*
 * Checked exception that carries, as its cause, whatever failure stopped a server call.
 */
package com.evdevel.Exception;

/** The game server can't be reached or doesn't answer in time. */
public class TimeroutException extends Exception {
	public TimeroutException(Throwable cause) {
		super(cause);
	}
}
