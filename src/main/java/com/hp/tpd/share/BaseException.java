package com.hp.tpd.share;

/**
 * A failure of a request, with the HTTP status to answer and an optional extended error message.
 */
public class BaseException extends Exception {

	private final int status;

	private String code;

	private String[] args;

	/** Creates the exception from a message and the HTTP status to answer. */
	public BaseException(final String message, final int status) {
		super(message);
		this.status = status;
	}

	/** Creates the exception from the HTTP status to answer and its cause. */
	public BaseException(final int status, final Throwable cause) {
		super(cause.getMessage(), cause);
		this.status = status;
	}

	/** Sets the code of the extended error message and its arguments; returns this exception. */
	public BaseException setExtendedErrorMessage(final String code, final String... args) {
		this.code = code;
		this.args = args;
		return this;
	}

	/** Gets the HTTP status to answer. */
	public int getStatus() {
		return status;
	}

	/** Gets the code of the extended error message. */
	public String getCode() {
		return code;
	}

	/** Gets the arguments of the extended error message. */
	public String[] getArgs() {
		return args;
	}
}
