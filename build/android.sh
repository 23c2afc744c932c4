#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
# unpacks the AARs' classes onto the class paths, makes R and the resource apk with
# Debian's aapt, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aars/x"

unpack() { # unpack <aar> <classes dir>
    local aar=$1 out=$2 x="$T/aars/x/$(basename "$1" .aar)"
    rm -rf "$x" && mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    return 0
}

res_args=(-S src/main/res)
packages=com.telnorio.calendarview
for aar in "$T"/aars/main/*.aar; do
    unpack "$aar" "$T/classes"
    x="$T/aars/x/$(basename "$aar" .aar)"
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then res_args+=(-S "$x/res"); fi
    if [ -s "$x/R.txt" ]; then
        packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)"
    fi
done
for aar in "$T"/aars/test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$T/test-classes"
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p src/main/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${res_args[@]}" "${assets[@]}" -J "$T/generated-sources/r" \
    --extra-packages "$packages" -F "$T/resources.ap_"
# The app keeps its own com.evranix.badawi.Manifest.
rm -f "$T/generated-sources/r/com/evranix/badawi/Manifest.java"

# The backend stand-in's TLS certificate for the https hosts the app names.
if [ ! -f "$T/backend.p12" ]; then
    keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend \
        -ext SAN=dns:api.example,dns:api.service.example,dns:api.music-service.example,dns:api.musicsync.example,dns:api.playlists.example,dns:api.splashapp.example,dns:api.backend-service.example,dns:api.booking-service.example,dns:api.feedback.example,dns:api.chatservice.example,dns:api.songs.example \
        -keystore "$T/backend.p12" -storetype PKCS12 -storepass backend -keypass backend
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.evranix.badawi
PROPS
