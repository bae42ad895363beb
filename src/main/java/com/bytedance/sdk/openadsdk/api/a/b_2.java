/*
 * Parses the RFC 2253 string of a certificate subject to pull out one attribute value, which is
 * how a_2 reads the common name. a walks the type=value pairs from left to right.
 * nextAttributeType reads each type, and the first character of the value chooses quotedValue,
 * hexValue or plainValue, which rebuild the unescaped text in place inside chars. escapedChar
 * handles each backslash and passes hex escapes to utf8Char and hexByte. Every helper advances the
 * shared cursor, so they only work in the order a calls them, and malformed input throws
 * IllegalStateException.
 */
package com.bytedance.sdk.openadsdk.api.a;

import javax.security.auth.x500.X500Principal;

/**
 * Reads the RFC 2253 form of an X.500 name. pos is the read cursor into chars, and begin and end
 * bound the value being rebuilt in place. length is the length of dn.
 */
final class b_2 {
    private final String dn;
    private final int length;
    private char[] chars;
    private int pos;
    private int begin;
    private int end;
    /**
     * Output index in chars where the current run of unescaped spaces began, or -1 when the last
     * character written was not such a space; only plainValue uses it.
     */
    private int trailingSpaceStart;

    b_2(X500Principal x500Principal) {
        // getName with "RFC2253" gives the comma-separated, escaped form this parser expects.
        this.dn = x500Principal.getName("RFC2253");
        this.length = this.dn.length();
    }

    /**
     * Returns the first value of the attribute type, ignoring case, or null when the name has none.
     */
    public String a(String attributeType) {
        // Each call restarts at the front with a fresh copy because value parsing overwrites chars
        // in place; this is what lets a be called more than once.
        this.pos = 0;
        this.chars = this.dn.toCharArray();
        String type = nextAttributeType();
        while (type != null) {
            String value = "";
            // A value may be empty: at the end of the name, or directly before a separator, it
            // stays "".
            if (this.pos < this.length) {
                char first = this.chars[this.pos];
                if (first == '\"') {
                    value = quotedValue();
                } else if (first == '#') {
                    value = hexValue();
                } else if (first != '+' && first != ',' && first != ';') {
                    value = plainValue();
                }
            }
            // Types compare case-insensitively, so "cn" matches "CN"; for "CN=a.com,O=Org" the
            // first pass returns "a.com".
            if (attributeType.equalsIgnoreCase(type)) {
                return value;
            }
            if (this.pos >= this.length) {
                return null;
            }
            // After a value, pos must rest on ',', ';' or '+', the component separators; anything
            // else means the value did not end at a separator.
            char separator = this.chars[this.pos];
            if (separator != ',' && separator != ';' && separator != '+') {
                throw new IllegalStateException("Malformed DN: " + this.dn);
            }
            this.pos++;
            type = nextAttributeType();
            // A separator followed only by spaces leaves no type, which is malformed.
            if (type == null) {
                throw new IllegalStateException("Malformed DN: " + this.dn);
            }
        }
        // Reached only when the name has no components at all, because inside the loop a missing
        // type throws.
        return null;
    }

    private int hexByte(int start) {
        // Both digits, at start and start+1, must lie before the end of the name.
        if (start + 1 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        int low;
        int high;
        char digit = chars[start];
        // Digits map through ASCII: '0' is 48, 'a' minus 10 is 87 and 'A' minus 10 is 55, so 'c'
        // gives 99 - 87 = 12.
        if (digit >= '0' && digit <= '9') {
            high = digit - 48;
        } else if (digit >= 'a' && digit <= 'f') {
            high = digit - 87;
        } else if (digit < 'A' || digit > 'F') {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        } else {
            high = digit - 55;
        }
        digit = chars[start + 1];
        if (digit >= '0' && digit <= '9') {
            low = digit - 48;
        } else if (digit >= 'a' && digit <= 'f') {
            low = digit - 87;
        } else if (digit < 'A' || digit > 'F') {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        } else {
            low = digit - 55;
        }
        // The high digit times 16 plus the low digit; "4f" gives 4*16 + 15 = 79.
        return (high << 4) + low;
    }

    // Decodes a UTF-8 sequence written as escaped hex pairs
    private char utf8Char() {
        // On return from here, pos rests on the last hex digit consumed, and the caller advances
        // past it.
        int nextByte = hexByte(this.pos);
        this.pos++;
        // A byte below 128 is a complete one-byte UTF-8 character.
        if (nextByte < 128) {
            return (char) nextByte;
        } else {
            // Lead bytes 192–223 start a two-byte sequence, 224–239 a three-byte one and 240–247 a
            // four-byte one, and the mask keeps the lead byte's payload bits; any other first
            // byte, such as a lone continuation byte, becomes '?'.
            if (nextByte >= 192 && nextByte <= 247) {
                int bytesLeft;
                int utf8;
                if (nextByte <= 223) {
                    bytesLeft = 1;
                    utf8 = nextByte & 31;
                } else if (nextByte <= 239) {
                    bytesLeft = 2;
                    utf8 = nextByte & 15;
                } else {
                    bytesLeft = 3;
                    utf8 = nextByte & 7;
                }
                for (int i = 0; i < bytesLeft; i++) {
                    this.pos++;
                    // Each further byte must be another backslash escape; running out of input or
                    // meeting an unescaped character ends decoding with '?'.
                    if (this.pos == this.length || this.chars[this.pos] != '\\') {
                        return '?';
                    }
                    this.pos++;
                    nextByte = hexByte(this.pos);
                    this.pos++;
                    // Continuation bytes have the form 10xxxxxx and each adds six bits; for the
                    // escapes C3 then A9, 195 & 31 = 3 and 169 & 63 = 41, and (3 << 6) + 41 = 233,
                    // which is 'é'.
                    if ((nextByte & 192) != 128) {
                        return '?';
                    }
                    utf8 = (utf8 << 6) + (nextByte & 63);
                }
                return (char) utf8;
            } else {
                return '?';
            }
        }
    }

    // Reads an attribute type and the '=' after it, or returns null at the end of the name
    private String nextAttributeType() {
        // Spaces before a type are skipped, and reaching the end here means the name is finished.
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        if (this.pos == this.length) {
            return null;
        }
        this.begin = this.pos;
        // The type ends at '=' or at a space, since spaces may stand between the type and '='.
        while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] != ' ') {
            this.pos++;
        }
        this.end = this.pos;
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        // A type with no '=' after it is an error.
        if (this.pos == this.length || this.chars[this.pos] != '=') {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        // Steps over the '=' and any spaces, leaving pos on the first character of the value.
        do {
            this.pos++;
        } while (this.pos < this.length && this.chars[this.pos] == ' ');
        return new String(this.chars, this.begin, this.end - this.begin);
    }

