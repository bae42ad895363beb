package com.bytedance.sdk.openadsdk.api.a;

import javax.security.auth.x500.X500Principal;

/**
 * Reads the RFC 2253 form of an X.500 name. c is the read cursor into g, and d and e bound the
 * value being rebuilt in place. b is the length of a.
 */
final class b_2 {
    private final String a;
    private final int b;
    private char[] g;
    private int c;
    private int d;
    private int e;
    private int f;

    b_2(X500Principal x500Principal) {
        this.a = x500Principal.getName("RFC2253");
        this.b = this.a.length();
    }

    /**
     * Returns the first value of the attribute type, ignoring case, or null when the name has none.
     */
    public String a(String attributeType) {
        this.c = 0;
        this.g = this.a.toCharArray();
        String type = a();
        while (type != null) {
            String value = "";
            if (this.c < this.b) {
                char first = this.g[this.c];
                if (first == '\"') {
                    value = b();
                } else if (first == '#') {
                    value = c();
                } else if (first != '+' && first != ',' && first != ';') {
                    value = d();
                }
            }
            if (attributeType.equalsIgnoreCase(type)) {
                return value;
            }
            if (this.c >= this.b) {
                return null;
            }
            char separator = this.g[this.c];
            if (separator != ',' && separator != ';' && separator != '+') {
                throw new IllegalStateException("Malformed DN: " + this.a);
            }
            this.c++;
            type = a();
            if (type == null) {
                throw new IllegalStateException("Malformed DN: " + this.a);
            }
        }
        return null;
    }

    /**
     * Reads two hex digits at start and returns 0 to 255. For example, "4A" gives 4 * 16 + 10 =
     * 74. It throws if the second digit would be past the end or either character is not hex.
     */
    private int a(int start) {
        if (start + 1 >= this.b) {
            throw new IllegalStateException("Malformed DN: " + this.a);
        }
        int low;
        int high;
        char[] chars = this.g;
        char digit = chars[start];
        if (digit >= '0' && digit <= '9') {
            // 48 is '0', 87 is 'a' minus 10, and 55 is 'A' minus 10.
            high = digit - 48;
        } else if (digit >= 'a' && digit <= 'f') {
            high = digit - 87;
        } else if (digit < 'A' || digit > 'F') {
            throw new IllegalStateException("Malformed DN: " + this.a);
        } else {
            high = digit - 55;
        }
        digit = chars[start + 1];
        if (digit >= '0' && digit <= '9') {
            low = digit - 48;
        } else if (digit >= 'a' && digit <= 'f') {
            low = digit - 87;
        } else if (digit < 'A' || digit > 'F') {
            throw new IllegalStateException("Malformed DN: " + this.a);
        } else {
            low = digit - 55;
        }
        return (high << 4) + low;
    }

    // Decodes a UTF-8 sequence written as escaped hex pairs
    private char f() {
        // On return from here, c rests on the last hex digit consumed, and the caller advances
        // past it.
        int nextByte = a(this.c);
        this.c++;
        if (nextByte < 128) {
            return (char) nextByte;
        } else {
            // Lead bytes 192 to 223 start two-byte sequences, 224 to 239 three-byte and 240 to 247
            // four-byte. Any other byte of 128 or more gives '?'.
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
                    this.c++;
                    // Each continuation byte must be written as a backslash followed by two hex
                    // digits, otherwise the result is '?'. For example, "\C3\A9" gives (3 << 6) +
                    // 41 = 233, 'é'.
                    if (this.c == this.b || this.g[this.c] != '\\') {
                        return '?';
                    }
                    this.c++;
                    nextByte = a(this.c);
                    this.c++;
                    // A continuation byte must have the form 10xxxxxx.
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
    private String a() {
        while (this.c < this.b && this.g[this.c] == ' ') {
            this.c++;
        }
        if (this.c == this.b) {
            return null;
        }
        this.d = this.c;
        while (this.c < this.b && this.g[this.c] != '=' && this.g[this.c] != ' ') {
            this.c++;
        }
        this.e = this.c;
        while (this.c < this.b && this.g[this.c] == ' ') {
            this.c++;
        }
        if (this.c == this.b || this.g[this.c] != '=') {
            throw new IllegalStateException("Unexpected end of DN: " + this.a);
        }
        do {
            this.c++;
        } while (this.c < this.b && this.g[this.c] == ' ');
        return new String(this.g, this.d, this.e - this.d);
    }

    // Reads a '#' value of hex pairs, returned as written
    private String c() {
        this.d = this.c;
        do {
            this.c++;
        } while (this.c < this.b && this.g[this.c] != '+' && this.g[this.c] != ',' && this.g[this.c] != ';' && this.g[this.c] != ' ');
        this.e = this.c;
        while (this.c < this.b && this.g[this.c] == ' ') {
            this.c++;
        }
        // '#' and at least one pair of digits, so the length is odd and at least 3.
        if (this.e - this.d < 3 || ((this.e - this.d) & 1) == 0) {
            throw new IllegalStateException("Unexpected end of DN: " + this.a);
        }
        for (int i = this.d + 1; i < this.e; i += 2) {
            a(i);
        }
        return new String(this.g, this.d, this.e - this.d);
    }

    // Reads a plain value up to a separator, unescaping it in place; f marks where unescaped
    // trailing spaces begin, and they are dropped
    private String d() {
        this.d = this.c;
        this.e = this.c;
        this.f = -1;
        while (this.c < this.b) {
            char ch = this.g[this.c];
            if (ch == '+' || ch == ',' || ch == ';') {
                break;
            }
            if (ch != ' ') {
                this.f = -1;
            } else if (this.f < 0) {
                this.f = this.e;
            }
            this.g[this.e++] = ch == '\\' ? e() : ch;
            this.c++;
        }
        if (this.f >= 0) {
            this.e = this.f;
        }
        return new String(this.g, this.d, this.e - this.d);
    }

    // Reads a quoted value, unescaping it in place
    private String b() {
        this.c++;
        this.d = this.c;
        int end = this.d;
        while (true) {
            this.e = end;
            if (this.c == this.b) {
                throw new IllegalStateException("Unexpected end of DN: " + this.a);
            }
            char[] chars = this.g;
            int index = this.c;
            if (chars[index] == '\"') {
                int i;
                do {
                    i = this.c + 1;
                    this.c = i;
                } while (i < this.b && this.g[this.c] == ' ');
                return new String(this.g, this.d, this.e - this.d);
            }
            if (chars[index] == '\\') {
                chars[end] = e();
            } else {
                chars[end] = chars[index];
            }
            this.c++;
            end = this.e + 1;
        }
    }

    /**
     * Handles the character after a backslash. Listed special characters stand for themselves.
     * Anything else is read as hex-encoded UTF-8. It throws if the backslash is the last
     * character.
     */
    private char e() {
        this.c++;
        if (this.c != this.b) {
            char[] chars = this.g;
            int i = this.c;
            char c = chars[i];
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
                                return f();
                        }
                }
            }
            return chars[i];
        }
        throw new IllegalStateException("Unexpected end of DN: " + this.a);
    }
}
