package com.bravotro.corelogic.func.account;

import com.bravotro.corelogic.base.AccountConfig;

/**
 * Implemented by AbtestManager. initAbtests fills the groups that getAbtest2 looks up.
 */
public interface AbtestController {
    public void initAbtests();


    /**
     * 获得当前用户的abtest分组
     */
    public AccountConfig.AbtestBean getAbtest2();
}
