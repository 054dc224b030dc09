#!/usr/bin/env bash
# Does what the Android Gradle plugin would: unpacks the AARs that Maven resolved, compiles the resources
# with aapt (R classes of the app's libraries included) and builds the JNI library with gcc.
# Usage: prepare-android.sh <build dir>; run by Maven in generate-sources.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/classes" "$out/aar" "$out/test-aar-classes" "$out/generated-sources/r"
mkdir -p "$out/classes" "$out/aar" "$out/test-aar-classes" "$out/generated-sources/r" "$out/native"

runtime=$(tr ':' '\n' < "$out/aars-runtime.txt")
res_args=(); packages=()
for aar in $runtime; do
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*' > /dev/null 2>&1 || true
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 does not know <id name="x"/> in values files.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# AARs that only the tests use (androidx.test's monitor and friends, brought by Robolectric).
for aar in $(tr ':' '\n' < "$out/aars-test.txt"); do
    grep -qxF "$aar" <<< "$runtime" && continue
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/test-aar-classes" -x 'META-INF/*' > /dev/null 2>&1 || true
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
# The app keeps its own R.java in src/main/java.
rm -f "$out/generated-sources/r/com/lanletec/smartdocscanner/R.java"

java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/native/libnative-lib.so" "$base/src/main/c/native-lib.c"
