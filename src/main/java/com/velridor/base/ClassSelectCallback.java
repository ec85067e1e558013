/*
 * Notified by the class picker when its entry with id -1 is tapped.
 */
package com.velridor.base;

public interface ClassSelectCallback {
    public void onAllSelected();
}
