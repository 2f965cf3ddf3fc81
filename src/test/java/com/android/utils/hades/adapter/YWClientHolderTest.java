/*
 * Tests YWClientHolder: a null client falls back to NoOpYWClient, a client is initialised only
 * once a HadesSdk config exists and the plug-in is installed, and the IYWs it gets carries the ad
 * spaces, the SDK mediation and collectors that record through the host config.
 */
package com.android.utils.hades.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.inputmethod.EditorInfo;

import com.android.utils.hades.config.AppHadesConfig;
import com.android.utils.hades.sdk.HadesSdk;
import com.bravotro.tark.yw.api.ISNs;
import com.bravotro.tark.yw.api.IYWClient;
import com.bravotro.tark.yw.api.IYWs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YWClientHolderTest {
    /**
     * The package the holder needs installed; installPlugin adds it to Robolectric's package
     * manager, and the client's target context must carry this name.
     */
    private static final String PLUGIN = "com.bravotro.beita.plugin";

    /** A client that counts its inits and keeps what it was handed. */
    static class Client implements IYWClient {
        int inits;
        IYWs yws;
        Context target;
        String spacesAtInit;

        /**
         * Reports initialised once init has run at least once.
         */
        @Override public boolean initialized() { return inits > 0; }
        @Override public void init(Context context, Context targetContext, IYWs yws) {
            inits++;
            this.yws = yws;
            target = targetContext;
            // Taken inside init so the test can tell that the spaces were set before init, not
            // after.
            spacesAtInit = spaces(yws.getSNs());
        }
        @Override public void onStart(EditorInfo editorInfo) { }
        @Override public void onFinish(EditorInfo editorInfo) { }
        @Override public void onWindowShown() { }
        @Override public void onWindowHidden() { }
        @Override public void destroy() { }
        @Override public String getReferrer() { return null; }
        @Override public boolean ggShown() { return false; }
    }

    /** The recorded data the host's config receives as maps. */
    static class RecordingConfig extends AppHadesConfig {
        final List<String> records = new ArrayList<>();

        @Override
        public void recordData(String key, Map<String, Object> values) {
            // Appends the key and the map text, for example ad_shown{ad_type=7}.
            records.add(key + values);
        }

        @Override
        public void recordData(String key, int value) {
            // Appends key=value, for example opened=3.
            records.add(key + "=" + value);
        }
    }

    private static String spaces(ISNs s) {
        // Pairs with the expected string below: wf with yw_wf, xs with yw_ctr, tz with yw_nt, gd
        // with yw_hu, qp with yw_ittt, qp2 with yw_ittt_2, jk with yw_e_h, hf with yw_bn, and hft
        // with yw_bn_t.
        return s.wf() + "," + s.xs() + "," + s.tz() + "," + s.gd() + "," + s.qp() + "," + s.qp2() + ","
                + s.jk() + "," + s.hf() + "," + s.hft();
    }

    private static void installPlugin() {
        PackageInfo info = new PackageInfo();
        info.packageName = PLUGIN;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PLUGIN;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void clientStaysUninitialisedWithoutConfigOrPlugin() {
        YWClientHolder.setClient(null);
        // A null client is replaced by the shared no-op instance.
        assertSame(NoOpYWClient.getInstance(), YWClientHolder.getClient());

        // The app's config and context are there, the plug-in is not installed.
        Client client = new Client();
        // Not initialised, because the plug-in is not installed yet.
        YWClientHolder.setClient(client);
        assertEquals(0, client.inits);

        installPlugin();
        // The plug-in is installed but the config is null: there is still no init, yet the holder
        // keeps the client.
        HadesSdk.init(RuntimeEnvironment.getApplication(), null);
        YWClientHolder.setClient(client);
        assertEquals(0, client.inits);
        assertSame(client, YWClientHolder.getClient());
    }

    @Test
    public void clientIsInitialisedOnceWithTheSpacesAndCollectors() {
        RecordingConfig config = new RecordingConfig();
        HadesSdk.init(RuntimeEnvironment.getApplication(), config);
        installPlugin();
        Client client = new Client();
        YWClientHolder.setClient(client);
        // Setting the same client again must not run init a second time.
        YWClientHolder.setClient(client);
        assertEquals(1, client.inits);
        assertEquals(PLUGIN, client.target.getPackageName());

        // initSpaces ran before init: the client saw the sources' spaces, each pair as named.
        String expected = YWMediationSource.yw_wf.getAdSpace() + "," + YWMediationSource.yw_ctr.getAdSpace() + ","
                + YWMediationSource.yw_nt.getAdSpace() + "," + YWMediationSource.yw_hu.getAdSpace() + ","
                + YWMediationSource.yw_ittt.getAdSpace() + "," + YWMediationSource.yw_ittt_2.getAdSpace() + ","
                + YWMediationSource.yw_e_h.getAdSpace() + "," + YWMediationSource.yw_bn.getAdSpace() + ","
                + YWMediationSource.yw_bn_t.getAdSpace();
        assertEquals(expected, client.spacesAtInit);
        // Guards against every space being 0, which would let the comparison pass trivially.
        assertNotEquals(0, YWMediationSource.yw_wf.getAdSpace());
        // The mediation provider hands out the SDK's own mediation instance, not a copy.
        assertSame(HadesSdk.mediation, client.yws.getMediationProvider().getMediation());

        // A recorded ad show reaches AdStatsRecorder, which records it through the host's config;
        // a unique show is recorded once.
        client.yws.getRainbowDataCollector().recordAdShown(7);
        client.yws.getRainbowDataCollector().recordAdShownUnique(7);
        // A repeated unique show for the same ad type adds no second record.
        client.yws.getRainbowDataCollector().recordAdShownUnique(7);
        client.yws.getUsageDataCollector().recordData("opened", 3);
        // Records arrive in call order, one for each recorded event.
        assertEquals("[ad_shown{ad_type=7}, ad_shown_unique{ad_type=7}, opened=3]", config.records.toString());
    }

    @Test
    public void collectorsDropRecordsWithoutRecorder() {
        // Passes only if neither collector throws when built with a null recorder.
        new RainbowDataCollector(null).recordAdShown(1);
        new UsageDataCollector(null).recordData("opened", 1);
    }
}
