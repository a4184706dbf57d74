/*
 * Holds the flow's current step and the email and code collected so far; reset returns to EMAIL
 * with empty strings.
 */
package com.dorbedor.mobile.tas.resetpassword;

public class ResetPasswordState {

    public ResetPasswordState() {
        reset();
    }

    enum Type {
        EMAIL, CODE, UPDATE
    }

    public Type type;
    public String code;
    public String email;

    public void reset() {
        type = Type.EMAIL;
        code = "";
        email = "";
    }

}
