/*
 * Registers the inherited AuditingFilter behaviour as an Audited JAX-RS provider without adding
 * any members.
 */
package com.hp.tpd.dashboard.web;

import com.hp.tpd.foundation.resteasy.filters.Audited;
import com.hp.tpd.foundation.resteasy.filters.AuditingFilter;

import javax.ws.rs.ext.Provider;

@Provider
@Audited
public class DashboardAuditingFilter extends AuditingFilter {

}
