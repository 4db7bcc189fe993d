/*
 * Records a custom event by name alone, with no parameters.
 */
package com.dataeye;

import com.dataeye.core.ReportManager;

public class DCEvent {
    public static void onEvent(String eventId) {
        ReportManager.saveEvent(eventId);
    }
}
