package com.melnofen.mobile.android.bbfoundation.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import org.jetbrains.annotations.Contract;

public final class StringUtil {
    public static boolean parseBoolean(String s) {
        return (null != s && "true".equalsIgnoreCase(s)) || "1".equals(s);
    }

    public static boolean parseBoolean(String s, boolean defVal) {
        if (StringUtil.isEmpty(s)) {
            return defVal;
        }

        return parseBoolean(s);
    }

    @Contract("!null, null -> false; null, null -> true; null, !null -> false")
    public static boolean equals(String s1, String s2) {
        if (s1 == null) {
            return s2 == null;
        } else return s2 != null && s1.compareTo(s2) == 0;
    }

    public static String firstLetterCaps(String data) {
        return data.substring(0, 1).toUpperCase() + data.substring(1).toLowerCase();
    }

    @Contract("null -> true")
    public static boolean isEmpty(String s) {
        return (s == null || s.length() == 0);
    }

    /**
     * The method is basically to append the string2 to the string1, and the separator between the 2 strings can be choose with the withSpace parameter.
     *
     * @param s1        first string
     * @param s2        second string
     * @param withSpace choose if add one space as the separator between the 2 strings
     * @return The appended string.
     */
    public static String concatenate(String s1, String s2, boolean withSpace) {
        StringBuffer sb = new StringBuffer();
        sb.append(s1);
        if (withSpace) {
            sb.append(" ");
        }
        sb.append(s2);
        return sb.toString();
    }

    public static boolean contains(String s1, String s2) {
        if (s1 != null && s2 != null) {
            return s1.contains(s2);
        }
        return false;
    }

    public static String[] split(String input, String delim) {
        if (input == null) {
            throw new IllegalArgumentException("Input string cannot be null.");
        }
        if (delim == null || delim.length() <= 0) {
            throw new IllegalArgumentException("Delimeter cannot be null or empty.");
        }

        String s = input;
        if (s.startsWith(delim)) {
            s = s.substring(delim.length());
        }
        if (!s.endsWith(delim)) {
            s += delim;
        }
        int count = 0, startingIndex = 0;
        int delimIndex = 0;
        while (true) {
            delimIndex = s.indexOf(delim, startingIndex);
            if (delimIndex == -1) {
                break;
            }
            count++;
            startingIndex = delimIndex + delim.length();
        }
        String[] array = new String[count];
        startingIndex = 0;
        delimIndex = 0;
        int i = 0;
        while (true) {
            delimIndex = s.indexOf(delim, startingIndex);
            if (delimIndex == -1) {
                break;
            }
            array[i] = s.substring(startingIndex, delimIndex);
            startingIndex = delimIndex + delim.length();
            i++;
        }

        return array;
    }

    /**
     * Safely finds the substring from a string, for the given start and end position, checking if it is out of bounds.
     * If it is out of bounds, it returns the original string.
     *
     * @param string            the source string
     * @param substringPosition the start position
     * @param overflowPosition  the end position
     * @return the substring, or the original string if the positions are out of bounds
     */
    public static String safeSubstring(String string, int substringPosition, int overflowPosition) {
        String returnString;

        if (substringPosition < 0 || overflowPosition > string.length()) {
            returnString = string;
        } else {
            returnString = string.substring(substringPosition, overflowPosition);
        }

        return returnString;
    }

    public static String replaceall(String source, String from, String to) {
        String temp = "";
        int index = -1;
        int preindex = 0;
        try {
            StringBuffer sb = new StringBuffer();
            index = source.indexOf(from);
            int formLen = from.length();
            while (index != -1) {
                sb.append(source.substring(preindex, index));
                sb.append(to);
                preindex = index + formLen;
                index = source.indexOf(from, preindex);
            }

            sb.append(source.substring(preindex, source.length()));

            temp = sb.toString();
            if (temp.indexOf(from) != -1 && to.indexOf(from) == -1) {
                StringUtil.replaceall(temp, from, to);
            }

            return temp;

        } catch (Exception e) {
            return "";
        }
    }

    public static String replace(String source, String from, String to) {
        int i = 0;
        int j = 0;
        try {
            StringBuffer sb = new StringBuffer();
            i = source.indexOf(from);
            int len = from.length();
            while (i != -1) {
                sb.append(source.substring(j, i));
                sb.append(to);
                j = i + len;
                i = source.indexOf(from, j);
            }

            sb.append(source.substring(j, source.length()));
            source = sb.toString();
        } catch (Exception e) {
        }
        return source;
    }

    public static void replace(StringBuilder sb, String from, String to) {
        try {
            int index = sb.indexOf(from);

            int len = from.length();
            while (index != -1) {
                int start = index;
                int end = index + len;
                sb.replace(start, end, to);
                index = sb.indexOf(from, start + to.length());
            }
        } catch (Exception ex) {
            Logr.error("Problem with replace", ex);
        }
    }

    public static String getObjectString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    // Keeps only digits and '+', so international phone number formats are supported.
    public static String safeParseStringForPhoneNumber(String string) {
        if (isEmpty(string)) {
            return string;
        }
        StringBuffer finalString = new StringBuffer();

        for (int i = 0; i < string.length(); i++) {
            char ch = string.charAt(i);
            if (ch >= '0' && ch <= '9' || ch == '+') {
                finalString.append(ch);
            }
        }
        return finalString.toString();
    }

    // The XOR cipher is symmetric, so decrypting is the same operation as encrypting.
    public static String decryptString(String value) {
        return encryptString(value);
    }

    public static byte[] keyBytes;

    public static String encryptString(String value) {
        try {
            if (keyBytes == null) {
                keyBytes = "Encrypt".getBytes("UTF-8");
            }
            byte[] dataAsBytes = value.getBytes("UTF-8");

            final int dlen = dataAsBytes.length;
            final int klen = keyBytes.length;

            int j = 0;
            for (int i = 0; i < dlen; ++i) {
                if (j >= klen) {
                    j = 0;
                }
                dataAsBytes[i] ^= keyBytes[j];
                ++j;
            }

            return new String(dataAsBytes, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException("No UTF-8 support?!");
        }
    }

    public static String vectorToString(Vector vector) {
        StringBuffer sb = new StringBuffer();
        sb.append("Vector [");
        for (int i = 0; i < vector.size(); ++i) {
            Object obj = vector.elementAt(i);
            if (0 != i) {
                sb.append(", ");
            }

            sb.append(obj);
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Replace all the "\n" in the String with a space, if the provided String is empty or null, it will return a non-null empty String.
     *
     * @param source The String containing "\n" or not
     * @return If there are some "\n", they will be replaced with a space, else return the String that received as parameter.
     */
    @NonNull
    public static String toSingleLine(@Nullable String source) {
        if (StringUtil.isEmpty(source)) {
            return "";
        }
        return source.replaceAll("\n", " ");
    }
}
