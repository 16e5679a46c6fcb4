package com.hp.tpd.share.web.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the link relation of a resource method.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterLinkRelation {

	/** The relation name. */
	String value();
}
