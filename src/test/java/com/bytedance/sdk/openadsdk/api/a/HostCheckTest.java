/*
 * Asserts which host names a_2.a.verify accepts for two X.509 certificates read from certs.pem,
 * and which values b_2 returns for attribute keys of an X.500 name.
 */
package com.bytedance.sdk.openadsdk.api.a;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.List;

import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

import org.junit.Test;

public class HostCheckTest {
    /**
     * The proxy session answers every method with the same one-element certificate array, so only
     * a method typed Certificate[] gets a usable result.
     */
    static boolean verify(Certificate cert, String host) {
        SSLSession session = (SSLSession) Proxy.newProxyInstance(HostCheckTest.class.getClassLoader(), new Class<?>[]{SSLSession.class},
                (proxy, method, args) -> new Certificate[]{cert});
        return a_2.a.verify(host, session);
    }

    @Test
    public void checksHostAgainstIpDnsAndCnNames() throws Exception {
        // The first has DNS and IP names and a CN; the second only a CN=*.example.net after O="Shop, CN=evil.com".
        List<? extends Certificate> certs = (List<? extends Certificate>) CertificateFactory.getInstance("X.509")
                .generateCertificates(getClass().getResourceAsStream("certs.pem"));
        Certificate san = certs.get(0), cn = certs.get(1);
        assertTrue(verify(san, "127.0.0.1"));
        assertFalse(verify(san, "127.0.0.2"));
        assertTrue(verify(san, "WWW.Example.com"));
        assertFalse(verify(san, "example.com"));
        // A trailing dot on the host still verifies, while an extra label or the bare parent
        // domain does not.
        assertTrue(verify(san, "a.example.org."));
        assertFalse(verify(san, "a.b.example.org"));
        assertFalse(verify(san, "example.org"));
        assertFalse(verify(san, "cn.example.net"));
        assertTrue(verify(cn, "shop.example.net"));
        // The CN text inside the quoted O value is not read as a name, so evil.com fails.
        assertFalse(verify(cn, "evil.com"));
    }

    @Test
    public void readsEscapedQuotedAndHexValues() {
        // Quotes are removed and keys match regardless of case; a hex value comes back with its
        // '#', and an absent key gives null.
        assertEquals("a,b=c", new b_2(new X500Principal("CN=\"a,b=c\", O=x")).a("cn"));
        b_2 name = new b_2(new X500Principal("1.2.3.4=#0403616263+OU=a\\;b, CN=h"));
        assertEquals("#0403616263", name.a("1.2.3.4"));
        assertEquals("h", name.a("CN"));
        assertNull(name.a("o"));
    }
}
