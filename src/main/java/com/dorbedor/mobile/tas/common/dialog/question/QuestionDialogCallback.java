/*
 * Listener for QuestionDialog buttons, one method per button, each called before dismissal.
 */
package com.dorbedor.mobile.tas.common.dialog.question;

public interface QuestionDialogCallback {

    void onPositiveClicked();

    void onNegativeClicked();
}