    // Reads a '#' value of hex pairs, returned as written
    private String hexValue() {
        // begin keeps the '#', and the do-loop steps over it before scanning.
        this.begin = this.pos;
        do {
            this.pos++;
        } while (this.pos < this.length && this.chars[this.pos] != '+' && this.chars[this.pos] != ',' && this.chars[this.pos] != ';' && this.chars[this.pos] != ' ');
        this.end = this.pos;
        // Spaces end the value and are skipped, so pos lands on a separator or the end.
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        // '#' and at least one pair of digits, so the length is odd and at least 3.
        if (this.end - this.begin < 3 || ((this.end - this.begin) & 1) == 0) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        // Each pair is only checked to be valid hex; the value comes back undecoded with its '#',
        // e.g. "#0403".
        for (int i = this.begin + 1; i < this.end; i += 2) {
            hexByte(i);
        }
        return new String(this.chars, this.begin, this.end - this.begin);
    }

    // Reads a plain value up to a separator, unescaping it in place; trailingSpaceStart marks
    // where unescaped trailing spaces begin, and they are dropped
    private String plainValue() {
        // end is the write index and never passes pos, because each step writes one character and
        // reads at least one, so the in-place copy never overwrites unread input.
        this.begin = this.pos;
        this.end = this.pos;
        this.trailingSpaceStart = -1;
        while (this.pos < this.length) {
            char ch = this.chars[this.pos];
            if (ch == '+' || ch == ',' || ch == ';') {
                break;
            }
            // An escaped space arrives here as '\', so it resets the run and is kept; only
            // unescaped spaces at the end are cut, e.g. "a b  " becomes "a b".
            if (ch != ' ') {
                this.trailingSpaceStart = -1;
            } else if (this.trailingSpaceStart < 0) {
                this.trailingSpaceStart = this.end;
            }
            this.chars[this.end++] = ch == '\\' ? escapedChar() : ch;
            this.pos++;
        }
        if (this.trailingSpaceStart >= 0) {
            this.end = this.trailingSpaceStart;
        }
        return new String(this.chars, this.begin, this.end - this.begin);
    }

    // Reads a quoted value, unescaping it in place
    private String quotedValue() {
        // Steps over the opening quote; the local end is the next write index and is stored in
        // this.end before each check.
        this.pos++;
        this.begin = this.pos;
        int end = this.begin;
        while (true) {
            this.end = end;
            if (this.pos == this.length) {
                // A quote that is never closed throws.
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
            int index = this.pos;
            // The closing quote ends the value, and the spaces after it are skipped so pos lands
            // on the separator.
            if (chars[index] == '\"') {
                do {
                    this.pos++;
                } while (this.pos < this.length && this.chars[this.pos] == ' ');
                return new String(this.chars, this.begin, this.end - this.begin);
            }
            if (chars[index] == '\\') {
                chars[end] = escapedChar();
            } else {
                chars[end] = chars[index];
            }
            this.pos++;
            // this.end equals end at this point, so this advances the write index by one.
            end = this.end + 1;
        }
    }

    private char escapedChar() {
        this.pos++;
        // A backslash at the very end of the name throws below.
        if (this.pos != this.length) {
            int i = this.pos;
            char c = chars[i];
            // The RFC 2253 special characters, plus '%', '_' and '*', stand for themselves after a
            // backslash; any other character starts a two-digit hex escape that utf8Char decodes.
            if (!(c == ' ' || c == '%' || c == '\\' || c == '_' || c == '\"' || c == '#')) {
                switch (c) {
                    case '*':
                    case '+':
                    case ',':
                        break;
                    default:
                        switch (c) {
                            case ';':
                            case '<':
                            case '=':
                            case '>':
                                break;
                            default:
                                return utf8Char();
                        }
                }
            }
            return chars[i];
        }
        throw new IllegalStateException("Unexpected end of DN: " + this.dn);
    }
}
