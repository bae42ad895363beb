package com.bytedance.sdk.openadsdk.api.a;

import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLSession;

/**
 * Checks hosts against a PEM certificate the way a TLS connection does: args are the certificate file, then hosts.
 */
public class HostCheckExample {
    public static void main(String[] args) throws Exception {
        Certificate cert;
        try (FileInputStream in = new FileInputStream(args[0])) {
            // Reads only the first certificate in the file.
            cert = CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        // The session a TLS handshake would hand the verifier, with the server's certificate.
        SSLSession session = (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[]{SSLSession.class},
                (proxy, method, a) -> new Certificate[]{cert});
        for (int i = 1; i < args.length; i++) {
            System.out.println(args[i] + ": " + (a_2.a.verify(args[i], session) ? "matches" : "does not match"));
        }
    }
}
