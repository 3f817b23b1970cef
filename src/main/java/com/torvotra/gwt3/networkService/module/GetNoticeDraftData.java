/*
 * Groups a notice draft with its attachment list, selected-user list and selected-organization
 * list. Each getter returns the stored list itself, so a caller that changes it changes this
 * object, and any of them may be null.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Data of tbNotice/getNoticeDraftDetail: a draft with its files and receivers. */
public class GetNoticeDraftData {
    private DraftsPageBeanData tbNotice;
    private List<AttachmentList> attrIds;
    private List<SelectedUser> selectedUser;
    private List<SelectDepartmentUnderGroup> selectedUsersOrg;

    public DraftsPageBeanData getTbNotice() {
        return tbNotice;
    }

    public List<AttachmentList> getAttrIds() {
        return attrIds;
    }

    public List<SelectedUser> getSelectedUser() {
        return selectedUser;
    }

    public List<SelectDepartmentUnderGroup> getSelectedUsersOrg() {
        return selectedUsersOrg;
    }
}
