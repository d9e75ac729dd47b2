package com.brisavan.base.component;

/**
 * Lets a screen refresh its notification counter when a notification arrives.
 */
public interface NotificationCounter {
    void setCounter();
}
