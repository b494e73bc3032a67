#!/usr/bin/env bash
# Compiles src/main/res with the AARs' resources (aapt v1), generates R for the app and each library package,
# puts the AARs' classes on the class path and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -o -q "$aar" -d "$dir"
done
res=(-S "$root/src/main/res")
packages=()
for dir in "$aars"/*/; do
  case $dir in */support-compat-*) continue ;; esac  # only its classes are needed; androidx core has its resources
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -d "$dir/res" ] && [ -n "$pkg" ] && packages+=("$pkg")
done
mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" -A "$root/src/main/assets"
for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -o -q "$jar" -d "$target/classes" -x 'META-INF/*' >/dev/null 2>&1
done
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.lw.hud.cyberlauncher
PROPS
