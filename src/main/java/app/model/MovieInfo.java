/*
 * Plain mutable holder pairing a movie title with its slug.
 */
package app.model;

public class MovieInfo {
    public String title;
    public String slug;
}
