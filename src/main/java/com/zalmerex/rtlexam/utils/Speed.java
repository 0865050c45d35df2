/*
 * Holds one record of eleven String values, filled either all at once by the full constructor or
 * one at a time through setters after the no-argument constructor. Each getter returns its field
 * as stored.
 */
package com.zalmerex.rtlexam.utils;

public class Speed {
    /**
     * These fields are package-private, so classes in the same package can read or write them
     * directly without the accessors. Any field not set stays null.
     */
    String id,name,school,ghat,corp,natinal,state,four_lane,other,CLASS,nameMal;

    public String getNameMal() {
        return nameMal;
    }

    public void setNameMal(String nameMal) {
        this.nameMal = nameMal;
    }

    /**
     * Leaves all eleven fields null until the setters are called.
     */
    public Speed() {
    }

    /**
     * Arguments are assigned in the same order as the field declaration, and since every parameter
     * is a String, passing two values in swapped order still compiles.
     */
    public Speed(String id, String name, String school, String ghat, String corp, String natinal, String state, String four_lane, String other, String CLASS, String nameMal) {
        this.id = id;
        this.name = name;
        this.school = school;
        this.ghat = ghat;
        this.corp = corp;
        this.natinal = natinal;
        this.state = state;
        this.four_lane = four_lane;
        this.other = other;
        this.CLASS = CLASS;
        this.nameMal = nameMal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGhat() {
        return ghat;
    }

    public void setGhat(String ghat) {
        this.ghat = ghat;
    }

    public String getCorp() {
        return corp;
    }

    public void setCorp(String corp) {
        this.corp = corp;
    }

    public String getNatinal() {
        return natinal;
    }

    public void setNatinal(String natinal) {
        this.natinal = natinal;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFour_lane() {
        return four_lane;
    }

    public void setFour_lane(String four_lane) {
        this.four_lane = four_lane;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * CLASS is written in capitals because lowercase class is a reserved word in Java and cannot
     * name a field.
     */
    public String getCLASS() {
        return CLASS;
    }

    public void setCLASS(String CLASS) {
        this.CLASS = CLASS;
    }
}
