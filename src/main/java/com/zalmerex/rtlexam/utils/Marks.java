/*
 * Carries one marks row as plain fields; each accessor stores or returns its value unchanged, with
 * no check that mark is 0 or 1. Rows can be built whole through the four-argument constructor, or
 * empty and filled through setters.
 */
package com.zalmerex.rtlexam.utils;

/**
 * Plain holder for one marks row: question id, mark (1 right, 0 wrong), question and answer.
 */
public class Marks {
    /**
     * Ties the mark to its question; it stays 0 when the empty constructor is used and no setter
     * follows.
     */
    int mark_id;
    int mark;
    String question;
    String answer;

    /**
     * Lets callers fill the object through setters one field at a time.
     */
    public Marks() {
    }

    /**
     * Arguments go id, mark, question, answer; swapping the two ints or the two Strings still
     * compiles.
     */
    public Marks(int mark_id, int mark, String question, String answer) {
        this.mark_id = mark_id;
        this.mark = mark;
        this.question = question;
        this.answer = answer;
    }

    public int getMark_id() {
        return mark_id;
    }

    public void setMark_id(int mark_id) {
        this.mark_id = mark_id;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
