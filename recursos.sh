#!/usr/bin/env bash
# Called by Maven at generate-sources: puts the classes of each AAR in target/aar on the class path (target/classes)
# and links src/main/res with every AAR's res/ through Debian's aapt, which writes R for the app and each library.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/aar-x $t/classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res) paquetes=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && paquetes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${paquetes[*]}")" \
  -J $t/generated-sources/r -F $t/app.ap_
# Robolectric finds the manifest and the linked resources through this file
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=sistemas.c4.apps.llamadaextorsion\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.ap_" > $t/classes/com/android/tools/test_config.properties
