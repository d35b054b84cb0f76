/*
 * A serializable record of a title, a label and a count, each assigned through its own setter; the
 * title and the label have matching getters.
 */
package com.evtaza.okoildemo.auth;

import java.io.Serializable;

public class LabeledRecord implements Serializable{

    private String title;

    public void setCount(int count) {
        this.count = count;
    }

    private int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private String label;
}
