#!/usr/bin/env bash
# Unpacks the library AARs (classes onto the class path, res/ to aapt2) and links the app's resources
# and assets/ with Debian's aapt2 into target/resources.ap_, which Robolectric reads. Run by Maven (pom.xml).
set -euo pipefail
cd "$(dirname "$0")"
T=target
if [ "${1:-}" = test ]; then
    for aar in $T/test-aar/*.aar; do unzip -qo "$aar" classes.jar -d $T/test-aar/x && unzip -qo $T/test-aar/x/classes.jar -x 'META-INF/*' -d $T/test-classes 2>/dev/null || true; done
    exit 0
fi
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/flat $T/generated-sources/r; mkdir -p $T/flat $T/generated-sources/r $T/classes
libs=(); pkgs=()
for aar in $T/aar/*.aar; do
    n=$(basename "$aar" .aar); d=$T/aar/$n
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $T/classes 2>/dev/null || true; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
        libs+=(-R $T/flat/$n.zip)
    fi
    if [ -s "$d/R.txt" ]; then
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
        [ -f "src/main/java/${p//.//}/R.java" ] || pkgs+=("$p")
    fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
# This API-29 aapt2 does not know the manifest's <queries> (API 30): it warns and keeps it.
aapt2 link -o $T/resources.ap_ -I $FW --warn-manifest-validation --manifest src/main/AndroidManifest.xml -A src/main/assets \
    --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    --auto-add-overlay "${libs[@]}" -R $T/flat/app.zip
# The app's R and CardView's R are hand-written with fixed ids (pinned in res/values/public.xml).
rm -f $T/generated-sources/r/com/zennora/qr/code/password/scanner/wifi/scan/R.java $T/generated-sources/r/androidx/cardview/R.java
