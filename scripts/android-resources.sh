#!/usr/bin/env bash
# Does what the Android Gradle plugin would: puts each AAR's classes on the class path
# (target/classes), merges the AARs' manifests into the app's, compiles src/main/res with every
# AAR's res into R classes and resources.ap_ with Debian's aapt, writes BuildConfig, and tells
# Robolectric where the manifest and resources are.
# Usage: android-resources.sh <build dir> <class path of com.android.tools.build:manifest-merger>
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-$PWD/target}"
GEN="$T/generated-sources/r"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$GEN" "$T/test-classes/com/android/tools"

MERGED="$T/AndroidManifest.xml"
res=() packages=() manifests=()
for file in "$T"/aars/*.aar; do
  aar="${file%.aar}"
  if [ ! -f "$aar/.classes-unpacked" ]; then
    unzip -qo "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
    done
    touch "$aar/.classes-unpacked"
  fi
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  manifests+=("$aar/AndroidManifest.xml")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done

java -cp "$2" com.android.manifmerger.Merger --main src/main/AndroidManifest.xml \
  --libs "$(IFS=:; echo "${manifests[*]}")" --property PACKAGE=com.mirenix.driver --out "$MERGED"

aapt package -f -m --auto-add-overlay -M "$MERGED" -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_"

mkdir -p "$GEN/com/mirenix/driver"
cat > "$GEN/com/mirenix/driver/BuildConfig.java" <<JAVA
package com.mirenix.driver;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.mirenix.driver";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "main";
  public static final int VERSION_CODE = 46;
  public static final String VERSION_NAME = "1.0";
}
JAVA

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MERGED
android_resource_apk=$T/resources.ap_
android_custom_package=com.mirenix.driver
PROPS
