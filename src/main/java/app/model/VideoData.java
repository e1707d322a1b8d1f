/*
 * Mutable data holder for one video entry: post metadata, artwork URLs, rating and view count,
 * plus lists of servers, server links, tags and episode titles and slugs. Every field is public
 * and starts null; the setters only assign, keeping the list references as given, and they cover
 * only some fields, so the rest are set directly.
 */
package app.model;

import java.util.ArrayList;

public class VideoData {

    public String postId;
    public String title;
    public String description;
    public String thumbnail;
    public String year;
    public String trailer;
    public String duration;
    public String type;
    /**
     * serverLinks and servers are separate lists, and nothing here keeps them the same length or
     * in matching order.
     */
    public ArrayList<String> serverLinks;
    public ArrayList<String> tags;
    public ArrayList<String> servers;
    public String quality;
    public String country;
    public String language;
    public String id;
    public String slug;
    public String banner;
    public String poster;
    public String rate;
    public String link;
    public String views;
    /**
     * episodeTitles and episodeSlugs are separate lists, and nothing here keeps them aligned by
     * index.
     */
    public ArrayList<String> episodeTitles;
    public ArrayList<String> episodeSlugs;

    // Setters
    public void setServers(ArrayList<String> servers) {
        this.servers = servers;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setServerLinks(ArrayList<String> serverLinks) {
        this.serverLinks = serverLinks;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setQuality(String quality){
        this.quality = quality;
    }
}
