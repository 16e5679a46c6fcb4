package com.hp.tpd.foundation.web;

import com.hp.tpd.resteasy.apps.SsmcApplicationInitializer;
import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaLinkWrapperV1;
import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaWrapperV1;

import java.util.regex.Matcher;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * Hypermedia links of link relations.
 */
public final class HypermediaUtil {

	/** Adds the link of a relation to a body. */
	public static void addLinkRelation(final String component, final String service, final String rel,
			final UriInfo uriInfo, final HypermediaWrapperV1 object) {
		object.addLink(new HypermediaLinkWrapperV1(rel, getLinkRelation(component, service, rel, "", uriInfo)));
	}

	/** Gets the href of a relation, its placeholders filled by the arguments. */
	public static String getLinkRelation(final String component, final String service, final String rel,
			final String suffix, final UriInfo uriInfo, final String... args) {
		String path = SsmcApplicationInitializer.LINK_RELATIONS.get(component + "/" + service + "/" + rel);
		if (path == null) {
			path = "/" + component + "/REST/" + service + "/" + rel + StringUtils.repeat("/{}", args.length);
		}
		for (final String arg : args) {
			path = path.replaceFirst("\\{[^}]*}", Matcher.quoteReplacement(arg));
		}
		return uriInfo.getBaseUri().resolve(path + suffix).toString();
	}
}
