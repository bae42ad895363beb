// Stand-in for the TopOn ad SDK's ad info (obfuscated as b.b.d.b.b_2): its text is JSON.
package b.b.d.b;

import java.util.UUID;

public final class b_2 {
    private final String placementId;
    private final String format;
    private final String showId = UUID.randomUUID().toString();

    public b_2(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    @Override
    public String toString() {
        return "{\"topon_placement_id\":\"" + placementId + "\",\"format\":\"" + format + "\",\"show_id\":\"" + showId + "\"}";
    }
}
