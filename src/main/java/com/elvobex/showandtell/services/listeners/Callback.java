/*
 * Result hook for asynchronous work: a success payload or an error message.
 */
package com.elvobex.showandtell.services.listeners;

public interface Callback {
    void onSuccess(Object response);
    void onFailure(String errorMsg);
}
