#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by exec-maven-plugin at generate-sources.
#  1. unpack every AAR that maven-dependency-plugin copied to AAR_DIR/{main,test}/ (groupId.artifactId-version.aar)
#  2. extract each AAR's classes.jar and libs/*.jar into CLASSES_DIR (main) or TEST_CLASSES_DIR (test),
#     so they sit on javac's and Surefire's class path
#  3. run aapt (v1) over RES_DIR plus the res/ of every main AAR: R.java for the app package and for
#     every library package with R symbols (non-empty R.txt) into GEN_DIR, and the resource apk OUT_APK;
#     a package whose R.java stands in the sources (com.android.databinding.library) keeps that one
# Usage: android-prepare.sh AAPT FRAMEWORK_RES_APK MANIFEST RES_DIR AAR_DIR CLASSES_DIR TEST_CLASSES_DIR GEN_DIR OUT_APK
set -euo pipefail
aapt=$1 framework=$2 manifest=$3 res=$4 aar_dir=$5 classes=$6 test_classes=$7 gen=$8 apk=$9

for tool in "$aapt" unzip; do
  command -v "$tool" >/dev/null 2>&1 || { echo "android-prepare: '$tool' not found; run: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-prepare: $framework missing; run: apt-get install -y android-framework-res" >&2; exit 1; }

# 1 + 2
unpack() { # $1: folder of copied .aar files, $2: where their classes go
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  find "$1" -maxdepth 1 -name '*.aar' | LC_ALL=C sort | while IFS= read -r aar; do
    dir=${aar%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack "$aar_dir/main" "$classes"
unpack "$aar_dir/test" "$test_classes"

# 3
args=(package -f -m --auto-add-overlay -M "$manifest" -I "$framework" -J "$gen" -F "$apk" -S "$res")
assets="$(dirname "$manifest")/assets"
src="$(dirname "$manifest")/java"
if [ -d "$assets" ]; then args+=(-A "$assets"); fi
declare -A seen=()
packages=()
while IFS= read -r m; do
  dir=${m%/AndroidManifest.xml}
  if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n1)
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && [ -z "${seen[$pkg]:-}" ] && [ ! -f "$src/${pkg//.//}/R.java" ]; then
    seen[$pkg]=1
    packages+=("$pkg")
  fi
done < <(find "$aar_dir/main" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml 2>/dev/null | LC_ALL=C sort)
if [ ${#packages[@]} -gt 0 ]; then args+=(--extra-packages "$(IFS=:; echo "${packages[*]}")"); fi

rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
echo "android-prepare: aapt, R.java for the app and ${#packages[@]} library packages: ${packages[*]}"
"$aapt" "${args[@]}"
