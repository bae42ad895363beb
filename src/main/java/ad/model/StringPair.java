/*
 * Mutable pair of key and value strings, both set by the constructor.
 */
package ad.model;

public final class StringPair {
    public String key;
    public String value;
    public StringPair(String key, String originUrl, String value) {
        this.key = key;
        this.value = value;
    }
}
