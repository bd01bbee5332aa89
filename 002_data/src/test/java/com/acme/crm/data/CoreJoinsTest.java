/*
 * Checks the pooling condition and the logging of repository calls. A bare context holding only a
 * configuration class guarded by the condition shows whether the condition matches a given
 * property value. Standard error is captured around one repository call to find the single debug
 * line the logging aspect writes for it.
 */
package com.acme.crm.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.acme.crm.data.config.ConnectionPoolingConditionCrm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.MapPropertySource;

class CoreJoinsTest extends CrmContextSupport {

	@Configuration
	@Conditional(ConnectionPoolingConditionCrm.class)
	static class PoolingOnly {
	}

	/**
	 * The property source is added only when a value is given, so null tests a missing key; the
	 * guarded class becomes a bean only if the condition matches.
	 */
	private static boolean poolingConditionMatches(final String connectionPoolingEnabled) {
		try (AnnotationConfigApplicationContext poolingContext = new AnnotationConfigApplicationContext()) {
			if (connectionPoolingEnabled != null) {
				poolingContext.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test",
						Collections.singletonMap("connectionPoolingEnabled", connectionPoolingEnabled)));
			}
			poolingContext.register(PoolingOnly.class);
			poolingContext.refresh();
			return poolingContext.getBeanNamesForType(PoolingOnly.class).length == 1;
		}
	}

	@Test
	void poolingConditionMatchesOnlyTheExactValueTrue() {
		assertTrue(poolingConditionMatches("true"));
		// A missing key, "false" and upper-case "TRUE" must all fail, so only the exact lower-case
		// value matches.
		for (String value : new String[] { null, "false", "TRUE" }) {
			assertEquals(false, poolingConditionMatches(value), value);
		}
	}

	@Test
	void aRepositoryCallLogsOneDebugLineWithItsArgumentsResultAndTime() {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The log output is expected on standard error, so that stream is swapped for a buffer and
		// restored in finally even if the call throws.
		System.setErr(new PrintStream(log, true));
		try {
			transaction.execute(status -> crmRepository.getGiftVoucherRecord(987654L, 77, (byte) 1));
		} finally {
			System.setErr(err);
		}
		List<String> lines = log.toString().lines().filter(line -> line.contains("-getGiftVoucherRecord-"))
				.collect(Collectors.toList());
		assertEquals(1, lines.size(), log.toString());
		// The line must name the repository and method, then the bracketed arguments, the result 0
		// because no record matches, and a trailing number taken as the time.
		assertTrue(lines.get(0).matches(
				".*DEBUG com.acme.crm.core.logging.LoggerAspect - .*CRMRepository-getGiftVoucherRecord-\\[987654, 77, 1\\]-0-\\d+"),
				lines.get(0));
	}
}
