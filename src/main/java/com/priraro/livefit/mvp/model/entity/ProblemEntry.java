/*
 * Holds one help question and its answer as two plain strings that stay null until set and are
 * stored as given, with no checks.
 */
package com.priraro.livefit.mvp.model.entity;

/**
 * 使用帮助 问题Entry
 */
public class ProblemEntry {

    private String title;       //问题

    private String content;     //解答

    public ProblemEntry() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
