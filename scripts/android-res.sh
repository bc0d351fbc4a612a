#!/usr/bin/env bash
# Android resource step of the Maven build (pom.xml, generate-sources):
# unpacks each copied .aar (classes into target/classes, test-only ones into target/test-classes),
# runs Debian's aapt over the app's and the libraries' resources to make every R class and the
# resources apk, and writes the test_config.properties Robolectric reads them from.
set -euo pipefail
BASE="$1"; TARGET="$2"
AARS="$TARGET/aar"; UNPACKED="$TARGET/aar-unpacked"; GEN="$TARGET/generated-sources/r"
TEST_ONLY="monitor tracing"
mkdir -p "$UNPACKED" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

res_args=(-S "$BASE/src/main/res")
packages="com.degal.baseproject"
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$UNPACKED/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  out="$TARGET/classes"
  for t in $TEST_ONLY; do [ "$t" = "$name" ] && out="$TARGET/test-classes"; done
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x "META-INF/*" -d "$out" > /dev/null 2>&1
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$BASE/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" -F "$TARGET/audiocutter.ap_" \
  --extra-packages "$packages"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/audiocutter.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.misaza.audiocutter
PROPS
