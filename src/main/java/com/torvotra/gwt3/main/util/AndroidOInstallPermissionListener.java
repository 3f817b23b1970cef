/*
 * Callbacks reporting whether install permission was granted or refused.
 */
package com.torvotra.gwt3.main.util;

public interface AndroidOInstallPermissionListener {
    /**
     * 成功取得安装权限处理
     */
    void permissionSuccess();

    /**
     * 未取得安装权限处理
     */
    void permissionFail();
}
