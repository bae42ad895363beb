// Stand-in for the ad SDK's template content response (com.anythink.expressad.reward.b.a_2): reads the content at a
// url and tells a listener.
package com.anythink.expressad.reward.b;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    private final String url;
    private String content;

    public a_2(String url) {
        this.url = url;
    }

    /** Loads the content, reporting start, then the content and finish, or the error. */
    public void a(com.anythink.expressad.videocommon.d.a_2 listener) {
        listener.a();
        long start = System.nanoTime();
        try (InputStream in = new URL(url).openStream()) {
            content = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            listener.a(false, e.toString(), (System.nanoTime() - start) / 1e9f);
            listener.a(e.toString());
            return;
        }
        listener.a(true, "", (System.nanoTime() - start) / 1e9f);
        listener.b(content);
        listener.b();
    }

    public String a() {
        return content;
    }

    /** Whether content was read. */
    public boolean b() {
        return content != null && !content.isEmpty();
    }
}
