/*
 * Drives the app's AppActivity under Robolectric from a line-based script and prints what each
 * command does. run registers lifecycle callbacks that keep the activities list in creation order,
 * prepares the device, builds AppActivity, then reads lines from the script file or standard
 * input. Each line goes through split and run, which handles the wait, click, shot and serve
 * commands itself and passes anything else to call, which finds the class with findClass and turns
 * the arguments with convert. After every line, pump runs the main looper, and launchStarted turns
 * intents aimed at the app's own package into real activities, which top can then return.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app's AppActivity under Robolectric and plays the Lua side from a script
 * (-Dscript=FILE, else standard input), one command a line:
 *   Class.method arg ...   calls a static method of the app (or of Class.getInstance()), prints the result;
 *                          an argument with spaces is quoted with ' ', '' is the empty string
 *   wait MS                runs the main looper for MS milliseconds, so callbacks arrive
 *   click NAME             clicks the view with that resource id name in the top activity
 *   shot FILE.png          saves a screenshot of the top activity
 *   serve PORT             serves a resumable 64 KiB download on 127.0.0.1:PORT
 * Lines starting with # are skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConsole {
    /**
     * Prefixes findClass tries, in this order, for a class name without a dot; the first prefix
     * under which the class loads wins.
     */
    private static final String[] PACKAGES = {"org.cocos2dx.platform.", "org.cocos2dx.thirdsdk.", "org.cocos2dx.utils.",
            "org.cocos2dx.lua.", "com.peldevik.sdk.", "b.f.a.", "com.tencent.mm.opensdk.openapi."};
    /**
     * Live activities in creation order, kept by the lifecycle callbacks registered in run; top
     * reads it from the end, and launchStarted copies it before starting more activities.
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Runs as a JUnit test so Robolectric supplies the Android environment; it returns when the
     * script reaches end of input. NATIVE graphics mode makes view drawing produce real pixels for
     * the shot command.
     */
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before any activity is built, so AppActivity and every activity launchStarted
        // creates are recorded; destroyed ones are removed, so top never returns them.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { activities.remove(a); }
        });
        // Done before the activity is built, so the server and the changed API URLs already exist
        // when the app starts.
        ConsoleSetup.start();
        // the device: storage mounted, an Android id
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gives the app a fixed Android id to read from the secure settings.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c07e1b34d68");
        // setup drives the activity through create, start and resume; the create callback puts
        // AppActivity first in activities, which is what top falls back to.
        Robolectric.buildActivity(AppActivity.class).setup();
        String script = System.getProperty("script");
        // The script file is used when -Dscript is set; otherwise commands are read from standard
        // input until it closes.
        BufferedReader in = new BufferedReader(script != null ? new FileReader(script) : new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and # lines are skipped before the echo, so only commands show up as '>
            // ' lines in the output.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                // A failure in one command, such as a bad number or a missing class or method, is
                // printed and the script carries on with the next line.
                run(line);
            } catch (Throwable e) {
                // Method.invoke wraps the app's own exception in InvocationTargetException;
                // unwrapping it prints the real cause instead.
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                System.out.println("! " + cause);
            }
            // A zero-length pump still runs one looper slice and a final idle, so work the command
            // posted, and activities it started, are handled before the next line.
            pump(0);
        }
    }

    /**
     * Dispatches one command by its first word; any other first word is taken as Class.method and
     * called reflectively. Lines that reach here are never empty, since run skips blank ones.
     */
    private void run(String line) throws Exception {
        List<String> words = split(line);
        String head = words.remove(0);
        if (head.equals("wait")) {
            pump(Long.parseLong(words.get(0)));
        } else if (head.equals("click")) {
            Activity top = top();
            // getIdentifier returns 0 for an unknown name, which is reported as 'no view' without
            // calling findViewById.
            int id = top.getResources().getIdentifier(words.get(0), "id", top.getPackageName());
            View view = id == 0 ? null : top.findViewById(id);
            // performClick returns true when a click listener ran, so 'clicked x: false' means the
            // view exists but nothing handled the click.
            System.out.println(view == null ? "no view " + words.get(0) : "clicked " + words.get(0) + ": " + view.performClick());
        } else if (head.equals("serve")) {
            serve(Integer.parseInt(words.get(0)));
        } else if (head.equals("shot")) {
            // Draws the decor view of the window of the topmost unfinished activity, at its
            // laid-out size.
            View view = top().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(words.get(0))) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + words.get(0) + " (" + top().getClass().getSimpleName() + ")");
        } else {
            call(head, words);
        }
    }

    // the console's stand-in for the game's update server on 127.0.0.1:PORT: any path is the same 64 KiB file, resumable with Range
    private static void serve(int port) throws IOException {
        // Byte i holds i mod 256, so every position in the file has a known value.
        byte[] file = new byte[65536];
        for (int i = 0; i < file.length; i++) file[i] = (byte) i;
        // Binds to the loopback address only; backlog 0 leaves the queue length to the system
        // default. Requests are handled on the server's own thread, not on the main looper.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            // Every non-digit is stripped from the Range header, so 'bytes=1000-' gives 1000 and
            // the reply is a 206 carrying the last 64536 bytes; with no header, from is 0 and the
            // reply is a 200 with all 65536.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // Every reply carries the same Last-Modified value, so a client that compares it sees
            // the file as unchanged between the first request and a resume.
            ex.getResponseHeaders().set("Last-Modified", "Mon, 01 Jan 2024 00:00:00 GMT");
            // The length passed is the exact body size, so the response goes out with a fixed
            // Content-Length.
            ex.sendResponseHeaders(from > 0 ? 206 : 200, file.length - from);
            ex.getResponseBody().write(file, from, file.length - from);
            ex.close();
        });
        // start returns at once; the server keeps running for the rest of the session.
        server.start();
        System.out.println("serving http://127.0.0.1:" + port + "/");
    }

    /**
     * Calls the public method named after the last dot whose parameter count equals the number of
     * arguments. The first such method that getMethods returns is used, so overloads with the same
     * count are not told apart; for example, 'Foo.bar 3 x' needs a two-parameter bar on Foo, and
     * each argument is converted by its parameter type.
     */
    private void call(String target, List<String> args) throws Exception {
        int dot = target.lastIndexOf('.');
        Class<?> type = findClass(target.substring(0, dot));
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(target.substring(dot + 1)) || method.getParameterCount() != args.size()) {
                continue;
            }
            Object[] values = new Object[args.size()];
            Class<?>[] params = method.getParameterTypes();
            for (int i = 0; i < values.length; i++) {
                values[i] = convert(params[i], args.get(i));
            }
            // Instance methods are called on whatever the class's public no-argument static
            // getInstance returns; a class without one fails here with NoSuchMethodException.
            Object self = Modifier.isStatic(method.getModifiers()) ? null : type.getMethod("getInstance").invoke(null);
            Object result = method.invoke(self, values);
            // Void methods print 'ok'; others print their result after '= ', which reads 'null'
            // for a null result.
            System.out.println(method.getReturnType() == void.class ? "ok" : "= " + result);
            return;
        }
        // Reached when no public method has that name and argument count.
        throw new NoSuchMethodException(target + " with " + args.size() + " arguments");
    }

    /**
     * A name containing a dot is loaded as written; a bare name is tried under each prefix in
     * PACKAGES in order, and if none loads, ClassNotFoundException names the text as given.
     */
    private static Class<?> findClass(String name) throws ClassNotFoundException {
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(name.contains(".") ? name : pkg + name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        throw new ClassNotFoundException(name);
    }

    /**
     * Parses text only for the five primitive types below; any other parameter type receives the
     * string itself, which Method.invoke rejects with IllegalArgumentException unless the type
     * accepts a String. A boolean is true only for 'true' in any letter case; numbers that do not
     * parse throw NumberFormatException.
     */
    private static Object convert(Class<?> type, String text) {
        if (type == int.class) return Integer.parseInt(text);
        if (type == long.class) return Long.parseLong(text);
        if (type == float.class) return Float.parseFloat(text);
        if (type == double.class) return Double.parseDouble(text);
        if (type == boolean.class) return Boolean.parseBoolean(text);
        return text;
    }

    /**
     * Splits on spaces and skips runs of them; a word that starts with a quote runs to the next
     * quote, spaces included. For the line Foo.bar 'a b' '' 3 the words are Foo.bar, a b, the
     * empty string and 3. A quote inside a word is kept as an ordinary character.
     */
    private static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        int i = 0;
        while (i < line.length()) {
            if (line.charAt(i) == ' ') {
                i++;
            } else if (line.charAt(i) == '\'') {
                int end = line.indexOf('\'', i + 1);
                words.add(line.substring(i + 1, end));
                i = end + 1;
            } else {
                int end = line.indexOf(' ', i);
                end = end < 0 ? line.length() : end;
                words.add(line.substring(i, end));
                i = end;
            }
        }
        return words;
    }

    /**
     * Walks from the newest activity back to the second one and returns the first that is not
     * finishing; if none qualifies, the first created activity is returned without that check.
     * With no activities at all, get(0) throws, and run prints that as the command's failure.
     */
    private Activity top() {
        for (int i = activities.size() - 1; i > 0; i--) {
            if (!activities.get(i).isFinishing()) return activities.get(i);
        }
        return activities.get(0);
    }

    // runs the main looper for the given time, and starts the app's own activities that were asked for
    private void pump(long millis) throws InterruptedException {
        // The loop body always runs at least once. Each pass advances the looper clock by 10 ms
        // and, when waiting, sleeps 10 ms of real time, so 'wait 500' makes at most about 50
        // passes and gives other threads real time between them.
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // Checked on every pass, so activities requested during a wait are built while the
            // wait is still running rather than at its end.
            launchStarted();
            Thread.sleep(millis > 0 ? 10 : 0);
        } while (System.currentTimeMillis() < end);
        // A final idle runs tasks already due that the last slice or the newly started activities
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void launchStarted() {
        // A copy, because building an activity fires onActivityCreated, which adds to activities
        // while this loop is iterating; activities started here are checked from the next pump
        // pass on.
        List<Object> sources = new ArrayList<>(activities);
        // Starts made from a non-activity context are recorded on the application, so its queue is
        // drained too.
        sources.add(RuntimeEnvironment.getApplication());
        for (Object source : sources) {
            Intent intent;
            // getNextStartedActivity removes each intent as it returns it, so the inner loop
            // drains every pending start of this source and no intent is handled twice.
            while ((intent = source instanceof Activity ? shadowOf((Activity) source).getNextStartedActivity()
                    : shadowOf((Application) source).getNextStartedActivity()) != null) {
                ComponentName component = intent.getComponent();
                // Only explicit intents to the app's own package become activities; implicit
                // intents and intents for other packages are printed instead.
                if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    try {
                        System.out.println("start " + component.getShortClassName());
                        // The activity is built with the original intent, so its extras reach it,
                        // and setup runs it to the resumed state.
                        Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
                    } catch (ClassNotFoundException e) {
                        System.out.println("! no activity " + component.getClassName());
                    }
                } else {
                    System.out.println("intent " + intent);
                }
            }
        }
    }
}
