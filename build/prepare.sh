#!/usr/bin/env bash
# Runs in generate-sources: mirrors src/main/java less build/left-out.txt, unpacks the AARs
# onto the class path, patches their resources for aapt v1, and links R with Debian's aapt.
set -euo pipefail
T=target
MIRROR=$T/generated-sources/main
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. The source mirror: src/main/java less the paths listed in build/left-out.txt.
rm -rf "$MIRROR"; mkdir -p "$(dirname "$MIRROR")"
cp -al src/main/java "$MIRROR"
awk '{sub(/#.*/, ""); if ($1 != "") print $1}' build/left-out.txt | while read -r path; do
  rm -rf "$MIRROR/${path#src/main/java/}"
done

# 2. Each AAR: classes onto the class path, resources patched for aapt v1.
mkdir -p $T/classes $T/aar
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  [ -d "$dir" ] && continue
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes -x "module-info.class" 2>/dev/null || [ $? -eq 11 ]; fi
    # flexible-adapter 5.1.0 is built for Java 21 but uses nothing newer than 17, the JDK tests run on:
    # its class files get version 61
    if [[ $name == flexible-adapter-* && -f $jar ]]; then unzip -Z1 "$jar" | grep '\.class$' | (cd $T/classes && xargs -r perl -0777 -pi -e 's/\A(\xCA\xFE\xBA\xBE..)\x00\x41/$1\x00\x3D/s'); fi
  done
  [ -d "$dir/res" ] || continue
  find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v([3-9][0-9])(-.*)?$' -exec rm -rf {} +
  # aapt v1 syntax; material's <macro>s are inlined into their @macro/ uses and dropped
  find "$dir/res" -name '*.xml' -print0 | MACROS="$dir/res/values/values.xml" xargs -0 -r perl -0pi -e '
    BEGIN { if (open my $f, "<", $ENV{MACROS}) { local $/; my $t = <$f>;
      $m{$1} = $2 while $t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g } }
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr name="android:lStar"\s*\/>/<attr format="float" name="android_lStar"\/>/g;
    s/\s+android:lStar="[^"]*"//g;
    s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
    s/<macro name="[^"]+">[^<]*<\/macro>//g;
    s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
    s/<dimen name="([^"]+)">([0-9.]+%p?)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
  '
  find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
done

# 3. R for the app and every library whose R.txt is not empty.
res_args=(-S src/main/res)
pkgs=()
for dir in $T/aar/*/; do
  # the old support library's resources stand again in androidx: only its R package is made
  if grep -q 'package="android\.support' "$dir/AndroidManifest.xml"; then :; elif [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
  fi
done
# the app's own libraries in src/main/java (word search) read R under their packages too
extra=$(printf '%s\n' "${pkgs[@]}" com.drarovex com.torrenix.wordsearchlib | sort -u | grep -vx 'com.talderex.book.reader' | paste -sd:)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  ${extra:+--extra-packages "$extra"} -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_

# 4. Robolectric's binary resource mode reads what aapt made.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.talderex.book.reader
PROPS
