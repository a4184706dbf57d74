/*
 * Listener contract with one notification that a message dialog was dismissed.
 */
package com.dorbedor.mobile.tas.common.dialog.message;

public interface MessageDialogCallback {

    void onMessageDismissed();
}
