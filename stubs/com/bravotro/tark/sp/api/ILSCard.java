// Stand-in for the tark SDK's ILSCard (com.bravotro.tark.sp.api), which is not served: provides the host's lock-screen card.
// The project only hands it over through HadesConfig, so it has no members here.
package com.bravotro.tark.sp.api;

public interface ILSCard {
}
