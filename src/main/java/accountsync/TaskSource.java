/*
 * Single-method contract, implemented by AppUpdateManager, that starts an update-info request.
 */
package accountsync;

import S4.w_2;

public interface TaskSource {
    w_2 requestUpdateInfo();
}
