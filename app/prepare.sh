#!/usr/bin/env bash
# Lays out what the compilers and Robolectric read, under target/ ($2), from the project root ($1):
# src: src/main/java less the files on app/left-out.txt, and stubs/android, with BuildConfig and aapt's R classes beside them;
# app.ap_: the resource apk (app and library resources, linked against Debian's framework-res.apk);
# robolectric/com/android/tools/test_config.properties: where Robolectric finds the manifest, apk and assets.
set -e
root=$(cd "$1" && pwd); t=$2
libres=$root/libs/target/res
# classes from an earlier build would stand in for sources now left out
rm -rf "$t/classes"
mkdir -p "$t/src" "$t/robolectric/com/android/tools"
# copy the sources that build, keeping their times so that incremental compilation sees only real changes
rm -rf "$t/src.new" && mkdir -p "$t/src.new"
tar -C "$root/src/main/java" -cf - --anchored --exclude-from=<(sed "s|^|./|" "$root/app/left-out.txt") . | tar -C "$t/src.new" -xf -
# the stand-ins for libraries that are not served compile with the app
[ -d "$root/stubs/android" ] && tar -C "$root/stubs/android" -cf - . | tar -C "$t/src.new" -xf -
if [ -d "$t/src" ]; then rm -rf "$t/src.old" && mv "$t/src" "$t/src.old"; fi
mv "$t/src.new" "$t/src"; rm -rf "$t/src.old"
cat > "$t/src/de/alrolia/shop/BuildConfig.java" <<JAVA
package de.alrolia.shop;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "de.alrolia.shop";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "15.8.0";
}
JAVA
args=(-S "$root/src/main/res")
for d in "$libres"/*/; do args+=(-S "$d"); done
pk=$(cat "$libres"/*.package | sort -u | paste -sd: -)
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/src" -F "$t/app.ap_" --extra-packages "$pk"
# Debian's framework-res predates android:lStar (API 31, id 0x01010647), so fixres.py drops it from ColorStateListItem;
# androidx.core reads its index at run time: put it back into each R's array, in id order.
find "$t/src" -name R.java -exec perl -0pi -e 's/(ColorStateListItem = \{\s*0x010101a5, 0x0101031f), /$1, 0x01010647, /; s/ColorStateListItem_alpha = 2;/ColorStateListItem_alpha = 3; public static final int ColorStateListItem_android_lStar = 2;/; s/ColorStateListItem_lStar = 3;/ColorStateListItem_lStar = 4;/' {} +
cat > "$t/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=de.alrolia.shop
PROPS
