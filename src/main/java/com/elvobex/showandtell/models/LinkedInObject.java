/*
 * Builds a share post with a comment, visibility and content, and toString renders it as JSON
 * through Gson. The Builder fills one instance created with it, and build returns that same
 * instance each time. Setting values after build therefore changes objects already returned.
 */
package com.elvobex.showandtell.models;

import com.google.gson.Gson;

public class LinkedInObject {

    private String comment;
    private Visibility visibility;
    private Content content;

    /**
     * Package-private, so code outside this package creates instances only through Builder.
     */
    LinkedInObject() {
    }

    public static class Builder {
        LinkedInObject linkedInObject = new LinkedInObject();

        public Builder setComment(String comment) {
            linkedInObject.setComment(comment);
            return this;
        }

        public Builder setVisibility(Visibility visibility) {
            linkedInObject.setVisibility(visibility);
            return this;
        }

        public Builder setContent(Content content) {
            linkedInObject.setContent(content);
            return this;
        }

        public LinkedInObject build() {
            return linkedInObject;
        }
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this, LinkedInObject.class);
    }
}
