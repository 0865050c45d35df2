/*
 * Plain holder for one row of the badge table, filled by DatabaseAccess.GetBadge from the row's
 * columns 0, 1 and 2 as text.
 */
package com.zalmerex.rtlexam.utils;

public class Badge {
    String QNO;
    String Qustion;
    String Answer;

    public String getQNO() {
        return QNO;
    }
    public void setQNO(String QNO) {
        this.QNO = QNO;
    }
    public String getQustion() {
        return Qustion;
    }
    public void setQustion(String qustion) {
        Qustion = qustion;
    }
    public String getAnswer() {
        return Answer;
    }
    public void setAnswer(String answer) {
        Answer = answer;
    }

}
