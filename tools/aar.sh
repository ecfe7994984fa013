#!/bin/sh
# Unpacks each AAR dependency's classes into target/classes and makes R classes for all resources; the app's
# assets (the OCR models, fetched by tools/ocr-models.js) go into the resource APK, where Robolectric reads them.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/classes target/generated-sources/r target/aar-x
pk=""; res=""
for f in target/aar/*.aar; do
  d=target/aar-x/$(basename "$f" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && (cd target/classes && unzip -qo "../../$d/classes.jar" || true)
  if [ -d "$d/res" ]; then
    sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' "$d"/res/values*/*.xml 2>/dev/null || true
    sed -i '/android:lStar/d' "$d"/res/values*/*.xml 2>/dev/null || true
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pk="$pk:$p"
  fi
done
node tools/ocr-models.js target/assets
aapt package -f -m -A target/assets -0 onnx --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages "${pk#:}" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/target/resources.ap_
android_custom_package=com.drarovia.eye
P
