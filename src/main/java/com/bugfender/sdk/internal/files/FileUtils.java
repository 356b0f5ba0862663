/*
 * Static file helpers for reading, overwriting and recursively deleting files, plus a comparator
 * base that orders files by modification time.
 */
package com.bugfender.sdk.internal.files;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public final class FileUtils {

    public static String readFile(final File file) throws FileNotFoundException {
        // Capacity is presized from the file length. Scanner drops line separators, so lines are
        // joined with nothing between them, and text written by writeFile reads back without its
        // newlines.
        final StringBuilder accumulator = new StringBuilder((int) file.length());
        final Scanner scanner = new Scanner(new BufferedReader(new FileReader(file)));
        try {
            while (scanner.hasNextLine()) {
                accumulator.append(scanner.nextLine());
            }
            return accumulator.toString();
        } finally {
            scanner.close();
        }
    }

    public static void writeFile(final File file, final String s) {
        PrintWriter out = null;
        try {
            // Opening the PrintWriter truncates any existing file, and the content is then written
            // with a trailing line separator. A FileNotFoundException is printed rather than
            // thrown, so the method returns normally.
            out = new PrintWriter(file);
            out.print("");
            out.flush();
            out.println(s);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null)
                out.close();
        }
    }

    public static boolean deleteRecursively(final File dir) {
        boolean success = true;
        // Children are removed depth-first before the directory itself, because File.delete fails
        // on a directory that is not empty.
        final File[] files = dir.listFiles();
        for (final File file : files) {
            if (file.isDirectory()) {
                success = deleteRecursively(file);
            } else {
                success = file.delete();
            }

        }
        if (success) {
            success = dir.delete();
        }
        return success;
    }

    /**
     * Subclasses supply compareTimestamps to choose the order. Timestamps are read once in the
     * constructor, so they stay fixed while a sort runs even if files change meanwhile.
     */
    public static abstract class LastModifiedComparator implements Comparator<File> {
        public final Map<File, Long> fileTimes;

        /**
         * Instantiates a new last modified comparator.
         *
         * @param rawFiles the raw files
         */
        public LastModifiedComparator(File[] rawFiles) {
            fileTimes = new HashMap<File, Long>() {
                {
                    for (File file : rawFiles) {
                        put(file, file.lastModified());
                    }
                }
            };
        }

        public abstract int compareTimestamps(Long lt, Long rt);

        @Override
        public final int compare(File lhs, File rhs) {
            Long lt = fileTimes.get(lhs);
            // A file that was not in the constructor's array maps to null, and that null is passed
            // on to compareTimestamps.
            Long rt = fileTimes.get(rhs);
            return compareTimestamps(lt, rt);
        }
    }
}
