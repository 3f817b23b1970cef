/*
 * Callback that receives the index of a clicked file list item.
 */
package com.dalderio.fileselectlibrary.filepicker.adapter;

public interface OnFileItemClickListener {
    /*条目点击事件*/
    void click(int index);
}
