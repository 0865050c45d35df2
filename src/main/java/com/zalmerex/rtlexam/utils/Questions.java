/*
 * Carries one question row as plain fields; each accessor stores or returns its value unchanged.
 * ans is kept as text, and the tests read it as the number, 1 to 3, of the right option.
 */
package com.zalmerex.rtlexam.utils;

/**
 * Plain holder for one question row: number, question, three options, answer and an optional image.
 */
public class Questions {
    String qsn_no;
    String qsn;
    String opt1;
    String opt2;
    String opt3;
    /**
     * ExamPracticeTest parses this with Integer.parseInt, so there it must be a bare option
     * number.
     */
    String ans;
    byte[] image;

    public String getQsn_no() {
        return qsn_no;
    }

    public void setQsn_no(String qsn_no) {
        this.qsn_no = qsn_no;
    }

    public String getQsn() {
        return qsn;
    }

    public void setQsn(String qsn) {
        this.qsn = qsn;
    }

    public String getOpt1() {
        return opt1;
    }

    public void setOpt1(String opt1) {
        this.opt1 = opt1;
    }

    public String getOpt2() {
        return opt2;
    }

    public void setOpt2(String opt2) {
        this.opt2 = opt2;
    }

    public String getOpt3() {
        return opt3;
    }

    public void setOpt3(String opt3) {
        this.opt3 = opt3;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    /**
     * Returns the stored array itself, not a copy, so changes to it show in this object; null when
     * no image was set.
     */
    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
