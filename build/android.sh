#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs that Maven copied to
# TARGET/aar (their classes.jar into TARGET/aar-classes), then packages src/main/res with the
# AARs' res through aapt into TARGET/resources.ap_, with R for the app's and each library's package,
# and writes the test_config.properties that points Robolectric at the packaged resources.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar-unpacked
classes=$target/aar-classes
gen=$target/generated-sources/r
rm -rf "$unpacked" "$classes" "$gen"
mkdir -p "$unpacked" "$classes" "$gen"

res_args=(-S "$root/src/main/res")
packages=com.bravotro.drinkclock
for aar in "$target"/aar/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages="$packages:$package"
done

# the first commit's android.support.transition.TransitionSet takes the place of the library's own
rm -rf "$classes/META-INF" "$classes"/android/support/transition/TransitionSet*.class

aapt package -f --auto-add-overlay --no-version-vectors -m -J "$gen" \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" \
    -I "$framework" -F "$target/resources.ap_" --extra-packages "$packages"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPERTIES
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.lannera.time.reminder.drinkwater
PROPERTIES
