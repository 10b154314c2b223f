package com.torrenix.wordsearchlib;

/**
 * Stands in for the word-search SDK's constants (not served by any registry): the alphabet from
 * which the manager derives its hourly AES key, one character for each of the key's 16 places.
 * The vendor's own alphabet is not known here; this one is the digits and Latin letters.
 */
public interface StringConst {
    char[] KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
}
