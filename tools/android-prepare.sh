#!/usr/bin/env bash
# Unpacks the AndroidX AARs (classes onto the class paths, res for aapt) and makes R and the resource
# table with aapt v1. Called by the Maven build with the build folder as its argument.
set -euo pipefail
T=$1
mkdir -p "$T/tmp" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar/x"
res=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  x="$T/aar/x/$name"
  if [ ! -d "$x" ]; then
    unzip -qo "$aar" -d "$x"
    [ -d "$x/res" ] && find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' {} +
  fi
  if [ -f "$T/aar/main/$name.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
  for jar in "$x/classes.jar" "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ "$out" = "$T/classes" ]; then
    [ -d "$x/res" ] && res+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/hub.ap_"
