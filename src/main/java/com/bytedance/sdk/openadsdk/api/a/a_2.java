/*
 * Checks that the certificate a TLS peer presents names the host being connected to. verify takes
 * the first peer certificate and routes by the form of the host: an address literal must equal an
 * iPAddress subject alternative name, and any other host is matched against the dNSName entries.
 * The subject's common name, read through b_2, is used only when the certificate has no DNS names.
 * Names are compared as lower-case absolute names, and a wildcard covers exactly one left-most
 * label. The shared instance a holds no state between calls.
 */
package com.bytedance.sdk.openadsdk.api.a;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class a_2 implements HostnameVerifier {
    public static final a_2 a = new a_2();

    // Matches IPv6 and IPv4 address literals
    private static final Pattern IP_ADDRESS = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private a_2() {
    }

    // Matches a lower-cased hostname against a certificate name pattern
    private boolean matchesPattern(String hostname, String pattern) {
        // Empty names, a leading dot or a trailing double dot never match; a single trailing dot
        // is allowed because the next lines normalise it.
        if (hostname == null || hostname.isEmpty() || hostname.startsWith(".") || hostname.endsWith("..")
                || pattern == null || pattern.isEmpty() || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // Both are compared as absolute names, so "a.com" and "a.com." are the same.
        if (!hostname.endsWith(".")) hostname += ".";
        if (!pattern.endsWith(".")) pattern += ".";
        pattern = pattern.toLowerCase(Locale.US);
        // Without a wildcard the pattern must equal the host exactly; matchesHostName has already
        // lower-cased the host.
        if (!pattern.contains("*")) return hostname.equals(pattern);
        // A wildcard is only a whole left-most label below another name, and stands for one label.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1 || pattern.length() == 2) return false;
        String suffix = pattern.substring(1);
        int labelEnd = hostname.length() - suffix.length();
        return labelEnd > 0 && hostname.endsWith(suffix) && hostname.lastIndexOf('.', labelEnd - 1) == -1;
    }

    private boolean matchesCertificate(String hostname, X509Certificate x509Certificate) {
        return isIpAddress(hostname) ? matchesIpAddress(hostname, x509Certificate) : matchesHostName(hostname, x509Certificate);
    }

    private boolean matchesIpAddress(String hostname, X509Certificate x509Certificate) {
        // Type 7 selects iPAddress entries; each address string is compared case-insensitively
        // with the literal as given.
        List<String> subjectAltNames = altNamesOfType(x509Certificate, 7);
        int size = subjectAltNames.size();
        for (int i = 0; i < size; i++) {
            if (hostname.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesHostName(String hostname, X509Certificate x509Certificate) {
        String normalizedHost = hostname.toLowerCase(Locale.US);
        // Type 2 selects dNSName entries.
        List<String> subjectAltNames = altNamesOfType(x509Certificate, 2);
        boolean hasDnsNames = false;
        int size = subjectAltNames.size();
        for (int i = 0; i < size; i++) {
            if (matchesPattern(normalizedHost, subjectAltNames.get(i))) {
                return true;
            }
            // Reached only after a DNS name failed to match, so any DNS name present rules out the
            // common-name path below.
            hasDnsNames = true;
        }
        // Fall back to the subject's common name only when no DNS names are present
        if (hasDnsNames) {
            return false;
        }
        // A malformed subject name makes b_2 throw IllegalStateException, which propagates out of
        // verify because verify catches only SSLException.
        String commonName = new b_2(x509Certificate.getSubjectX500Principal()).a("cn");
        if (commonName == null) {
            return false;
        }
        return matchesPattern(normalizedHost, commonName);
    }

    private static List<String> altNamesOfType(X509Certificate certificate, int type) {
        Collection<List<?>> subjectAlternativeNames;
        ArrayList<String> names = new ArrayList<>();
        try {
            subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            // Each entry is a list of an Integer type code and a value; entries that are null,
            // shorter than two, of another type or with a null value are skipped, and a parse
            // failure gives an empty list instead of an error.
            for (List subjectAlternativeName : subjectAlternativeNames) {
                if (subjectAlternativeName != null && subjectAlternativeName.size() >= 2 && ((Integer) subjectAlternativeName.get(0)) != null && ((Integer) subjectAlternativeName.get(0)).intValue() == type) {
                    String name = (String) subjectAlternativeName.get(1);
                    if (name == null) {
                        continue;
                    }
                    names.add(name);
                }
            }
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
        return names;
    }

    private static boolean isIpAddress(String hostname) {
        return IP_ADDRESS.matcher(hostname).matches();
    }

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        try {
            // The first peer certificate is the peer's own; an unverified peer raises
            // SSLPeerUnverifiedException, an SSLException, which turns into false.
            X509Certificate x509Certificate = (X509Certificate) sslSession.getPeerCertificates()[0];
            return matchesCertificate(hostname, x509Certificate);
        } catch (SSLException e) {
            return false;
        }
    }
}
