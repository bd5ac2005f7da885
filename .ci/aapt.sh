#!/usr/bin/env bash
# Unpacks the AARs' classes and makes R.java for the app and every library R package, and the resource APK Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
aar=target/aar
out=target/generated-sources/r
mkdir -p "$out"
res=(-S src/main/res)
pkgs=com.bravinex.baselib:com.lorrolor.xnchatui
# each AAR's classes go into the output folder, which is on the compile and test class paths
mkdir -p target/classes
for a in "$aar"/*.aar; do
  d="${a%.aar}/"
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d target/classes
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && [ -d "$d/res" ] && pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" --extra-packages "$pkgs" -F target/resources.ap_
