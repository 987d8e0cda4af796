package com.elvobex.showandtell.services;

import com.elvobex.showandtell.models.BaseResponse;

/**
 * Answer of the v2 services (/registry/api/v2, /rm/api/v2) and body of every queue message about
 * an upload. The code and its success / access-denied checks are those of BaseResponse;
 * resourceType names the step ("SaveConfirmation" ends the flow) and data carries its result,
 * for example the short URL.
 */
public class BaseV2Response extends BaseResponse {

    private String resourceId;
    private String resourceType;
    private String data;

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getData() {
        return data;
    }
}
