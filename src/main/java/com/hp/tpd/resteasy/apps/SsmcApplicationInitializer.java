/*
 * Fills the shared LINK_RELATIONS map, which HypermediaUtil reads to build links. Keys have the
 * form component/service/relation and map to paths. initialize scans a package for annotated
 * services and then adds the supplier's map. For example, component dash, service views, relation
 * list, base path /dash/REST, class path /views and method path /list give key dash/views/list and
 * path /dash/REST/views/list.
 */
package com.hp.tpd.resteasy.apps;

import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.ws.rs.Path;

import org.reflections.Reflections;

/**
 * Registers the link relations of an SSMC component.
 */
public class SsmcApplicationInitializer {

	/** Paths by "component/service/relation". */
	public static final Map<String, String> LINK_RELATIONS = new ConcurrentHashMap<>();

	/**
	 * Called once, at the end of initialize, so its map reflects the state at that moment.
	 */
	private final Supplier<Map<String, String>> links;

	public SsmcApplicationInitializer(final Supplier<Map<String, String>> links) {
		this.links = links;
	}

	/** Registers the link relations of a package's services and the supplied ones. */
	public void initialize(final String component, final String name, final String basePath, final String packageName,
			final Object extra) {
		for (final Class<?> service : new Reflections(packageName).getTypesAnnotatedWith(RegisterService.class)) {
			for (final Method method : service.getMethods()) {
				if (method.isAnnotationPresent(RegisterLinkRelation.class)) {
					LINK_RELATIONS.put(component + "/" + service.getAnnotation(RegisterService.class).value() + "/"
							+ method.getAnnotation(RegisterLinkRelation.class).value(),
							basePath + service.getAnnotation(Path.class).value() + method.getAnnotation(Path.class).value());
				}
			}
		}
		// Added after the scanned entries, so a supplied path replaces a scanned one with the same
		// key; the map is static, so entries from every instance and component accumulate.
		LINK_RELATIONS.putAll(links.get());
	}
}
