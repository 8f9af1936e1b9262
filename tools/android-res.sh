#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   android-res.sh AAR_DIR CLASSES_DIR GEN_DIR RES_APK TEST_AAR_DIR TEST_CLASSES_DIR
# AAR_DIR          : .aar files of compile/runtime scope (maven-dependency-plugin:copy-dependencies)
# CLASSES_DIR      : target/classes - each AAR's classes.jar (and libs/*.jar) is unzipped here
# GEN_DIR          : R.java for the app package and every library package (aapt -J)
# RES_APK          : compiled resources + binary manifest, read by Robolectric (android_resource_apk)
# TEST_AAR_DIR     : .aar files of all scopes; those not in AAR_DIR (test scope: androidx.test:monitor,
#                    espresso-idling-resource, pulled by Robolectric) go, classes only, to TEST_CLASSES_DIR
set -euo pipefail
aars=$1 classes=$2 gen=$3 apk=$4 test_aars=$5 test_classes=$6
base=$(cd "$(dirname "$0")/.." && pwd)
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

out=$(dirname "$apk")
rm -rf "$gen" "$out"
mkdir -p "$classes" "$test_classes" "$gen" "$out/assets" "$out/aars"

# unzip AAR $1 into $out/aars/<name>/ and its code into $2
unpack() {
  local d="$out/aars/$(basename "$1" .aar)" j
  mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  [ -n "$(ls -A "$d/jni" 2>/dev/null)" ] && echo "android-res: WARNING $(basename "$1") ships native code (jni/)" >&2
  return 0
}

res_args=(-S "$base/src/main/res")   # app resources first: leftmost -S wins
pkgs=()
for a in "$aars"/*.aar; do
  unpack "$a" "$classes"
  d="$out/aars/$(basename "$a" .aar)"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res_args+=(-S "$d/res"); fi
  if [ -n "$(ls -A "$d/assets" 2>/dev/null)" ]; then cp -r "$d/assets/." "$out/assets/"; fi
  # a library with a non-empty R.txt has code that uses <its package>.R
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for a in "$test_aars"/*.aar; do
  [ -f "$aars/$(basename "$a")" ] || unpack "$a" "$test_classes"
done
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$out/assets/"; fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --custom-package com.by.yuquan.app \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  -A "$out/assets" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$apk"
echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs; R for the app and ${extra//:/ }; -> $apk"
