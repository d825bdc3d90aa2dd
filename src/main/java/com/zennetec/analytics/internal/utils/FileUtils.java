package com.zennetec.analytics.internal.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class FileUtils {

	public static void deleteFiles(final String... paths) {
		for (final String path : paths) {
			final File file = new File(path);
			file.delete();
		}
	}

	public static Writer openUtf8Writer(final String fileName)
			throws FileNotFoundException {
		return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
				fileName), StandardCharsets.UTF_8));
	}
}
