/*
 * Plain mutable holder for one track's URL and its display label.
 */
package app.model;

public class TrackInfo {
    public String url;
    public String label;
}
