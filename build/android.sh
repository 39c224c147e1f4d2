#!/usr/bin/env bash
# Android steps of the Maven build (no Gradle, no SDK): puts the classes of every AAR on the class
# paths, links the resources with Debian's aapt into target/android/resources.ap_ with R.java for the
# app package and every library package, and writes Robolectric's test_config.properties.
# Usage: android.sh <basedir> <target dir> <app R package> <extra R packages, ':'-joined>
set -euo pipefail
base=$1; target=$2; pkg=$3; extra=$4
aars=$target/android/aar; mkdir -p "$aars" "$target/classes" "$target/test-classes"

# 1. AARs: classes.jar and libs/*.jar into the class path dirs (test-only AARs into test-classes).
unpack() { # aar file, class dir
  local name; name=$(basename "$1" .aar); local dir=$aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    if [ -d "$dir/res" ]; then find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi "$base/build/aapt1-compat.pl"; fi
    touch "$dir/.done"
  fi
}
for a in "$target"/aars/main/*.aar; do unpack "$a" "$target/classes"; done
for a in "$target"/aars/all/*.aar; do
  [ -f "$target/aars/main/$(basename "$a")" ] || unpack "$a" "$target/test-classes"
done

# 2. Resources: aapt1 has no navigation type and rejects a few newer constructs; rewrite copies.
res=$target/android/app-res; rm -rf "$res"; mkdir -p "$res"
for r in "$base/src/main/res" "$base/stubs/res"; do [ -d "$r" ] && cp -r "$r/." "$res/"; done
for d in "$res"/navigation*; do [ -d "$d" ] && mkdir -p "$res/xml${d#$res/navigation}" && mv "$d"/* "$res/xml${d#$res/navigation}/" && rmdir "$d"; done
libres=(); pkgs=$extra
for a in "$target"/aars/main/*.aar; do
  dir=$aars/$(basename "$a" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then libres+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml"); pkgs=$pkgs:$p
  fi
done
find "$res" -name '*.xml' -print0 | xargs -0 -r perl -0pi "$base/build/aapt1-compat.pl"

# 3. aapt: R.java for every package, resource apk for Robolectric.
gen=$target/generated-sources/aapt; rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  -M "$base/src/main/AndroidManifest.xml" -S "$res" "${libres[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "${pkgs#:}" -F "$target/android/resources.ap_"

conf=$target/test-classes/com/android/tools; mkdir -p "$conf"
cat > "$conf/test_config.properties" <<EOT
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/android/resources.ap_
android_custom_package=$pkg
EOT
