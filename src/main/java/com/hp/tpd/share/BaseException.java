package com.hp.tpd.share;

/**
 * A failed request: its HTTP status and extended error message.
 */
public class BaseException extends Exception {

	private final int status;
	private String code;
	private String[] args;

	public BaseException(final String message, final int status) {
		super(message);
		this.status = status;
	}

	public BaseException(final int status, final Throwable cause) {
		super(cause);
		this.status = status;
	}

	/** Sets the extended error message: its code and arguments. */
	public BaseException setExtendedErrorMessage(final String code, final String... args) {
		this.code = code;
		this.args = args;
		return this;
	}

	/** Gets the HTTP status. */
	public int getStatus() {
		return status;
	}

	/** Gets the error code. */
	public String getCode() {
		return code;
	}

	/** Gets the error arguments. */
	public String[] getArgs() {
		return args;
	}
}
