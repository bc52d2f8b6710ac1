#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class directories and runs Debian's aapt over the app's
# and the AARs' resources: it writes R.java for in.nortavia, in.nortavia.measure and every AAR
# package, and the resource package that Robolectric loads (target/aapt/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars-unpacked $T/classes $T/test-classes $T/generated-sources/aapt $T/aapt
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars-unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  case "$name" in androidx.test*) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
  if [ ! -f "$dir/.unpacked" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -d "$dest" -x 'META-INF/*'
    done
    touch "$dir/.unpacked"
  fi
done

args=(); pkgs=()
for dir in $T/aars-unpacked/*; do
  case "$(basename "$dir")" in androidx.test*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
pkgs+=(in.nortavia.measure)
extra=$(IFS=:; echo "${pkgs[*]}")

out=$T/aapt/resources.ap_
if [ -f "$out" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aars -newer "$out" 2>/dev/null | head -1)" ]; then
  exit 0
fi
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/aapt && mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/aapt -F "$out" \
  --output-text-symbols $T/aapt --extra-packages "$extra"
