/*
 * Mutable holder for a title, description, submitted URL and submitted image URL. Every setter
 * returns this so that values can be chained, as in new Content().setTitle(t).setDescription(d).
 * Each setter overwrites the previous value without checks.
 */
package com.elvobex.showandtell.models;

public class Content {
    private String description;
    private String submittedImageUrl;
    private String title;
    private String submittedUrl;

    public Content setTitle(String title){
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Content setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public String getSubmittedImageUrl() {
        return submittedImageUrl;
    }

    public Content setSubmittedImageUrl(String submittedImageUrl) {
        this.submittedImageUrl = submittedImageUrl;
        return this;
    }

    public Content setSubmittedUrl(String submittedUrl) {
        this.submittedUrl = submittedUrl;
        return this;
    }

    public String getSubmittedUrl() {
        return submittedUrl;
    }
}
