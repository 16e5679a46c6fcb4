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
 * Registers the link relations of an SSMC component's services.
 */
public class SsmcApplicationInitializer {

	/** The registered link relations: "component/service/relation" to path. */
	public static final Map<String, String> LINK_RELATIONS = new ConcurrentHashMap<>();

	private final Supplier<Map<String, String>> links;

	/** Creates the initializer with the further link relations to register. */
	public SsmcApplicationInitializer(final Supplier<Map<String, String>> links) {
		this.links = links;
	}

	/**
	 * Registers each link relation method of the services found in a package under its base path,
	 * then the further link relations.
	 */
	public void initialize(final String component, final String name, final String basePath,
			final String packageName, final Object extra) {
		for (final Class<?> service : new Reflections(packageName).getTypesAnnotatedWith(RegisterService.class)) {
			final String prefix = component + "/" + service.getAnnotation(RegisterService.class).value() + "/";
			for (final Method method : service.getMethods()) {
				final RegisterLinkRelation relation = method.getAnnotation(RegisterLinkRelation.class);
				if (relation != null) {
					LINK_RELATIONS.put(prefix + relation.value(),
							basePath + service.getAnnotation(Path.class).value() + method.getAnnotation(Path.class).value());
				}
			}
		}
		LINK_RELATIONS.putAll(links.get());
	}
}
