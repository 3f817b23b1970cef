package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * One page of sign-up rows.
 */
public class SignUpDateRespone {
    private List<SignUpInfoBean> datas;

    public List<SignUpInfoBean> getDatas() {
        return datas;
    }
}
