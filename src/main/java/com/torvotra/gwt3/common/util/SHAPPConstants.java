/*
 * Collects app-wide constants: int codes banded by leading digit as their Javadoc shows, with
 * 2xxxx and 4xxxx for request, network and login outcomes, 5xxxx for device permission requests
 * and 6xxxx to 8xxxx for selection, picking and navigation results, plus paging defaults and the
 * leave-type tables. The two leave-type arrays are parallel: the label at index i in mLeavingType
 * maps to the backend code at the same index in mLeavingTypeIndex. Both must therefore keep their
 * eight entries in matching order; for example, index 2 pairs 病假 with LEAVING_DISEASE.
 */
package com.torvotra.gwt3.common.util;

/**
 * Every int code here is distinct, so a switch over any mix of them has no clashing cases; keep
 * new codes unique within their band.
 */
public class SHAPPConstants {

    /**
     * 请求超时
     */
    public static final int REQUEST_TIMEOUT = 20004;
    /**
     * 服务器异常 操作失败稍后再试
     */
    public static final int SERVER_ERROR = 20005;
    /**
     * 响应结构异常
     */
    public static final int RESPONSE_CHANGE = 20006;


    /**
     * 网络异常 请检查网络配置
     */
    public static final int CONNECT_ERROR = 20007;


    /**
     * 该手机未激活，请使用个人帐号登录，离开登录页面？
     */

     public static final int LOGIN_OUT = 20001;

    /**
     * 请检查网络设置
     */
     public static final int NETWORK_ERROR = 20002;
    /**
     * 请求失败
     */
     public static final int REQUEST_ERROR = 20003;
    /**
     * 请求时候出现异常
     */
    public static final int EXCEPTION = 40000;
    /**
     * 密码错误
     */
    public static final int ERRORPWD = 40001;
    /**
     * 帐号不存在
     */
    public static final int NULLUSER = 40002;
    /**
     * 请重新登录
     */
    public static final int RELOGIN = 40003;
    /**
     * 首次登录修改初始密码
     */
    public static final int FIRSTRESETPWD = 40005;
    /**
     * 调用相机
     */
    public static final int CAMERA = 50001;


    /**
     * 载sd卡
     */
    public static final int SD_CARD = 50002;
    /**
     * 读写sd卡
     */
    public static final int SD_READ_WRITE = 50003;
    /**
     * 安装包
     */
    public static final int REQUEST_INSTALL_PACKAGES = 50004;
    /**
     * 读取sd卡相机
     */
    public static final int SD_CAMERA = 50005;
    /**
     * 定位
     */
    public static final int REQUEST_LOCATION = 50006;



    /**
     * 选择部门
     */
    public static final int SELECT_DEPARTMENT = 60001;
    /**
     * 选择人员
     */
    public static final int SELECT_PERSON = 60002;
    /**
     * 选择菜单中的人员
     */
    public static final int MENU_CHOSEN_PERSON = 60003;
    /**
     * 选择菜单中的部门
     */
    public static final int MENU_CHOSEN_DEPARTMENY = 60004;
    /**
     * 注册成功
     */
    public static final int SIGN_UP_SUCCESS = 60005;
    /**
     * 选择签名中常用的联系人
     */
    public static final int SELECT_FREQUENT_PERSON = 60006;
    /**
     * 删除打印的签名人
     */
    public static final int DELETE_SIGN_PERSON = 60007;
    /**
     * 保存意见回执
     */
    public static final int SAVE_THINKPORT = 60008;
    /**
     * 提交意见回执
     */
    public static final int SUBMIT_THINKPORT = 60009;
    /**
     * 提交抄送人并返回数据
     */
    public static final int SUBMIT_COPYER = 60010;
    /**
     * 返回抄送人
     */
    public static final int SUBMIT_COPYER_TOSHOW = 60011;
    /**
     * 行程记录中选择出行时长
     * */
    public static final int TRIP_DURATION = 60012;
    /**
     *修改值班人
     */
    public static final int updateDutyScheduling = 60013;

    /**
     * 选择相册或相机
     */
    public static final int SELECT_PIC = 70001;
    /**
     * 进入待办详情界面到个人进度
     */
    public static final int ENTER_DETAIL_PROGRESS = 80001;
    /**
     * 结束学习
     */
    public static final int FINISH_STUDY = 80002;
    /**
     * 结束章节学习
     */
    public static final int FINISH_CHAPTER = 80003;



    //请假类型(半天以内或事假或病假或年假或调休或陪产假或婚假或产假)
    public static final String[] mLeavingType={"半天以内","事假","病假","年假","调休","陪产假","婚假","产假"};
    //传后台的请假类型
    public static final String[] mLeavingTypeIndex={"LEAVING_HOUR","LEAVING_SHI","LEAVING_DISEASE","LEAVING_YEAR","LEAVING_CHENGE","LEAVING_PC","LEAVING_MARRY","LEAVING_C"};


    public static final int ANNEX_SIZE =20;

    /**
     * pageNumber and pageSize together describe the first page fetched: page 1, holding up to 10
     * entries.
     */
    public static final int pageNumber = 1;//页数
    public static final int pageSize = 10;//每页数量
    public static final int selectFileCount = 10;//选择的文件数量

}
