/*
 * Places the user in one weighted A/B test group and remembers it across launches. register
 * creates the single instance lazily under a lock. initAbtests copies the groups from corebase's
 * account config into abtestMap, keyed by name. getCurrentAbtest returns the cached group if there
 * is one. Otherwise it looks up the name saved under the "abtest_user" preference, and failing
 * that it falls back to randomAbtest, which draws a group and saves its name back to that
 * preference.
 */
package com.bravotro.corelogic.func.account;

import com.bravotro.corelogic.base.AccountConfig;
import com.bravotro.corelogic.corebase;
import com.bravotro.corelogic.utils.PrefsHelper;

import java.util.HashMap;

public final class AbtestManager implements AbtestController {

    private static final Object LOCK = new Object();
    private static volatile AbtestManager instance;
    /**
     * Static flag, so abtestMap is filled only on the first initAbtests call; later calls leave
     * the map unchanged even if the account config changes.
     */
    private static boolean initialized = false;
    /**
     * Maps group name to group; when a name repeats, the later bean wins. The map is empty until
     * initAbtests runs, so lookups before then find nothing.
     */
    public HashMap<String, AccountConfig.AbtestBean> abtestMap = new HashMap<>();
    /**
     * Cached result; once it is set, getCurrentAbtest returns it without reading preferences.
     */
    AccountConfig.AbtestBean currentAbtest = null;

    private AbtestManager() {
    }


    /**
     * Every call registers the single instance with corebase.ManagerRegistry again.
     */
    public static void register() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AbtestManager();
                    // A new instance starts with an empty map, so the static flag is cleared to
                    // let initAbtests fill it.
                    initialized = false;
                }
            }
        }
        corebase.ManagerRegistry.registerAbtest(instance);
    }

    @Override
    public void initAbtests() {
        if (!initialized) {
            initialized = true;
            //对abtest进行初始化
            if (corebase.getAccountConfig().getAbtest() != null) {
                for (AccountConfig.AbtestBean bean : corebase.getAccountConfig().getAbtest()) {
                    abtestMap.put(bean.getName(), bean);
                }
            }
        }
    }

    @Override
    public AccountConfig.AbtestBean getCurrentAbtest() {
        if (currentAbtest == null) {
            String name = PrefsHelper.getInstance(corebase.getContext())
                    .getString("abtest_user", null);
            if (name == null) {
                // There is no saved group yet, so one is drawn; randomAbtest saves it when it
                // matches a configured group.
                return randomAbtest();
            } else {
                if (abtestMap == null) {
                    initAbtests();
                }
                // Gives null if initAbtests has not run or the saved name is no longer configured;
                // a new group is then drawn, and it replaces the saved name when the draw matches
                // a group.
                currentAbtest = abtestMap.get(name);
                if (currentAbtest == null) {
                    return randomAbtest();
                }
                return currentAbtest;
            }
        } else {
            return currentAbtest;
        }
    }

    /**
     * 产生随机数，按权重分配abtest分组
     */
    public AccountConfig.AbtestBean randomAbtest() {
        if (corebase.getAccountConfig().getAbtest() != null) {
            // random is 0..99. Each getWidget() is a percentage share over consecutive ranges.
            // With weights 30 and 70, random 45 fails 30 > 45, rangeStart becomes 30, then 100 > 45
            // and 45 >= 30 selects the second group.
            int random = (int) (Math.random() * 100);
            corebase.logMessage("random->" + random);
            int rangeStart = 0;
            for (AccountConfig.AbtestBean bean : corebase.getAccountConfig()
                    .getAbtest()) {
                if (bean.getWidget() + rangeStart > random && random >= rangeStart) {
                    PrefsHelper.getInstance(corebase.getContext()).putString(
                            "abtest_user", bean.getName());
                    currentAbtest = bean;
                    return currentAbtest;
                }
                rangeStart += bean.getWidget();
            }

            // Reached when the weights sum to less than 100 and random falls past them, e.g.
            // weights 30 and 50 with random 90. If a group was cached earlier, that group is
            // returned; otherwise the NO_GROUP fallback is cached but not saved.
            if (currentAbtest == null) {
                currentAbtest = new AccountConfig.AbtestBean();
                currentAbtest.setWidget(100);
                currentAbtest.setName("NO_GROUP");
            }

            return currentAbtest;
        } else {
            // No groups are configured, so a new NO_GROUP bean is built on each call and is
            // neither cached nor saved.
            AccountConfig.AbtestBean bean = new AccountConfig.AbtestBean();
            bean.setWidget(100);
            bean.setName("NO_GROUP");
            return bean;
        }
    }
}
