// Stand-in for the update SDK's callback type.
package com.excelliance.kxqp.sdk;

public interface IQueryUpdateCallback {
    void onUpdateResult(int result);
}
