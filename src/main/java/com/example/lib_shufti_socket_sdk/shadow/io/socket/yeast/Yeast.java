package com.example.lib_shufti_socket_sdk.shadow.io.socket.yeast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes timestamps as short strings over a 64-character alphabet,
 * appending a counter when the same timestamp is produced more than once.
 */
public final class Yeast {
    private static char[] alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
    private static int length = alphabet.length;
    private static Map<Character, Integer> map = new HashMap<>(length);
    private static String prev;
    private static int seed = 0;

    private Yeast() {

    }

    static {
        for (int i = 0; i < length; i++) {
            map.put(alphabet[i], i);
        }
    }

    /**
     * Return the unix timestamp as yeast string.
     */
    public static String yeast() {
        String now = encode(new Date().getTime());

        // A new timestamp resets the counter. A repeat within the same millisecond returns now +
        // "." + counter, the first repeat ending in ".0".
        if (!now.equals(prev)) {
            seed = 0;
            prev = now;
            return now;
        }

        return now + "." + encode(seed++);
    }

    /**
     * returns the yeast encoded string
     */
    public static String encode(long num) {
        long result = num;
        StringBuilder str = new StringBuilder();
        // The do-while loop makes 0 encode as "0" rather than an empty string. For example, 64
        // encodes as "10".
        do {
            str.insert(0, alphabet[(int) (result % length)]);
            result /= length;
        } while (result > 0);
        return str.toString();
    }

    /**
     * decodes the yeast encoded string to parsed numerical value
     */
    public static long decode(String str) {
        char[] arr = str.toCharArray();
        long decoded = 0;
        for (char c : arr) {
            // A character outside the alphabet has no map entry, so unboxing null throws
            // NullPointerException.
            decoded = decoded * length + map.get(c);
        }
        return decoded;
    }

}
