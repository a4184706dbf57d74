/*
 * Listener notified when the ErrorDialog OK button is pressed, before dismissal.
 */
package com.dorbedor.mobile.tas.common.dialog.error;

public interface ErrorDialogCallback {

    void onErrorDismissed();
}
