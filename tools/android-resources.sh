#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their
# resources and manifest packages feed Debian's aapt, which makes R.java and target/resources.ap_.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/aapt"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/aapt"
RES=""
PKGS=""
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt1 (Android 10) knows neither API 30+ folders nor a few newer spellings.
        rm -rf "$dir"/res/*-v3[0-9]*
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        RES="$RES -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" -S src/main/res $RES \
    --extra-packages "${PKGS#:}" -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
find "$T/generated-sources/aapt" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +
