#!/usr/bin/env bash
# Rewrites pom.xml's list of files out of the build (between the OUT-OF-BUILD markers): the files of
# src/main/java that don't compile, and those that then lose what they need, until what is left
# compiles. Run it after the compile report's count falls, and commit the shorter list.
# Usage (from the project root, after bash src/build/compile-report.sh): bash src/build/out-of-build.sh
set -uo pipefail
cd "$(dirname "$0")/../.."
out=target/compile-report
[ -f "$out/classpath.txt" ] || { echo "run src/build/compile-report.sh first" >&2; exit 1; }
find src/main/java -name '*.java' | LC_ALL=C sort >"$out/in.txt"
: >"$out/out.txt"
while :; do
  { cat "$out/in.txt"; find stubs target/generated-sources/aapt -name '*.java'; } >"$out/try.txt"
  rm -rf "$out/try"; mkdir -p "$out/try"
  javac -J-Xmx3g -encoding UTF-8 -proc:none -nowarn -Xlint:none -Xmaxerrs 1000000 --release 8 \
    -cp "target/classes:$(cat "$out/classpath.txt")" -d "$out/try" @"$out/try.txt" >"$out/try.log" 2>&1 && break
  grep -oE '^src/main/java/[^ ]*\.java(:[0-9]+: error)' "$out/try.log" | cut -d: -f1 | sort -u >"$out/bad.txt"
  [ -s "$out/bad.txt" ] || { echo "out-of-build: errors outside src/main/java:" >&2; grep error "$out/try.log" | head >&2; exit 1; }
  cat "$out/bad.txt" >>"$out/out.txt"
  grep -vxF -f "$out/bad.txt" "$out/in.txt" >"$out/in2.txt"; mv "$out/in2.txt" "$out/in.txt"
  echo "out-of-build: $(wc -l <"$out/out.txt") out, $(wc -l <"$out/in.txt") in"
done
LC_ALL=C sort -u "$out/out.txt" | sed 's,^src/main/java/,            <exclude>,; s,$,</exclude>,' >"$out/excludes.xml"
awk -v list="$out/excludes.xml" '
  /<!-- OUT-OF-BUILD:BEGIN -->/ { print; while ((getline l < list) > 0) print l; skip = 1; next }
  /<!-- OUT-OF-BUILD:END -->/ { skip = 0 }
  !skip' pom.xml >"$out/pom.xml" && mv "$out/pom.xml" pom.xml
echo "out-of-build: $(wc -l <"$out/excludes.xml") files out of the build, $(wc -l <"$out/in.txt") in"
