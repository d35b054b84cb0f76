/*
 * Contract for sending feedback text and type with optional image records.
 */
package com.evtaza.okoildemo.mine.presenter;

import com.evtaza.okoildemo.auth.LabeledRecord;

import java.util.List;

public interface FeedbackSubmitter {
    void submit(List<LabeledRecord> images, String feedbackContent, int contentType);
}
