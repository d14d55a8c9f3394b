#!/usr/bin/env bash
# The Android half of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks the AARs that Maven copied to <target>/aars (and aars-test) and puts their classes
#     on Maven's class paths (<target>/classes, <target>/test-classes);
#  2. links src/main/res with the AARs' res using Debian's aapt2 into the resource apk that
#     Robolectric loads, and the R classes (compiled at once into <target>/classes);
#  3. lays out <target>/build-src: all of src/main/java less the files that the keep-out list names.
# Usage: prepare.sh <target dir> <keep-out list | none>
set -euo pipefail
T=$(realpath -m "$1"); KEEPOUT=$2
B=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
C=$B/target/cache            # shared by the build and the probe
mkdir -p "$C/aar" "$C/flat" "$T/classes" "$T/test-classes" "$T/aapt"

# 1. AARs
unpack() { # <aar> -> its folder in the cache
  local d="$C/aar/$(basename "$1" .aar)"
  [ -d "$d" ] || { mkdir -p "$d.tmp" && unzip -q -o "$1" -d "$d.tmp" && mv "$d.tmp" "$d"; }
  echo "$d"
}
onto() { # <aar folder> <classes dir>
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -d "$2" || [ $? -eq 1 ]; }
  done
  rm -f "$2/module-info.class" "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
  find "$2/META-INF/versions" -name module-info.class -delete 2>/dev/null || true
}
MAIN_AARS=$(ls "$T"/aars/*.aar | sort)
if [ "$(cat "$T/classes/.aars" 2>/dev/null)" != "$MAIN_AARS" ]; then
  for a in $MAIN_AARS; do onto "$(unpack "$a")" "$T/classes"; done
  echo "$MAIN_AARS" > "$T/classes/.aars"
fi
TEST_AARS=$(comm -13 <(ls "$T"/aars/ | sort) <(ls "$T"/aars-test/ | sort) | sed "s|^|$T/aars-test/|")
if [ "$(cat "$T/test-classes/.aars" 2>/dev/null)" != "$TEST_AARS" ]; then
  for a in $TEST_AARS; do onto "$(unpack "$a")" "$T/test-classes"; done
  echo "$TEST_AARS" > "$T/test-classes/.aars"
fi

# 2. resources
STUB=$C/android-stub-31.apk   # android:lStar and the system palette colors (API 31) that the API-29 framework-res lacks
if [ ! -f "$STUB" ]; then
  s=$C/android-stub; mkdir -p "$s/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$s/AndroidManifest.xml"
  { echo '<resources>' '<attr name="lStar" format="float"/>' '<public type="attr" name="lStar" id="0x01010647"/>'
    id=$((0x0106001d))   # system_neutral1_0; the 65 palette colors follow in this order
    for p in neutral1 neutral2 accent1 accent2 accent3; do for n in 0 10 50 100 200 300 400 500 600 700 800 900 1000; do
      printf '<color name="system_%s_%s">#000000</color><public type="color" name="system_%s_%s" id="0x%08x"/>\n' $p $n $p $n $id; id=$((id + 1))
    done; done; echo '</resources>'; } > "$s/res/values/values.xml"
  aapt package -f -x -M "$s/AndroidManifest.xml" -S "$s/res" -F "$STUB"
fi
LIBS=(); PKGS=(); ASSETS=()
for a in $MAIN_AARS; do
  d=$(unpack "$a"); n=$(basename "$d")
  # Library assets go into the apk as the Android build merges them (libphonenumber's metadata).
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  [ -f "$C/flat/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$C/flat/$n.zip"
  LIBS+=(-R "$C/flat/$n.zip")
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
PKGS+=(com.lorvinix.lorvinix.cn app)
rm -f "$T/aapt/app.zip"
[ -d "$B/src/main/res" ] && aapt2 compile --dir "$B/src/main/res" -o "$T/aapt/app.zip"
APP=(); [ -f "$T/aapt/app.zip" ] && APP=(-R "$T/aapt/app.zip")
STABLE=()   # numeric ids that the code uses literally keep their values
if ls "$B"/src/main/stable-ids/*.txt >/dev/null 2>&1; then
  cat "$B"/src/main/stable-ids/*.txt | grep -v '^#' | sort -u > "$T/aapt/stable-ids.txt"; STABLE=(--stable-ids "$T/aapt/stable-ids.txt")
fi
[ -d "$B/src/main/assets" ] && ASSETS+=(-A "$B/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/app-res.apk" -I "$FW" -I "$STUB" --manifest "$B/src/main/AndroidManifest.xml" \
  --auto-add-overlay --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  --output-text-symbols "$T/aapt/R.txt" "${STABLE[@]}" "${ASSETS[@]}" "${LIBS[@]}" "${APP[@]}"
SUM=$(cat $(find "$T/generated-sources/r" -name R.java | sort) | md5sum)
if [ "$(cat "$T/classes/.r" 2>/dev/null)" != "$SUM" ]; then
  javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
  echo "$SUM" > "$T/classes/.r"
fi
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lorvinix.lorvinix\n' \
  "$T/app-res.apk" "$B/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"

# 3. sources
python3 "$B/tools/layout.py" "$B/src/main/java" "$KEEPOUT" "$T/build-src"
