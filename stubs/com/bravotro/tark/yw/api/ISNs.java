// Stand-in for the tark ad plug-in SDK's ISNs (com.bravotro.tark.yw.api), which is not served: the
// ad-space number of each plug-in feature, as the host hands them to the client.
package com.bravotro.tark.yw.api;

public interface ISNs {
    int wf();

    int xs();

    int tz();

    int gd();

    int qp();

    int qp2();

    int jk();

    int hf();

    int hft();
}
