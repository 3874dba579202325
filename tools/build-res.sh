#!/usr/bin/env bash
# Android resource step for a Maven-only build (run by maven-antrun-plugin in generate-sources):
#  1. unpack every AAR listed (in Maven resolution order) in target/aar-classpath.txt
#  2. jetify pre-AndroidX AARs (classes referencing android/support/*) with Jetifier
#  3. copy each AAR's classes.jar and libs/*.jar into target/classes (minus stale R classes),
#     then merge the library manifests into target/AndroidManifest.xml (AGP's manifest-merger),
#     so Robolectric sees library components/meta-data (e.g. Firebase component registrars)
#  4. aapt: compile src/main/res + every AAR's res/ (as overlays) against the API-29
#     framework-res.apk -> target/resources.ap_, app R.java and target/R.txt
#  5. library R.java files from each AAR's R.txt, with the final ids from target/R.txt
#  6. the stand-in libMyLibrary (stubs/native) built with gcc for this machine -> target/native
# Needs: bash 4+, aapt, android-framework-res, unzip, gcc (Debian); TOOLS_CP (jetifier +
# manifest-merger jars) and JAVA from the pom.
set -euo pipefail
BASE=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
T=${TARGET:-$BASE/target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAVA=${JAVA:-java}
MAIN_MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN_MANIFEST" | head -n 1)
for tool in aapt unzip gcc; do
  command -v "$tool" >/dev/null || { echo "build-res.sh: $tool not found: apt-get install aapt android-framework-res unzip gcc" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "build-res.sh: $FW not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"

# 1. unpack (numbered dirs keep Maven's order: app's direct deps first, i.e. higher overlay priority)
IFS=: read -r -a AARS < "$T/aar-classpath.txt" || true  # file has no trailing newline
JETIFY=()
i=0
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1))
  d=$(printf '%s/aar/%03d-%s' "$T" "$i" "$(basename "$aar" .aar)")
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  case "$aar" in */androidx/*|*/com/google/*) continue ;; esac
  # (process substitution, not a pipe: with pipefail, grep -q closing early fails the pipe)
  if [ -f "$d/classes.jar" ] && grep -qa 'android/support/' < <(unzip -p "$d/classes.jar"); then
    JETIFY+=("$aar" "$d.jetified.aar")
  fi
done

# 2. jetify
if [ ${#JETIFY[@]} -gt 0 ]; then
  echo "build-res.sh: jetifying ${JETIFY[*]}"
  "$JAVA" -cp "$TOOLS_CP" "$BASE/tools/Jetify.java" "${JETIFY[@]}"
  for ((k = 1; k < ${#JETIFY[@]}; k += 2)); do
    out=${JETIFY[k]}; d=${out%.jetified.aar}
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$out" -d "$d"
  done
fi

# 3. library classes -> target/classes (javac and surefire both see target/classes)
RES=(-S "$BASE/src/main/res" -S "$BASE/stubs/res")
declare -A LIB_RTXT  # library package -> '|'-separated R.txt files (two AARs may share one)
LIB_MANIFESTS=()
for d in "$T"/aar/*/; do
  [ -f "${d}AndroidManifest.xml" ] && LIB_MANIFESTS+=("${d}AndroidManifest.xml")
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] || continue
    rc=0; unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' '*/R.class' '*/R$*.class' 2>/dev/null || rc=$?
    [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ] || { echo "build-res.sh: unzip $j failed ($rc)" >&2; exit 1; }
  done
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    # aapt2-only syntax that aapt 1 rejects: <id name=".."/>, a format on an android: attr,
    # and forward @id/ references inside layouts (made @+id/, which means the same)
    find "${d}res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    find "${d}res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    RES+=(-S "${d}res")
  fi
  # a library needs its own R class iff its R.txt is non-empty
  if [ -s "${d}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && LIB_RTXT[$p]+="${LIB_RTXT[$p]:+|}${d}R.txt"
  fi
done

# manifest merge (placeholders as AGP would fill them)
"$JAVA" -cp "$TOOLS_CP" com.android.manifmerger.Merger --log WARNING \
  --main "$MAIN_MANIFEST" \
  --libs "$(IFS=:; echo "${LIB_MANIFESTS[*]}")" \
  --placeholder applicationId="$APP_PKG" \
  --remove-tools-declarations \
  --out "$T/AndroidManifest.xml"

# 4. aapt
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$T/AndroidManifest.xml" \
  -I "$FW" \
  "${RES[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# 5. library R classes: each library's R.txt names the symbols it uses; take their final ids
#    from the app's R.txt (what AGP does; aapt's --extra-packages would copy the full R into
#    every package, ~100 MB of R.java here)
for p in "${!LIB_RTXT[@]}"; do
  IFS='|' read -r -a rtxts <<< "${LIB_RTXT[$p]}"
  out="$T/generated-sources/r/${p//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk 'NR == FNR { id[$2 " " $3] = $0; next } ($2 " " $3) in id { print id[$2 " " $3] }' "$T/R.txt" "${rtxts[@]}" \
    | sort -u | sort -s -k2,2 \
    | awk -v pkg="$p" '
        BEGIN { print "package " pkg ";\npublic final class R {" }
        { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          if ($2 != t) { if (t != "") print "  }"; t = $2; print "  public static final class " t " {" }
          print "    public static final " $1 " " $3 " = " v ";" }
        END { if (t != "") print "  }"; print "}" }' > "$out"
done
echo "build-res.sh: $((${#RES[@]} / 2)) res dirs; R.java for $APP_PKG + ${#LIB_RTXT[@]} library packages"

# 6. stand-in native library (TestNDK loads "MyLibrary")
JAVA_INCLUDE=${JAVA_INCLUDE:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")/include}
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$JAVA_INCLUDE" -I"$JAVA_INCLUDE/linux" \
  -o "$T/native/libMyLibrary.so" "$BASE/stubs/native/MyLibrary.c"
echo "build-res.sh: built $T/native/libMyLibrary.so"
