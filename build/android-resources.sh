#!/usr/bin/env bash
# Usage: build/android-resources.sh <project.basedir> <project.build.directory> [app extra R packages, a:b:c]
set -euo pipefail
BASE=${1:?basedir}
BUILD=${2:?build directory}
APP_EXTRA=${3:-}
AAPT=${AAPT:-/usr/bin/aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$BUILD/generated-sources/r
APK=$BUILD/resources.ap_

for f in "$AAPT" "$FRAMEWORK_RES"; do
  [ -e "$f" ] || { echo "missing $f: apt-get install aapt android-framework-res" >&2; exit 1; }
done

# ---- 1. AARs: unzip each into target/aar/<name>/, its classes into target/classes ----
unpack_aars() {  # <folder of .aar files> <unpack root> <classes destination>
  local src=$1 root=$2 dest=$3
  rm -rf "$root"; mkdir -p "$root" "$dest"
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    local d="$root/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
  done
  return 0
}
unpack_aars "$BUILD/aars" "$BUILD/aar" "$BUILD/classes"
unpack_aars "$BUILD/aars-test" "$BUILD/aar-test" "$BUILD/test-classes"
# copy-dependencies copies them again next build, so an AAR dropped from the pom does not linger
rm -rf "$BUILD/aars" "$BUILD/aars-test"

# ---- 2. resources ----
# -S order = precedence (first wins): app res first, then the AARs.
res_args=(-S "$BASE/src/main/res")
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
pkgs=()
while read -r m; do
  d=$(dirname "$m")
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
  # an AAR whose R.txt is non-empty has code that uses its own R class: generate it
  if [ -s "$d/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done < <(find "$BUILD/aar" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml -type f 2>/dev/null | LC_ALL=C sort)

# the app's own further R packages (source code importing some.other.pkg.R) come from the pom
IFS=: read -r -a app_pkgs <<< "$APP_EXTRA"
extra=$(printf '%s\n' "${app_pkgs[@]}" "${pkgs[@]}" | grep -v '^$' | LC_ALL=C sort -u | paste -sd: -)

rm -rf "$GEN" && mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$APK"
