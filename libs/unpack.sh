#!/usr/bin/env bash
# Puts each library's classes on target/cp (an AAR's classes.jar under the AAR's name) and each AAR's res/ under target/res.
set -e
t=$1
mkdir -p "$t/cp" "$t/res"
for f in "$t"/raw/*; do
  n=$(basename "$f"); n=${n%.*}
  case "$f" in
    *.jar) cp -u "$f" "$t/cp/$n.jar" ;;
    *.aar)
      [ -e "$t/res/$n.done" ] && continue
      rm -rf "$t/x" && mkdir -p "$t/x" && (cd "$t/x" && unzip -q -o "$f" 'classes.jar' 'res/*' 'libs/*.jar' AndroidManifest.xml 2>/dev/null || true)
      [ -f "$t/x/classes.jar" ] && mv "$t/x/classes.jar" "$t/cp/$n.jar"
      for j in "$t"/x/libs/*.jar; do [ -f "$j" ] && mv "$j" "$t/cp/${n}__$(basename "$j")"; done
      rm -rf "$t/res/$n"; [ -d "$t/x/res" ] && mv "$t/x/res" "$t/res/$n" && sed -n "s/.*package=\"\([^\"]*\)\".*/\1/p" "$t/x/AndroidManifest.xml" > "$t/res/$n.package"
      touch "$t/res/$n.done"
      ;;
  esac
done
rm -rf "$t/x"
python3 "$(dirname "$0")/fixres.py" "$t/res"
