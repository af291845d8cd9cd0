package com.gu.encoded.strings;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    private static final int[] KEY = {0xa2, 0xed, 0xa9, 0x71, 0x9a, 0x93, 0x21, 0xb0, 0x4a, 0x2d,
            0xe0, 0xaa, 0x52, 0x06, 0x42, 0xc1, 0x92, 0x9b, 0xb2, 0xfe};

    public static String decode(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16) ^ KEY[i % KEY.length]);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
