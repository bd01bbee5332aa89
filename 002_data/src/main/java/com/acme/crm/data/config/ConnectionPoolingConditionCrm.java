/*
 * Spring condition that matches only when the environment property connectionPoolingEnabled exists
 * and equals exactly "true"; a missing property, "TRUE" or any other value makes it not match.
 */
package com.acme.crm.data.config;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotatedTypeMetadata;

public class ConnectionPoolingConditionCrm implements Condition {

	@Override
	public boolean matches(final ConditionContext context, final AnnotatedTypeMetadata metadata) {

		final Environment env = context.getEnvironment();

		if(env.getProperty("connectionPoolingEnabled") == null) {
			return false;
		}
		
		return null != env && "true".equals(env.getProperty("connectionPoolingEnabled"));
		
	}
}
