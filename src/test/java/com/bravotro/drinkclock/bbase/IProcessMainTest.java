/*
 * Checks the IProcessMain binding end to end within one process. A binder that hides its local
 * interface makes Stub.asInterface return a proxy, so pollingAction is marshalled through Parcels
 * and onTransact to the stub's implementation. A count of 1 confirms one delivery per call.
 */
package com.bravotro.drinkclock.bbase;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class IProcessMainTest {

    @Test
    public void pollingActionRunsOnTheStubThroughTheProxy() throws RemoteException {
        // A one-element array lets the anonymous stub change the count.
        final int[] polls = {0};
        final IProcessMain.Stub stub = new IProcessMain.Stub() {
            @Override
            public void pollingAction() {
                polls[0]++;
            }
        };
        // A binder as another process sees it: no local object, calls go through Parcels.
        IProcessMain proxy = IProcessMain.Stub.asInterface(new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                // Returning null is what makes asInterface build a proxy instead of handing back
                // the stub itself.
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // stub.transact runs the stub's own onTransact, which reads the Parcel and calls
                // pollingAction.
                return stub.transact(code, data, reply, flags);
            }
        });
        assertNotSame(stub, proxy);
        proxy.pollingAction();
        assertEquals(1, polls[0]);
    }
}
