// Stand-in for the ad SDK's load error: an SDK code plus the network's own code and message.
package ads.api;

public class AdError {
    final String code, platformCode, platformMsg;

    AdError(String code, String platformCode, String platformMsg) {
        this.code = code;
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    public String getDescription() {
        return "code:[" + code + "] platformCode:[" + platformCode + "] platformMSG:[" + platformMsg + "]";
    }
}
