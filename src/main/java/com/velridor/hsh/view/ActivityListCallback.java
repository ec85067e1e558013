/*
 * Holds an ActivityList reference and implements Selectable, adding no behaviour of its own.
 */
package com.velridor.hsh.view;

import com.velridor.base.Selectable;

final class ActivityListCallback implements Selectable {
    final ActivityList activityList;

    ActivityListCallback(ActivityList act) {
        activityList = act;
    }
}
