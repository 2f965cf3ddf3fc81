/*
 * Contract for setting up mediation and showing it; MediationManager implements it.
 */
package com.bravotro.corelogic.func.mediation;

public interface MediationControl {
    void init();

    void show();
}
