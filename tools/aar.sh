#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs that target/aar and target/aar-test hold on
# the class path (target/classes, target/test-classes) and makes R with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res unzip
fi
RES=()
unpack() { # $1: folder of AARs, $2: classes folder
  mkdir -p "$2"
  for aar in target/"$1"/*.aar; do
    dir=target/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/*'; fi
    done
    if [ "$1" = aar ] && [ -d "$dir/res" ]; then RES+=(-S "$dir/res"); fi
  done
}
unpack aar target/classes
unpack aar-test target/test-classes
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "${RES[@]}" \
  --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.design:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview \
  -J target/generated-sources/r -F target/resources.ap_
