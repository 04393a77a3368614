#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin copied the AARs.
#  1. explode every AAR (main: compile+runtime scope; test: all scopes)
#  2. put each AAR's classes.jar (+ libs/*.jar) into target/aar-classes/main (main AARs) or target/aar-classes/test (test-only AARs)
#  3. aapt (v1, Debian) : app res + every main AAR's res, against API 29 framework-res.apk
#       -> R.java for the app package and for every library package, and target/resources.ap_
# usage: prepare-android.sh BUILD_DIR MANIFEST APP_RES [ASSETS] [TEST_CLASSPATH] [STUBS_DIR SRC_DIR]
set -euo pipefail
BUILD=$1 MANIFEST=$2 APP_RES=$3 ASSETS=${4:-} TEST_CP=${5:-} STUBS=${6:-} SRC=${7:-}
[ -n "$ASSETS" ] && [ -d "$ASSETS" ] || ASSETS=
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in "$AAPT" unzip; do command -v "$t" >/dev/null || { echo "missing $t: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

# NOT target/classes: kotlinc cannot see nested classes (Outer$Inner) that sit in its own output directory
CLASSES=$BUILD/aar-classes/main TEST_CLASSES=$BUILD/aar-classes/test
EXPLODED=$BUILD/aars/exploded R_OUT=$BUILD/generated-sources/r AP=$BUILD/resources.ap_
mkdir -p "$CLASSES" "$TEST_CLASSES" "$EXPLODED"

explode() {   # $1 = .aar file ; prints the exploded dir
  local aar=$1 d=$EXPLODED/$(basename "$1" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  fi
  echo "$d"
}
add_classes() {  # $1 = exploded dir, $2 = class output dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep META-INF/*.kotlin_module (kotlinc needs it for top-level functions); drop manifests/signatures
    unzip -qq -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? -eq 11 ]
  done
}

normalize_res() {  # $1 = exploded dir. AAR res is written for aapt2; rewrite the two aapt2-only forms aapt v1 rejects
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                 # <id name=x/>  -> <item type="id" .../>
    s{<attr\b([^>]*)>}{ my $a=$1; $a=~s/\s+format="[^"]*"// if $a=~/name="android:/; "<attr$a>" }ge;  # no format= on android:attrs
  '
  # aapt2 accepts a forward "@id/x" (defined later in the file); aapt v1 needs "@+id/x"
  find "$1/res" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \) -type f -print0 \
    | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

main_dirs=()
for aar in "$BUILD"/aars/main/*.aar; do
  [ -f "$aar" ] || continue
  d=$(explode "$aar"); main_dirs+=("$d"); add_classes "$d" "$CLASSES"; normalize_res "$d"
done
# SmartRefreshLayout's kernel and ARouter name android.support classes: point them at androidx (tools/Jetify.java, on ASM)
asm_cp=$(tr ':' '\n' <<<"$TEST_CP" | grep -E '/asm(-commons|-tree)?-[0-9.]+\.jar$' | paste -sd: -)
java -cp "$asm_cp" "$(dirname "$0")/Jetify.java" "$CLASSES/com/scwang" "$CLASSES/com/alibaba"
declare -A is_main=()
for d in "${main_dirs[@]}"; do is_main[$(basename "$d")]=1; done
for aar in "$BUILD"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  [ -n "${is_main[$(basename "$aar" .aar)]:-}" ] && continue
  d=$(explode "$aar"); add_classes "$d" "$TEST_CLASSES"
done

# the library stand-ins: each stubs/<lib> folder is a source root, merged into the one built source tree (kotlinc finds
# Java sources by their package folders); stubs/server is the stand-in server, test code
if [ -n "$STUBS" ] && [ -d "$STUBS" ]; then
  mkdir -p "$SRC"
  for d in "$STUBS"/*/; do [ "$(basename "$d")" = server ] || cp -r "$d". "$SRC"/; done
fi

# ---- aapt ----
# the app's own res/ goes through the same normalization, on a copy
rm -rf "$BUILD/app-res"; mkdir -p "$BUILD/app-res"; cp -r "$APP_RES" "$BUILD/app-res/res"; normalize_res "$BUILD/app-res"
res_args=(-S "$BUILD/app-res/res")
pkgs=()
for d in "${main_dirs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
APP_EXTRA_PACKAGES=cn.talravo.common:cn.talravo.module_home:cn.talravo.module_live:cn.talravo.module_login:cn.talravo.module_message:cn.talravo.module_mine:cn.talravo.module_order
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$R_OUT"; mkdir -p "$R_OUT"
echo "aapt: ${#main_dirs[@]} AARs, $(( ${#res_args[@]} / 2 - 1 )) with res/, extra packages: $extra"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" \
  -J "$R_OUT" --extra-packages "$extra:$APP_EXTRA_PACKAGES" \
  ${ASSETS:+-A "$ASSETS"} \
  -F "$AP"
