/*
 * Holds the seven text values of the personal-info form; the constructor calls reset, so every
 * field starts as an empty string rather than null, and reset restores that state later.
 */
package com.dorbedor.mobile.tas.personalinfo;

public class PersonalInfoData {

    public String title;
    public String firstName;
    public String middleName;
    public String lastName;
    public String email;
    public String company;
    public String position;

    public PersonalInfoData() {
        reset();
    }

    public void reset() {
        title = "";
        firstName = "";
        middleName = "";
        lastName = "";
        email = "";
        company = "";
        position = "";
    }
}
