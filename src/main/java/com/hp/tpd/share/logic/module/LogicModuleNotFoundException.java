package com.hp.tpd.share.logic.module;

import com.hp.tpd.share.BaseException;

/**
 * No logic module serves the interface and API version (404).
 */
public class LogicModuleNotFoundException extends BaseException {

	public LogicModuleNotFoundException(final String message) {
		super(message, 404);
	}
}
