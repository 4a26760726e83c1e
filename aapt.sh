#!/usr/bin/env bash
# Called by the pom: unpacks each AAR (its classes into target/classes), then Debian's aapt makes R
# for the app and for each AAR that has an R.txt (androidx.cardview's R stays in src/main/java), and
# target/resources.ap_, which Robolectric reads.
set -eu
aars=$1 out=$2
cd "$(dirname "$0")"
res=() pkgs=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$aar" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes" -x 'META-INF/*'
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ "$p" = androidx.cardview ] || pkgs+=("$p")
  fi
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
