package com.hp.tpd.share.logic.module;

import com.hp.tpd.share.BaseException;

/**
 * Thrown when no logic module serves the requested interface and API version (404).
 */
public class LogicModuleNotFoundException extends BaseException {

	/** Creates the exception with its message. */
	public LogicModuleNotFoundException(final String message) {
		super(message, 404);
	}
}
