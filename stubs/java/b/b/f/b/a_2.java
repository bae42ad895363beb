// Stand-in for the TopOn native ad material (obfuscated as b.b.f.b.a_2): f() title, g() description,
// h() call-to-action text.
package b.b.f.b;

public class a_2 {
    private final String placementId;

    public a_2(String placementId) {
        this.placementId = placementId;
    }

    public String f() {
        return "信息流广告 " + placementId;
    }

    public String g() {
        return "广告位 " + placementId + " 的推荐内容";
    }

    public String h() {
        return "查看详情";
    }
}
