/*
 * Carries one road-sign row as plain fields with unchanged accessors; id can be set but has no
 * getter.
 */
package com.zalmerex.rtlexam.utils;

/**
 * Plain holder for one road-sign row: id, image blob, Malayalam name and English name.
 */
public class Symbls {
    String id;
    String nameMal;
    String nameEng;
    byte[] image;

    public void setId(String id) {
        this.id = id;
    }

    public String getNameMal() {
        return nameMal;
    }

    public void setNameMal(String nameMal) {
        this.nameMal = nameMal;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    /**
     * Returns the stored array itself, not a copy; null until setImage is called.
     */
    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
