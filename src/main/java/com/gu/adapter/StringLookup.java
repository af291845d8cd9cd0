package com.gu.adapter;

import com.gu.encoded.strings.StringDecoder;

final class StringLookup {
    static String decode(String hex) {
        return StringDecoder.decode(hex);
    }
}
