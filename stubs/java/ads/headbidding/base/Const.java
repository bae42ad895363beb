// Stand-in for the SDK's constants: the preferences file and the load event names.
package ads.headbidding.base;

public final class Const {
    public static final String PREFS_NAME = "head_bidding";

    public static final class LoadEvent {
        public static final String TYPE = "load";
        public static final String SUCCESS = "success";
        public static final String FAIL = "fail";
    }
}
