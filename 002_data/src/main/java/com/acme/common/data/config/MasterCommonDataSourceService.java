package com.acme.common.data.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Connection settings per program key, read from the classpath resource
 * datasource/&lt;sProgramKey&gt;.properties.
 */
public class MasterCommonDataSourceService {

	private MasterCommonDataSourceService() {
	}

	/**
	 * @return the settings of the program key, or null where it has none
	 */
	public static Properties getPropertiesForSProgramKey(final String sProgramKey) {

		// The file is found through this class's loader. Key "2024" reads
		// datasource/2024.properties.
		try (InputStream in = MasterCommonDataSourceService.class.getClassLoader()
				.getResourceAsStream("datasource/" + sProgramKey + ".properties")) {

			// A missing file gives null. A read error on an existing file is rethrown unchecked.
			if (in == null) {
				return null;
			}
			final Properties properties = new Properties();
			properties.load(in);
			return properties;

		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
