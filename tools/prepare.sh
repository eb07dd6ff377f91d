#!/usr/bin/env bash
# Run by Maven's initialize phase: copies src/main/java less the files named in left-out.txt to
# target/src-main, unpacks the AARs, and makes R (for the app, its library packages and each AAR with
# resources) and the resource apk that Robolectric loads, with Debian's aapt 1 over src/main/res plus
# the unpacked AARs' res/.
set -euo pipefail
rm -rf target/src-main
python3 - <<'PY'
import os, shutil
left = {l.strip() for l in open('left-out.txt') if l.strip()}
for d, _, files in os.walk('src/main/java'):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), 'src/main/java')
        if rel not in left:
            os.makedirs(os.path.join('target/src-main', os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(d, f), os.path.join('target/src-main', rel))
PY
aars=target/aars
gen=target/generated-sources/r
for f in target/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  [ -f "$d/AndroidManifest.xml" ] || python3 -m zipfile -e "$f" "$d"
  [ -f "$d/classes.jar" ] || python3 -m zipfile -c "$d/classes.jar" "$d/AndroidManifest.xml"
done
touch "$aars/.unpacked"   # pom.xml's profile "aars" puts their classes.jar on the class path from now on
# aapt 1 refuses to redefine the formats of android: attrs that constraintlayout's values.xml declares.
for f in "$aars"/constraintlayout-*/res/values/values.xml; do
  sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$f"
done
# Newer AARs declare ids as <id name=".."/>, which aapt 1 reads only as <item type="id" .../>.
grep -l '<id name=' "$aars"/*/res/values*/*.xml 2>/dev/null | xargs -r sed -i 's/<id name=/<item type="id" name=/g' || true
res=(-S src/main/res)
packages=com.mivivik.library:com.fendedex.fenix:com.mivivik.engine
for d in "$aars"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
rm -rf "$gen"; mkdir -p "$gen" src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J "$gen" -F target/resources.ap_
