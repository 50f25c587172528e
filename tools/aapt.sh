#!/usr/bin/env bash
# Compiles the app's res/ + every unpacked AAR's res/ with Debian's aapt (v1) against API 29 framework-res.
# Usage: aapt.sh <AndroidManifest.xml> <app res dir> <app assets dir> <unpacked AARs dir> <out dir> [extra R packages, colon-separated]
# Produces: <out>/resources.ap_ (binary manifest + resources.arsc + res/ + assets/),
#           <out>/r/**/R.java for the app package and every library package that has resources,
#           <out>/test-resources/com/android/tools/test_config.properties (Robolectric's build-system API).
set -euo pipefail
manifest=$(realpath "$1"); res=$(realpath "$2"); assets=$3; aars=$(realpath "$4"); out=$5; own=${6:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$out"; mkdir -p "$out/r" "$out/extra-res/values" "$out/test-resources/com/android/tools"
out=$(realpath "$out")

libres=(); pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  libres+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

# aapt v1 cannot see ids that AAR layouts use before (or without) declaring them with @+id (material 1.3+):
# declare them all. AAPT1_FIXUPS=0 skips this (the older library set in RECIPE.md needs no fixups).
[ "${AAPT1_FIXUPS:-1}" = 0 ] || { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rohE '@\+?id/[A-Za-z0-9_.]+' "$aars"/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$out/extra-res/values/ids.xml"

assetargs=(); [ -d "$assets" ] && assetargs=(-A "$(realpath "$assets")")
# -S order = priority: app res first, then libraries, then the generated ids.
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -S "$res" "${libres[@]}" -S "$out/extra-res" "${assetargs[@]}" \
  -I "$framework" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" ${own//:/ } | sort -u | paste -sd:)" \
  -J "$out/r" -F "$out/resources.ap_"

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
cat > "$out/test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
echo "aapt: $(find "$out/r" -name R.java | wc -l) R.java files, $out/resources.ap_"
