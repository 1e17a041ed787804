#!/usr/bin/env bash
# Run by the pom (generate-sources) after copy-dependencies put the AARs in target/aars/{main,test}.
# AAR classes.jar+libs/*.jar -> target/classes (test-only AARs -> target/test-aar-classes, NOT test-classes:
# surefire scans that for tests); aapt v1 -> R.java for app + every library package (one resource table, so
# ids agree) + target/resources.ap_ (with assets); then Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"; base=$PWD; T=$base/target; APP_PKG=com.priraro.livefit
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
extract() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else python3 -m zipfile -e "$1" "$2"; fi; }
explode() { # x.aar -> exploded dir (kept while the aar is unchanged)
  local d=$T/aars/exploded/$(basename "$1" .aar)
  if [ ! -f "$d/.done" ] || [ "$1" -nt "$d/.done" ]; then rm -rf "$d"; mkdir -p "$d"; extract "$1" "$d"
    # aapt v1 knows <item type="id">, not the newer <id> tag of some libraries' values
    if [ -d "$d/res" ]; then grep -rl '<id name=' "$d/res" | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'; fi
    touch "$d/.done"; fi
  echo "$d"; }
classes() { local j; for j in "$1"/classes.jar "$1"/libs/*.jar; do if [ -f "$j" ]; then extract "$j" "$2"; fi; done; }
mkdir -p "$T/classes" "$T/test-aar-classes"
res=() pkgs=(); declare -A main=()
for a in "$T"/aars/main/*.aar; do
  d=$(explode "$a"); main[$(basename "$a")]=1; classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for a in "$T"/aars/test/*.aar; do [ -n "${main[$(basename "$a")]:-}" ] || classes "$(explode "$a")" "$T/test-aar-classes"; done
gen=$T/generated-sources/aapt; rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
     -I "$FW" -J "$gen" --extra-packages "$extra" -F "$T/resources.ap_" 2>"$T/aapt.log"; then cat "$T/aapt.log" >&2; exit 1; fi
mkdir -p "$T/test-classes/com/android/tools"
printf '%s\n' "android_merged_manifest=$base/src/main/AndroidManifest.xml" "android_resource_apk=$T/resources.ap_" \
  "android_custom_package=$APP_PKG" > "$T/test-classes/com/android/tools/test_config.properties"
[ -z "${VERBOSE:-}" ] || echo "aapt: ${#pkgs[@]} library R packages: $extra"
