/*
 * Plain mutable record of an ad's report fields, with no behavior.
 */
package ad.model;

public final class ReportInfo {
    public String adId;
    public int retryCount;
    public long startTime;
    public long endTime;
    public int status;
    public String message;
}
