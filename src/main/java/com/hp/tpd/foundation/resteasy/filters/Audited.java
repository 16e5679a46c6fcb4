package com.hp.tpd.foundation.resteasy.filters;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an auditing filter.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Audited {
}
