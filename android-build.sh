#!/bin/bash
# Run by maven-antrun-plugin at generate-sources: unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes into
# target/classes, and builds R and target/resources.ap_ with Debian's aapt.
set -e
T=target
rm -rf $T/aar-unpacked $T/generated-sources/r
mkdir -p $T/aar-unpacked $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=()
PACKAGES=(com.evtaza.okoildemo com.sylavel.baselibrary com.webank.mbank.wepay)
for aar in $T/aar/*.aar; do
    d=$T/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PACKAGES+=("$p")
done
rm -rf $T/classes/META-INF
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.evtaza
EOF
