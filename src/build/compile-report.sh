#!/usr/bin/env bash
# The whole-tree compile report: compiles every file of src/main/java and stubs/ (with aapt's R)
# on the build's class path, out of the build's list of excluded files, and prints the errors per
# file and per package and their total. Exits 0 whatever it finds.
# Usage (from the project root): bash src/build/compile-report.sh [--errors] [PATH-PREFIX]
#   --errors      print every error message too (to a file, best: they are many)
#   PATH-PREFIX   only the lines of files under it, e.g. src/main/java/com/app/logreport
set -uo pipefail
cd "$(dirname "$0")/../.."
show=0; prefix=""
for a in "$@"; do case "$a" in --errors) show=1 ;; *) prefix=$a ;; esac; done
out=target/compile-report
mkdir -p "$out"
mvn -q -B -ntp generate-sources dependency:build-classpath -Dmdep.outputFile="$out/classpath.txt" >"$out/mvn.log" 2>&1 \
  || { echo "compile-report: maven failed, see $out/mvn.log" >&2; tail -20 "$out/mvn.log" >&2; exit 0; }
find src/main/java stubs target/generated-sources/aapt -name '*.java' 2>/dev/null | LC_ALL=C sort >"$out/files.txt"
rm -rf "$out/classes"; mkdir -p "$out/classes"
javac -J-Xmx3g -encoding UTF-8 -proc:none -nowarn -Xlint:none -Xmaxerrs 1000000 --release 8 \
  -cp "target/classes:$(cat "$out/classpath.txt")" -d "$out/classes" @"$out/files.txt" >"$out/javac.log" 2>&1
grep -E '^[^ ].*\.java:[0-9]+: error: ' "$out/javac.log" | grep -F "$prefix" >"$out/errors.txt"
if [ "$show" = 1 ]; then
  awk '/\.java:[0-9]+: error: /{p = (index($0, pre) == 1)} p' pre="$prefix" "$out/javac.log"
fi
echo "== errors per package"
sed -E 's,^([^:]*)/[^/]*\.java:.*,\1,; s,^(src/main/java|stubs|target/generated-sources/aapt)/,,' "$out/errors.txt" \
  | sort | uniq -c | sort -rn
echo "== errors per file"
cut -d: -f1 "$out/errors.txt" | sort | uniq -c | sort -rn
echo "== total: $(wc -l <"$out/errors.txt") errors in $(cut -d: -f1 "$out/errors.txt" | sort -u | wc -l) files"
echo "(full javac output: $out/javac.log)"
exit 0
