/*
 * Mutable holder of a click id, which AdNative substitutes into urls.
 */
package ad.model;

public final class ClickInfo {
    public String clickId;
}
