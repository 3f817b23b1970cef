package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Progress: how far a transfer has come.
 */
public class Progress {
    /** currentSize / totalSize, from 0 to 1. */
    public float fraction;
    public long currentSize;
    /** -1 when the length is not known. */
    public long totalSize;
    /** The local file of a download; null for an upload. */
    public String filePath;

    public Progress() {
    }
}
