#!/usr/bin/env bash
# Called by Maven (generate-sources). Unpacks the AARs that the dependency plugin copied into
# target/aar: their classes go into target/classes, their res/, assets and manifests to aapt, which makes
# R for the app and for every library package, and the resource APK that Robolectric reads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"

res_args=(-S "$root/src/main/res")
packages=()
# aapt takes one assets folder: the AARs' assets (pdfbox-android's fonts and maps) and the app's, merged
assets=$target/assets
rm -rf "$assets" && mkdir -p "$assets"
for file in "$aar"/*.aar; do
  dir=${file%.aar}
  if [ ! -f "$dir.done" ]; then
    mkdir -p "$dir"
    unzip -q -o "$file" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$target/classes"; done
    if [ -d "$dir/res" ]; then
      # Debian's aapt reads neither <id name="x"/> nor android:lStar (API 31, newer than its framework)
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    fi
    touch "$dir.done"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$assets/"
res_args+=(-A "$assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.apk"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=cn.juhua.android
PROPS
