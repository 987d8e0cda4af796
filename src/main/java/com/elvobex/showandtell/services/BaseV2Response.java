package com.elvobex.showandtell.services;

/**
 * Answer of the v2 services (/registry/api/v2, /rm/api/v2) and body of every queue message about
 * an upload. resourceType names the step ("SaveConfirmation" ends the flow) and data carries its
 * result, for example the short URL.
 */
public class BaseV2Response {

    private String resourceId;
    private String resourceType;
    private String data;
    private boolean success;
    /**
     * The HTTP status the service answered with; 401 and 403 mean the session is no longer
     * accepted.
     */
    private int statusCode;

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isAccessDenied() {
        return statusCode == 401 || statusCode == 403;
    }
}
