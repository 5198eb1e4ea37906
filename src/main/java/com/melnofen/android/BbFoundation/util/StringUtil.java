package com.melnofen.android.BbFoundation.util;

import com.melnofen.android.BbFoundation.log.Logr;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class StringUtil {

    public static byte[] encryptKey;

    public static void replace(StringBuilder parentStr, String oldSubStr, String newSubStr) {
        try {
            int strI = parentStr.indexOf(oldSubStr);
            int j = oldSubStr.length();
            while (-1 != strI) {
                parentStr.replace(strI, strI + j, newSubStr);
                // continue searching right after the inserted replacement
                strI = parentStr.indexOf(oldSubStr, strI + newSubStr.length());
            }
        } catch (Exception e) {
            Logr.error("Problem with replace", e);
        }
    }

    public static String replace(String parentStr, String oldSubStr, String newSubStr) {
        String retStr;
        try {
            StringBuffer outbuf = new StringBuffer();
            int strI = parentStr.indexOf(oldSubStr);
            int offset = 0;
            int j = oldSubStr.length();
            while (-1 != strI) {
                outbuf.append(parentStr.substring(offset, strI));
                outbuf.append(newSubStr);
                offset = strI + j;
                strI = parentStr.indexOf(oldSubStr, offset);
            }
            outbuf.append(parentStr.substring(offset, parentStr.length()));
            retStr = outbuf.toString();
        } catch (Exception e) {
            retStr = parentStr;
        }
        return retStr;
    }

    /**
     * replaceall(String, String, String)
     * <pre>
     *
     * replaces a substring in a string with a new string. Does this
     * until no instances of the old substring are left, unless the new
     * substring itself contains the old substring!
     *
     * </pre>

     * @param parentStr  String the original string
     * @param oldSubStr  String the substring in the original string you want to replace
     * @param newSubStr  String the substring in the original string you want to replace with
     *
     * @return String the string with all old substrings replaced with the new substring
     */
    public static String replaceall(String parentStr, String oldSubStr,
                                    String newSubStr) {
        String retStr;
        try {
            StringBuffer outbuf = new StringBuffer();
            int strI = parentStr.indexOf(oldSubStr);
            int offset = 0;
            int j = oldSubStr.length();
            while (-1 != strI) {
                outbuf.append(parentStr.substring(offset, strI));
                outbuf.append(newSubStr);
                offset = strI + j;
                strI = parentStr.indexOf(oldSubStr, offset);
            }
            outbuf.append(parentStr.substring(offset, parentStr.length()));
            retStr = outbuf.toString();
            if (retStr.indexOf(oldSubStr) != -1 && newSubStr.indexOf(oldSubStr) == -1) {
                retStr = replaceall(retStr, oldSubStr, newSubStr);
            }
        } catch (Exception ex) {
            retStr = "";
        }
        return retStr;
    }


    /**
     * Parses a string. The string must be either 'true' (ignoring case) or 1
     * for true; any other non-empty string is false.
     *
     * @param inputStr       String
     * @param defaultResult  boolean returned for a null or empty string
     *
     * @return boolean
     */
    public static boolean parseBoolean(String inputStr, boolean defaultResult) {
        if (StringUtil.isEmpty(inputStr)) {
            return defaultResult;
        }
        return parseBoolean(inputStr);
    }

    /**
     * Acts the same was as Boolean.parseBoolean() except that 1 == true
     */
    public static boolean parseBoolean(String boolString) {
        if (boolString != null && "true".equalsIgnoreCase(boolString) || "1".equals(boolString)) {
            return true;
        }

        return false;
    }

    /**
     * concatenate(String, String, boolean)
     * <pre>
     *
     * Concatenates two strings with or without a space between
     *
     * </pre>
     *
     * @param str1         String  string to append to
     * @param str2         String  string to concatenate to string 1
     * @param withSpace    boolean  true if a space separator is needed
     * @return String  concatenated string
     */
    public static String concatenate(String str1, String str2, boolean withSpace) {
        StringBuffer buf = new StringBuffer();
        buf.append(str1);
        if (withSpace) {
            buf.append(" ");
        }
        buf.append(str2);
        return buf.toString();

    }

    /**
     * contains(String, String)
     * <pre>
     *
     * Tests to see if the passed in substring is contained withine the passed
     * in String
     *
     * </pre>
     *
     * @param str     String  string to examine
     * @param subStr  the sub string to be looked for
     * @return boolean  whether the substring is internal to the string
     */
    public static boolean contains(String str, String subStr) {
        return str.indexOf(subStr) > -1;
    }

    /**
     * decryptString(String)
     * <pre>
     *
     * Returns a decrypted string for the given string
     *
     * </pre>
     *
     * @param str the string to decrypt
     * @return String  the decrypted string
     */
    public static String decryptString(String str) {
        //we use XOR encryption so the decrypt methods simply re-use encryption.
        return encryptString(str);
    }

    /**
     * encryptString(String)
     * <pre>
     *
     * Returns an encrypted string for the given string
     *
     * </pre>
     *
     * @param str the string to encrypt
     * @return String  the encrypted string
     * @throws IllegalArgumentException in the unlikely event that the system does not support UTF-8
     */
    public static String encryptString(String str) {
        try {
            if (null == encryptKey) {
                String passwd = "Encrypt";
                encryptKey = passwd.getBytes("UTF-8");
            }
            byte[] byteStr = str.getBytes("UTF-8");
            //use XOR encryption method with the key
            int sLen = byteStr.length;
            int kLen = encryptKey.length;
            int k = 0;
            for (int i = 0; i < sLen; i++, k++) {
                if (k >= kLen) {
                    k = 0;
                }
                byteStr[i] = (byte) (byteStr[i] ^ encryptKey[k]);
            }
            return new String(byteStr, "UTF-8");

        } catch (UnsupportedEncodingException uee) {
            throw new IllegalArgumentException("No UTF-8 support!?");
        }
    }

    /**
     * equals(String)
     * <pre>
     *
     * Tests the equality of strings.  Accounts for possibility
     * of null comparisons
     *
     * </pre>
     *
     * @param origStr String the original string
     * @param testStr String the string to test against the original
     * @return boolean whether the original string is equal to the test
     */
    public static boolean equals(String origStr, String testStr) {
        if (origStr != null) {
            return testStr == null ? false : (origStr.compareTo(testStr) == 0);
        }
        return testStr == null;
    }

    /**
     * firstLetterCaps(String)
     * <pre>
     *
     * This method just wants to have the first letter in the string capitalized.
     *
     * </pre>
     *
     * @param s String  original string
     * @return String  string with first letter capitalized
     */
    public static String firstLetterCaps(String s) {
        return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
    }

    /**
     * getObjectString(Object)
     * <pre>
     *
     * Returns a string version for the object
     *
     * </pre>
     *
     * @param obj the object to convert to a string
     * @return String the string version for the object
     */
    public static String getObjectString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    static public boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * @see #isEmpty(String)
     */
    @Deprecated
    static public boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * Removes every character that is not a digit or '+'.
     */
    public static String safeParseStringForPhoneNumber(String tmpStr) {
        if (isEmpty(tmpStr)) {
            return tmpStr;
        }
        StringBuffer tmpBuffer = new StringBuffer();
        for (int i = 0; i < tmpStr.length(); i++) {
            char tmpCh = tmpStr.charAt(i);
            if ((tmpCh >= '0' && tmpCh <= '9') || tmpCh == '+') {
                tmpBuffer.append(tmpCh);
            }
        }
        tmpStr = tmpBuffer.toString();
        return tmpStr;
    }

    public static String safeSubstring(String originalString, int start, int end) {
        if (start >= 0 && end <= originalString.length()) {
            return originalString.substring(start, end);
        } else {
            return originalString;
        }
    }

    /**
     * Splits the input on a literal delimeter string. Substring of matches are returned
     * in an array, matches are not inclded as part of the output array.
     *
     * @param input     string to be parsed,  can't be null
     * @param delimeter the delimeter string, can't be null or empty
     * @return           array of substrings that are split with the delimeter
     */
    public static String[] split(String input, String delimeter) {
        if (input == null) {
            throw new IllegalArgumentException("Input string cannot be null.");
        }

        if (delimeter == null || delimeter.length() <= 0) {
            throw new IllegalArgumentException("Delimeter cannot be null or empty.");
        }

        //makes our input string nice and normalized for what we have to do
        if (input.startsWith(delimeter)) {
            input = input.substring(delimeter.length());
        }

        if (!input.endsWith(delimeter)) {
            input = input + delimeter;
        }

        int count = 0;
        int nextPos = 0;

        int pos;
        while ((pos = input.indexOf(delimeter, nextPos)) != -1) {
            ++count;
            nextPos = pos + delimeter.length();
        }

        String[] parts = new String[count];
        count = 0;
        nextPos = 0;

        while ((pos = input.indexOf(delimeter, nextPos)) != -1) {
            parts[count] = input.substring(nextPos, pos);
            nextPos = pos + delimeter.length();
            ++count;
        }

        return parts;
    }

    public static String vectorToString(Vector vector) {
        StringBuffer strBf = new StringBuffer("Vector [");
        for (int i = 0; i < vector.size(); i++) {
            Object tmp = vector.elementAt(i);
            if (i != 0) {
                strBf.append(", ");
            }
            strBf.append(tmp);
        }
        strBf.append("]");
        return strBf.toString();
    }

}
