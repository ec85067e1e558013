package com.velridor.ui;

/**
 * Receives the vertical offset after ScrollView has applied the scroll.
 */
public interface ScrollListener {
    /**
     * Called with the new vertical scroll offset.
     */
    public void onScrolled(int y);
}
