// Stand-in for the tark ad plug-in SDK's ISWs (com.bravotro.tark.yw.api), which is not served: whether
// each plug-in feature is switched on, as the host answers the client.
package com.bravotro.tark.yw.api;

public interface ISWs {
    boolean wf();

    boolean xs();

    boolean tz();

    boolean hf();

    boolean qp();

    boolean jk();

    boolean gd();

    boolean hft();

    boolean qp2();

    boolean vip();
}
