package com.bravotro.corelogic.base;

import java.util.List;

/**
 * The app's account config, read with Gson from assets/account_config.json: the A/B groups and the
 * ad placements.
 */
public class AccountConfig {

    private List<AbtestBean> abtest;
    private Material material;

    public List<AbtestBean> getAbtest() {
        return abtest;
    }

    public Material getMaterial() {
        return material;
    }

    /**
     * An A/B group: its name and its weight in percent.
     */
    public static class AbtestBean {
        private String name;
        private int widget;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWidget() {
            return widget;
        }

        public void setWidget(int widget) {
            this.widget = widget;
        }
    }

    /**
     * The ad placements: luckwind and the others, indexed as AdsConstant says.
     */
    public static class Material {
        private MaterialBean luckwind;
        private List<MaterialBean> others;

        public MaterialBean getLuckwind() {
            return luckwind;
        }

        public List<MaterialBean> getOthers() {
            return others;
        }
    }

    /**
     * One ad placement, known to the ad SDK by its davinci id.
     */
    public static class MaterialBean {
        private int davinciId;

        public int getDavinciId() {
            return davinciId;
        }
    }
}
