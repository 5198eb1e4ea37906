/*
 * Reads a whole InputStream line by line, decoding it with the platform default charset. One
 * method returns the text as a String; the other logs each line and returns a new stream holding
 * the same text. Both end every line, including the last, with "\n", and both return null if
 * reading fails.
 */
package com.melnofen.android.BbFoundation.util;

import com.melnofen.android.BbFoundation.log.Logr;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Helper methods for inputstream operations
 *
 */
public class InputStreamUtil {
    /**
     * Utility method to slurp from an InputStream
     */
    public static String getFromInputStream(InputStream inputStream) {
        try {
            String line;
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();

            while ((line = reader.readLine()) != null) {
                // Line breaks are normalized, so input "a\r\nb" becomes "a\nb\n".
                sb.append(line + "\n");
            }
            return sb.toString();
        } catch (IOException e) {
            Logr.error("Unable to slurp inputstream", e);
        }

        return null;
    }

    /**
     * Utility method to slurp from an InputStream and write it to the log
     *
     * @param filetype File type used to identify what is logged. Optional param.
     */
    public static InputStream logInputStream(String filetype, InputStream inputStream) {
        try {
            String line;
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            List<Byte> byteList = CollectionUtil.newArrayList();

            while ((line = reader.readLine()) != null) {
                // The filetype text is placed directly before each line with no separator, so a
                // null filetype prints as "null".
                Logr.info(filetype + line + "\n");
                // The source stream is consumed by this loop, so the returned stream is rebuilt
                // from these re-encoded lines; its bytes can differ from the input where line
                // endings or the charset differ.
                byte[] buffer = (line + "\n").getBytes();
                for (byte b : buffer) {
                    byteList.add(b);
                }
            }

            // Unboxes the collected list into the primitive array that ByteArrayInputStream needs.
            byte[] bytes = new byte[byteList.size()];
            int counter = 0;
            for (byte b : byteList) {
                bytes[counter] = b;
                counter++;
            }
            return new ByteArrayInputStream(bytes);
        } catch (IOException e) {
            Logr.error("Unable to log inputstream", e);
        }

        return null;
    }
}
