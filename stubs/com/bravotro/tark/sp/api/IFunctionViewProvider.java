// Stand-in for the tark SDK's IFunctionViewProvider (com.bravotro.tark.sp.api), which is not served: provides the host's function views.
// The project only hands it over through HadesConfig, so it has no members here.
package com.bravotro.tark.sp.api;

public interface IFunctionViewProvider {
}
