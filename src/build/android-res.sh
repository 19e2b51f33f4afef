#!/usr/bin/env bash
# The Android step of the build, run by Maven in generate-sources (see pom.xml):
#  - classes.jar and libs/*.jar of each AAR unpacked into target/classes (test AARs: target/test-classes)
#  - R.java for the app's package (and R2, the same class under ButterKnife's name) and for every AAR's
#    package -> target/generated-sources/r
#  - compiled resources + manifest + assets -> target/resources.ap_, which Robolectric reads
# Needs Debian's packages aapt (it brings aapt2), android-framework-res and unzip.
set -euo pipefail
T=${T:-target}   # the build folder (Maven: target)
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}   # an APK (or jar) with resources.arsc
MANIFEST=src/main/AndroidManifest.xml
STABLE_IDS=src/build/stable-ids.txt   # resources that the code names by number keep that number
[ -f $T/aar/main.path ] && [ -f $T/aar/test.path ] || { echo "run through Maven: target/aar/*.path missing" >&2; exit 1; }

aars() { tr ':' '\n' < "$1" | grep . | tac; }   # Maven's order reversed: dependencies before dependents

overlays=() assets=() pkgs=()
for aar in $(aars $T/aar/main.path); do
  dir=$T/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir.flata"
    overlays+=(-R "$dir.flata")
  fi
  if [ -d "$dir/assets" ]; then assets+=(-A "$dir/assets"); fi
  if [ -s "$dir/R.txt" ]; then   # the library's code reads its own R class
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
for aar in $(aars $T/aar/test.path); do   # e.g. androidx.test:monitor, which Robolectric brings
  unzip -qo "$aar" classes.jar -d $T/aar/test && unzip -qo $T/aar/test/classes.jar -d $T/test-classes
done

for res in stubs/res src/main/res; do   # the stand-ins' resources, then the app's: the last overlay wins
  if [ -d $res ]; then
    name=$(echo $res | tr / _)
    rm -f $T/aar/$name.flata && aapt2 compile --dir $res -o $T/aar/$name.flata
    overlays+=(-R $T/aar/$name.flata)
  fi
done
if [ -d src/main/assets ]; then assets=(-A src/main/assets "${assets[@]}"); fi
stable=()
if [ -f $STABLE_IDS ]; then stable=(--stable-ids $STABLE_IDS); fi
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt2 link -I "$FRAMEWORK" --manifest "$MANIFEST" --auto-add-overlay "${stable[@]}" "${overlays[@]}" "${assets[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  --java $T/generated-sources/r -o $T/resources.ap_
app=$T/generated-sources/r/com/cyvitec/cloud_shop
sed 's/public final class R {/public final class R2 {/' $app/R.java > $app/R2.java
