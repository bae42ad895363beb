// Stand-in for the TopOn ad SDK's error (obfuscated as b.b.d.b.p): a() is the code, c() the full text.
package b.b.d.b;

public final class p {
    private final String code;
    private final String desc;

    public p(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String a() {
        return code;
    }

    public String c() {
        return "code[" + code + "],desc[" + desc + "]";
    }

    public static p noPlacement() {
        return new p("2", "placement id is empty");
    }
}
