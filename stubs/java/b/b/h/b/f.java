// Stand-in for the TopOn splash dismiss info (obfuscated as b.b.h.b.f), which the dismiss callback carries.
package b.b.h.b;

public final class f {
}
