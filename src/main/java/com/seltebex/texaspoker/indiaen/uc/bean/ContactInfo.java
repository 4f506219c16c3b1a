/*
 * Holds one championship winner row in ten string fields, each null until set and returned as set.
 * Getters exist only for the four fields the class comment maps (firstName, lastName, email,
 * phone); the other six can be stored but not read through this class.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One championship winner: bonus (firstName), game_players (lastName), game_time (email), nickname (phone) and the other fields as received.
 */
public class ContactInfo {
    private String firstName = null;
    private String lastName = null;
    /**
     * Holds game_time as the text that was received. Nothing here parses it, so a caller that
     * needs a number or a date must convert it and handle null.
     */
    private String email = null;
    private String fax = null;
    private String zip = null;
    private String phone = null;
    private String website = null;
    private String company = null;
    private String title = null;
    private String note = null;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
