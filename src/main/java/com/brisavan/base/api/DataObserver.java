/*
 * Request callback: response on success, error text and status on failure.
 */
package com.brisavan.base.api;

public interface DataObserver {
    void onSuccess(Object response);

    void onFailure(String responseData,int jsonStatus);
}
