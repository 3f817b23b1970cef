/*
 * Callback with two events: the selection limit is reached, or a FileEntity is delivered.
 */
package com.dalderio.fileselectlibrary.filepicker;

import com.dalderio.fileselectlibrary.filepicker.model.FileEntity;

public interface OnUpdateDataListener {
    /*达到限制*/
    void reachingLimit();

    void update(FileEntity file);
}
