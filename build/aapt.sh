#!/usr/bin/env bash
# Makes R for the app and for every unpacked AAR's package, and the resource APK Robolectric reads
# (Debian's aapt against Android 10's framework resources). Argument: the build directory.
set -e
cd "$(dirname "$0")/.."
T=$1
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S src/main/res -S stubs/res)
packages=()
mkdir -p "$T/test-aar"
unzip -qo "$T/aar-files/test/monitor.aar" classes.jar -d "$T/test-aar" && mv -f "$T/test-aar/classes.jar" "$T/test-aar/monitor.jar"
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)/"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' > /dev/null 2>&1 || true
  if [ -d "$d/res" ]; then
    # aapt 1 reads <id name="x"/> in values only as <item type="id" name="x"/>
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && packages+=("$p")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/res.apk" --extra-packages "$extra"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/res.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.fendato.encryption
PROPS
