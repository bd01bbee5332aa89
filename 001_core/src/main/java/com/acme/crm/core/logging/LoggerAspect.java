package com.acme.crm.core.logging;

import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @class LoggerAspect
 * 
 * @description Logging Aspect
 *
 */
@Aspect
@Component
public class LoggerAspect {

	private static final Logger LOGGER = LoggerFactory.getLogger(LoggerAspect.class);

	/**
	 * @param point
	 * @return the result
	 * @throws Throwable
	 * Checking the method time and printing the method executed
	 */
	@Around("execution(* com.acme.crm..*.*(..))")
	public Object doAroundCheck(ProceedingJoinPoint point) throws Throwable {
		// Wall-clock timing, so a system clock change during the call can skew the measured
		// duration.
		long startTime = System.currentTimeMillis();
		String className = point.getSignature().getDeclaringType().getName();
		String methodName = point.getSignature().getName();
		// An exception from proceed propagates unchanged, and in that case nothing is logged.
		Object result = point.proceed();
		long endTime = System.currentTimeMillis();
		// The arguments print by their contents; the duration is in milliseconds.
		LOGGER.debug(className + "-" + methodName + "-" + Arrays.deepToString(point.getArgs()) + "-" + result + "-" + (endTime - startTime));
		return result;
	}
}
