/*
 * Mutable holder for the sign-up form. reset sets the image to null and every text field to an
 * empty string, so callers can test with isEmpty and need no null checks.
 */
package com.dorbedor.mobile.tas.signup;

import java.io.File;

public class SignUpData {
    public File image;
    public String title;
    public String firstName;
    public String middleName;
    public String lastName;
    public String email;
    public String company;
    public String position;
    public String password;
    public String confirmPassword;

    public SignUpData() {
        reset();
    }

    public void reset() {
        image = null;
        title = firstName = middleName = lastName = email = company = position = password = confirmPassword = "";
    }
}
