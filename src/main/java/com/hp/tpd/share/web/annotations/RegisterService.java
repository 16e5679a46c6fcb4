package com.hp.tpd.share.web.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the service of a resource class.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterService {

	/** The service name. */
	String value();
}
