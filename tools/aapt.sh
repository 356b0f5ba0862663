#!/usr/bin/env bash
# generate-sources step: merges app + AAR resources with Debian's aapt (apt-get install aapt android-framework-res),
# writes R.java for the app package and every AAR package, target/resources.ap_, and Robolectric's test_config.properties.
# Usage: aapt.sh <class path>   (the AARs are found as <a>-<v>.aar beside each <a>-<v>.jar of the class path)
set -euo pipefail
cd "$(dirname "$0")/.."
CP=$1
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=target/aapt; GEN=target/generated-sources/r
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/aars" "$GEN" target/test-classes
resdirs=(-S src/main/res); pkgs=()
IFS=: read -ra entries <<<"$CP"
for jar in "${entries[@]}"; do
  aar=${jar%.jar}.aar
  [ -f "$aar" ] || continue
  d=$OUT/aars/$(basename "${aar%.aar}")
  mkdir -p "$d"; unzip -qo "$aar" 'res/*' 'assets/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    # framework-res.apk from Debian is API 29: drop resource sets qualified for newer APIs, and attrs only they define
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    resdirs+=(-S "$d/res")
  fi
done
# aapt2-only syntax that aapt 10 rejects: <id name=..>, <macro>, forward @id refs, % dimens, format= on android: attrs;
# android:lStar (API 31) becomes a local attr android_lStar so R.styleable.ColorStateListItem_android_lStar still exists
find "$OUT/aars" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  BEGIN { our %m; for my $f (glob("'"$OUT"'/aars/*/res/values*/*.xml")) { local $/; open my $h, "<", $f; my $t = <$h>;
          $m{$1} = $2 while $t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g } }
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g; s{<font name="([^"]+)">([^<]*)</font>}{<item type="font" name="$1">$2</item>}g; s{="\@id/}{="\@+id/}g; s{<dimen name="([^"]+)">([\d.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
  s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
  s{\@macro/([\w.]+)}{$m{$1} // "\@macro/$1"}ge;
  s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
  s{<attr name="android:lStar"[^>]*/>}{<attr name="android_lStar" format="float"/>}g; s{\s+android:lStar="[^"]*"}{}g;'
# the APK's assets: every AAR's (e.g. libphonenumber's metadata), then the app's
mkdir -p "$OUT/assets"; for a in "$OUT"/aars/*/assets src/main/assets; do [ -d "$a" ] && cp -r "$a/." "$OUT/assets/"; done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.pk | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$GEN" -M src/main/AndroidManifest.xml "${resdirs[@]}" -A "$OUT/assets" \
    -I "$FRAMEWORK" --extra-packages "$extra" -F target/resources.ap_ ${AAPT_ARGS:-}
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$OUT/assets
android_custom_package=com.pk
P
echo "aapt: R for com.pk + ${#pkgs[@]} library packages, $(( ${#resdirs[@]} / 2 )) res dirs"
