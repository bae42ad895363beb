import standin.ApiServer;

/**
 * What the console prepares before the app starts: the stand-in server, with ApiUrls pointed at it.
 */
public class ConsoleSetup {
    public static void start() throws Exception {
        // Called before the app starts, so every request goes to this server.
        ApiServer server = new ApiServer();
        server.pointApiUrls();
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
