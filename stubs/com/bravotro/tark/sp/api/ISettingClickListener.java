// Stand-in for the tark SDK's ISettingClickListener (com.bravotro.tark.sp.api), which is not served: hears clicks on the SDK's settings entry.
// The project only hands it over through HadesConfig, so it has no members here.
package com.bravotro.tark.sp.api;

public interface ISettingClickListener {
}
