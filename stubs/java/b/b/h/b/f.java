// Stand-in for the TopOn splash dismiss info (obfuscated as b.b.h.b.f): a is how the splash ended.
package b.b.h.b;

public final class f {
    public static final int TIMEOUT = 2;
    public final int a;

    public f(int type) {
        a = type;
    }
}
