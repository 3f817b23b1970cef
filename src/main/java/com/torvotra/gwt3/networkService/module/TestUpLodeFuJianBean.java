/*
 * Ties a user name and an optional photo string to a list of TestFuJianBean file entries. The
 * constructor takes only the name and the list, so userPhoto stays null, and reads as "", until
 * setUserPhoto is called.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class TestUpLodeFuJianBean {
    private String userPhoto;//显示的头像
    private String userName;//用户名
    private List<TestFuJianBean> testFuJianBean;

    public TestUpLodeFuJianBean(String userName, List<TestFuJianBean> testFuJianBean) {
        this.userName = userName;
        this.testFuJianBean = testFuJianBean;
    }

    public String getUserPhoto() {
        return userPhoto==null? "" : userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserName() {
        return userName==null? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<TestFuJianBean> getTestFuJianBean() {
        // For a null list a fresh empty ArrayList is returned on every call; adding to it does not
        // change this object, so setTestFuJianBean is the way to store entries.
        if(testFuJianBean==null){
            return new ArrayList<>();
        }else {
            return testFuJianBean;
        }

    }

    public void setTestFuJianBean(List<TestFuJianBean> testFuJianBean) {
        this.testFuJianBean = testFuJianBean;
    }
}
