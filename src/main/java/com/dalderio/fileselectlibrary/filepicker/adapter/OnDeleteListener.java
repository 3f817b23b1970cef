/*
 * Callback that receives the index of the selected entry to delete.
 */
package com.dalderio.fileselectlibrary.filepicker.adapter;

public interface OnDeleteListener {
    /*删除选中条目*/
    void delete(int index);
}
