package com.bravotro.corelogic.func.account;

import com.bravotro.corelogic.base.AccountConfig;

/**
 * Implemented by AbtestManager. initAbtests fills the groups that getCurrentAbtest looks up.
 */
public interface AbtestController {
    public void initAbtests();


    /**
     * 获得当前用户的abtest分组
     */
    public AccountConfig.AbtestBean getCurrentAbtest();
}
