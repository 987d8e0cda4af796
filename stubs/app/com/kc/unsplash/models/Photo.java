// Stand-in for the com.kc.unsplash library's Photo model (not served by any registry).
package com.kc.unsplash.models;

/**
 * One Unsplash photo as its JSON reads; only its links are used.
 */
public class Photo {

    private Links links;

    public Links getLinks() {
        return links;
    }

    public static class Links {
        private String self;

        public String getSelf() {
            return self;
        }
    }
}
