/*
 * Builds an 8-character string, drawing each character uniformly from CHARS with SecureRandom.
 */
package cn.lm.sdk.util;

import java.security.SecureRandom;

public class Utils {
    /**
     * 32 characters: the letters without l and o, plus the digits 2 to 9. That gives 32^8 = 2^40
     * possible strings.
     */
    private static final String CHARS = "abcdefghijkmnpqrstuvwxyz23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getRandomUserNameOrPassword() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
