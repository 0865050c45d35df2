/*
 * Moves one details record as plain fields with no checks or conversion: every setter stores its
 * value unchanged and every getter returns it unchanged. Callers either use the eleven-String
 * constructor or start empty and fill the fields through setters. In both cases id stays 0 until
 * setId is called.
 */
package com.zalmerex.rtlexam.utils;

/**
 * Plain holder for one details row: id, date, heading, four places, content, lon, lat and two
 * phone numbers. All fields but id are Strings and any of them may be null.
 */
public class Details {
    /**
     * Written only through setId and never read inside this class; 0 until it is set.
     */
    int id;
    /**
     * lon and lat stay text; nothing here parses them, so whatever format the source holds reaches
     * the caller as is.
     */
    String datee, heading, place1, place2, place3, place4, cntent, lon, lat, phone1, phone2;

    /**
     * Lets callers fill the object through setters one field at a time.
     */
    public Details() {
    }

    /**
     * Parameters follow the details table's column order after id. Every parameter is a String,
     * so arguments in the wrong order still compile and land in the wrong fields.
     */
    public Details(String datee, String heading, String place1, String place2, String place3, String place4, String cntent, String lon, String lat, String phone1, String phone2) {
        // id is not a parameter, so objects built this way carry id 0 unless setId is called
        // afterwards.
        this.datee = datee;
        this.heading = heading;
        this.place1 = place1;
        this.place2 = place2;
        this.place3 = place3;
        this.place4 = place4;
        this.cntent = cntent;
        this.lon = lon;
        this.lat = lat;
        this.phone1 = phone1;
        this.phone2 = phone2;
    }

    /**
     * The only way to give an object its id; it does no range check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getDatee() {
        return datee;
    }

    public void setDatee(String datee) {
        this.datee = datee;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getPlace1() {
        return place1;
    }

    public void setPlace1(String place1) {
        this.place1 = place1;
    }

    public String getPlace2() {
        return place2;
    }

    public void setPlace2(String place2) {
        this.place2 = place2;
    }

    public String getPlace3() {
        return place3;
    }

    public void setPlace3(String place3) {
        this.place3 = place3;
    }

    public String getPlace4() {
        return place4;
    }

    public void setPlace4(String place4) {
        this.place4 = place4;
    }

    public String getCntent() {
        return cntent;
    }

    public void setCntent(String cntent) {
        this.cntent = cntent;
    }

    /**
     * Returns the stored text as given; turning it into a coordinate is left to the caller.
     */
    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }
}
