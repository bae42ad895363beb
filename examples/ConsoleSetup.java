/**
 * What the console prepares before the app starts (the stand-in server comes with the SDK's requests).
 */
public class ConsoleSetup {
    public static void start() {
    }
}
